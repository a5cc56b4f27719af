package BriteRia.brainsynder.MainHandler;

import BriteRia.brainsynder.Core;
import BriteRia.brainsynder.UpdateCheckTask;
import BriteRia.brainsynder.UpdateNotifyTask;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Created by the plug-in at start for its resource on Spigot's site: checks once, off the main
 * thread, for a newer version, and tells each operator who joins afterwards.
 */
public class MainHandler implements Listener {
    final Core core;

    /**
     * The resource number is the one UpdateCheckTask asks about.
     */
    public MainHandler(Core core, int resource) {
        this.core = core;
        new UpdateCheckTask(core).runTaskAsynchronously(core);
        core.getServer().getPluginManager().registerEvents(this, core);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        if (Core.needsUpdate && p.isOp()) {
            new UpdateNotifyTask(core, p).runTask(core);
        }
    }
}
