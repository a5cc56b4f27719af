/*
 * The README's example: does a server's part and no more. It starts the stand-in server
 * (stubs/bukkit) and the stand-in of Spigot's version service, loads the built plug-in jar through
 * its plugin.yml, lets an operator and a player join, has the player use, drop and click a few
 * hacked items and a plain one, and has the operator run /checkuser for the player.
 *
 * java -cp stubs/bukkit/target/bukkit-standin.jar example/Example.java [plug-in jar]
 */

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.craftbukkit.StandInPlayer;
import org.bukkit.craftbukkit.v1_9_R1.CraftServer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import com.sun.net.httpserver.HttpServer;

import standin.UpdateService;

public class Example {
    /**
     * Set in main before any act call, so act can fire events without being handed the manager.
     */
    static PluginManager manager;

    public static void main(String[] args) throws Exception {
        // Maps resource 17716 to version 1.5, the newest version this service reports; the port
        // actually bound is read back from getAddress on the next line.
        HttpServer versions = UpdateService.start("0", "17716=1.5");
        // Must be set before enablePlugin, because PluginUpdater reads AHP.updateURL when the
        // update check builds it and appends the resource number after "resource=".
        System.setProperty("AHP.updateURL", "http://127.0.0.1:" + versions.getAddress().getPort() + "/legacy/update.php?resource=");
        // A new temporary folder each run, so no config.yml or UserLogs.txt is left over from an
        // earlier run.
        File plugins = Files.createTempDirectory("ahp-example-plugins").toFile();
        CraftServer server = new CraftServer(plugins);
        manager = server.getPluginManager();
        // With no argument the jar is looked for at target/AntiHackedPotions.jar, relative to the
        // working directory.
        JavaPlugin plugin = manager.loadPlugin(new File(args.length > 0 ? args[0] : "target/AntiHackedPotions.jar"));
        manager.enablePlugin(plugin);
        // Waits on the scheduler's tasks, among them the update check that MainHandler starts
        // asynchronously, so the version service is still up while that check asks it.
        server.getScheduler().awaitTasks();
        versions.stop(0);

        // The true flag joins Admin as an operator, the player /checkuser is run by below; Steve
        // joins without it.
        StandInPlayer admin = server.join("Admin", true);
        StandInPlayer steve = server.join("Steve", false);

        ItemStack trollPotion = new ItemStack(Material.POTION);
        PotionMeta trollMeta = (PotionMeta) trollPotion.getItemMeta();
        // Every effect type at amplifier 0 for 600 ticks; ChecksTest shows five such effects
        // already count as a TrollPotion while four do not.
        for (PotionEffectType type : PotionEffectType.values()) {
            trollMeta.addCustomEffect(new PotionEffect(type, 600, 0), true);
        }
        trollPotion.setItemMeta(trollMeta);
        ItemStack killerPotion = new ItemStack(Material.POTION);
        PotionMeta killerMeta = (PotionMeta) killerPotion.getItemMeta();
        // Amplifier 125 is far above the 4 that ChecksTest finds is enough to make a one-effect
        // potion a KillerPotion.
        killerMeta.addCustomEffect(new PotionEffect(PotionEffectType.HARM, 1, 125), true);
        killerPotion.setItemMeta(killerMeta);
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
        // Level 32767 is far over the default OPEnchants.MaxLevel of 5, so one enchantment alone
        // makes the sword over-enchanted.
        sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 32767);
        // The leading codes are part of the name that is checked; a chest named plain "COPY ME"
        // passes.
        ItemStack chest = named(Material.CHEST, "§6§lCOPY ME");
        // The name has 38 characters, over the 30 that isCrashItem allows for a NAME_TAG.
        ItemStack nameTag = named(Material.NAME_TAG, "A name far longer than an anvil allows");
        // A plain item, expected to pass every check and stay uncancelled.
        ItemStack apple = new ItemStack(Material.APPLE);

        // PlayerInteractEvent is built from the player alone, so the checks read the item in hand,
        // which must be set first.
        steve.setItemInHand(trollPotion);
        act("Steve uses a TrollPotion", new PlayerInteractEvent(steve));
        // The drop event carries the item itself, so the hand is left as it is.
        act("Steve drops a KillerPotion", new PlayerDropItemEvent(steve, killerPotion));
        // A CHEST inventory rather than CREATIVE, because clicks in the creative inventory are
        // skipped by the checks.
        act("Steve takes a sword with Sharpness 32767 out of a chest", new InventoryClickEvent(steve, InventoryType.CHEST, sword));
        steve.setItemInHand(chest);
        act("Steve places a COPY ME chest", new PlayerInteractEvent(steve));
        steve.setItemInHand(nameTag);
        act("Steve puts an over-long name tag on a sheep", new PlayerInteractEntityEvent(steve));
        steve.setItemInHand(apple);
        act("Steve eats an apple", new PlayerInteractEvent(steve));

        // These items go into the inventory and the boots slot only so that /checkuser has
        // something to report; CommandTest shows the armor slots are read too.
        steve.getInventory().addItem(killerPotion);
        steve.getInventory().addItem(sword);
        steve.getInventory().setBoots(chest);
        System.out.println("== Admin runs /checkuser Steve");
        server.dispatchCommand(admin, "checkuser Steve");

        // UserLogs.txt gets one line for each warning logged by the events above.
        System.out.println("== " + new File(plugin.getDataFolder(), "UserLogs.txt"));
        // readAllLines throws if the file does not exist; here earlier warnings have already
        // written it.
        for (String line : Files.readAllLines(new File(plugin.getDataFolder(), "UserLogs.txt").toPath())) {
            System.out.println(line);
        }
    }

    static ItemStack named(Material type, String name) {
        ItemStack item = new ItemStack(type);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Prints the label, fires the event through the registered listeners, then reports the result;
     * every event passed in must implement Cancellable, or the cast fails with ClassCastException.
     */
    static void act(String what, Event event) {
        System.out.println("== " + what);
        manager.callEvent(event);
        System.out.println("   cancelled: " + ((Cancellable) event).isCancelled());
    }
}
