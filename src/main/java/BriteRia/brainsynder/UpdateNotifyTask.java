/*
 * Sends one player three chat lines about a newer version, built from Core.version and the running
 * version; if UpdateCheckTask has not stored a version yet, the line shows null.
 */
package BriteRia.brainsynder;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class UpdateNotifyTask extends BukkitRunnable {
    final Core core;
    final Player player;

    public UpdateNotifyTask(Core core, Player player) {
        this.core = core;
        this.player = player;
    }

    @Override
    public void run() {
        player.sendMessage("[AHP] A new version of AntiHackedPotions is Out!");
        player.sendMessage("[AHP] Version " + Core.version + ", current version running is version " + core.getDescription().getVersion());
        player.sendMessage("[AHP] It is recommended to update.");
    }
}
