/*
 * Runs one update lookup through PluginUpdater. When the result is UPDATE_AVAILABLE, it prints the
 * running and new versions plus a download page to standard output, stores the new version in
 * Core.version and sets Core.needsUpdate, which UpdateNotifyTask relies on. Any other result
 * returns without changing anything.
 */
package BriteRia.brainsynder;

import BriteRia.brainsynder.Updater.PluginUpdater;

import org.bukkit.scheduler.BukkitRunnable;

public class UpdateCheckTask extends BukkitRunnable {

    final Core core;

    public UpdateCheckTask(Core core) {
        this.core = core;
    }

    @Override
    public void run() {
        PluginUpdater updater = new PluginUpdater(core, 17716, false);
        PluginUpdater.UpdateResult result = updater.getResult();
        String downloadURL = "https://www.spigotmc.org/resources/antihackedpotions.17716/";
        switch (result) {
            case UPDATE_AVAILABLE:
                Core.version = updater.getVersion();
                System.out.println("[AHP] An update was found!");
                System.out.println("[AHP] Current Version: " + core.getDescription().getVersion());
                System.out.println("[AHP] New Version: " + updater.getVersion());
                System.out.println("[AHP] Download at: " + downloadURL);
                Core.needsUpdate = true;
            // UPDATE_AVAILABLE reaches this return after its work as well, so every result ends
            // the run here.
            default:
                return;
        }
    }
}
