package BriteRia.brainsynder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.craftbukkit.StandInServer;
import org.bukkit.craftbukkit.v1_9_R1.CraftServer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import standin.UpdateService;

/**
 * Starts the stand-in server with the plug-in from target/classes, loaded through its plugin.yml
 * as a server loads it, and makes the hacked items of the tests.
 */
class Host {
    /** The update check at start asks a version service on this machine, never the internet. */
    static final String VERSION_SERVICE;

    static {
        try {
            int port = UpdateService.start("0", "17716=1.4").getAddress().getPort();
            VERSION_SERVICE = "http://127.0.0.1:" + port + "/legacy/update.php?resource=";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("AHP.updateURL", VERSION_SERVICE);
    }

    /** A 1.9 server whose config.yml starts with the given YAML (none when null). */
    static StandInServer start(File plugins, String configYml) throws Exception {
        return start(new CraftServer(plugins), plugins, new File("target/classes"), configYml);
    }

    static StandInServer start(StandInServer server, File plugins, File plugin, String configYml) throws Exception {
        if (configYml != null) {
            File config = new File(plugins, "AntiHackedPotions/config.yml");
            config.getParentFile().mkdirs();
            Files.write(config.toPath(), configYml.getBytes(StandardCharsets.UTF_8));
        }
        Core.needsUpdate = false;
        PluginManager manager = server.getPluginManager();
        JavaPlugin loaded = manager.loadPlugin(plugin);
        manager.enablePlugin(loaded);
        server.getScheduler().awaitTasks();
        return server;
    }

    /** Calls the event and tells whether it ended cancelled. */
    static boolean cancelled(StandInServer server, Event event) {
        server.getPluginManager().callEvent(event);
        return ((Cancellable) event).isCancelled();
    }

    static List<String> userLogs(File plugins) throws IOException {
        File logs = new File(plugins, "AntiHackedPotions/UserLogs.txt");
        return logs.exists() ? Files.readAllLines(logs.toPath(), StandardCharsets.UTF_8) : Collections.<String>emptyList();
    }

    /** A potion with the first effects of the list, each at the amplifier. */
    static ItemStack potion(int effects, int amplifier) {
        ItemStack potion = new ItemStack(Material.POTION);
        PotionMeta meta = (PotionMeta) potion.getItemMeta();
        for (int i = 0; i < effects; i++) {
            meta.addCustomEffect(new PotionEffect(PotionEffectType.values()[i], 600, amplifier), true);
        }
        potion.setItemMeta(meta);
        return potion;
    }

    static ItemStack named(Material type, String name) {
        ItemStack item = new ItemStack(type);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }

    /** A sword with the first enchantments of the list, each at the level. */
    static ItemStack sword(int enchantments, int level) {
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
        for (int i = 0; i < enchantments; i++) {
            sword.addUnsafeEnchantment(Enchantment.values()[i], level);
        }
        return sword;
    }
}
