/*
 * Loads the plugin's settings into static holder classes at startup and sends player use, drop,
 * inventory-click, hit and entity-interact events to five item checks, each gated by its own Track
 * flags. onEnable first validates the plugin description. It then seeds missing config keys with
 * defaults and saves them, and only afterwards copies the values into the static fields, so the
 * listeners and warn read filled settings. warn picks one holder's message and visibility settings
 * by HackType, shows the formatted text to online players and appends a line to a log file through
 * log and INSTANCE.
 */
package BriteRia.brainsynder;

import BriteRia.brainsynder.Commands.CMD;
import BriteRia.brainsynder.HackListeners.CrashChestCheck;
import BriteRia.brainsynder.HackListeners.CrashItemCheck;
import BriteRia.brainsynder.HackListeners.EnchantmentCheck;
import BriteRia.brainsynder.HackListeners.HackPotencyChecks;
import BriteRia.brainsynder.HackListeners.HackPotionsChecks;
import BriteRia.brainsynder.MainHandler.MainHandler;
import BriteRia.brainsynder.Utils.ActionMessage;
import BriteRia.brainsynder.Utils.HackType;
import BriteRia.brainsynder.Utils.WarnFrom;
import BriteRia.brainsynder.versions.BroadcastMessage;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin implements Listener {
	/**
	 * Set to true by UpdateCheckTask when its lookup reports UPDATE_AVAILABLE; nothing in this
	 * class resets it.
	 */
	public static boolean needsUpdate = false;


	/**
	 * The newer version string stored by UpdateCheckTask and printed by UpdateNotifyTask; null
	 * until an update has been found.
	 */
	public static String version;

	/**
	 * Read from PermissionOverride, which defaults to false when missing.
	 */
	public static boolean permOver = false;

	/**
	 * Troll-potion settings, filled once in onEnable from the HackedPotions section; warn also
	 * falls back to these for any HackType other than ENCHANT, CHEST, POTENCY and ITEM.
	 */
	public static class HackedPotionsVar {
	    public static boolean chat;
	    public static boolean onDrop;
	    public static boolean onUse;
	    public static boolean onContainerClick;
	    public static boolean opOnlyMessages;
	    public static boolean cancelEvents;
	    public static String warnMessage;
	}

	/**
	 * available and max come from AllowedNumberEnchants and MaxLevel, seeded as 3 and 5 when
	 * missing; cancelEvents is what onOPEnchantHit applies to a flagged hit.
	 */
	public static class OPEnchants {
		public static boolean chat;
		public static boolean onDrop;
		public static boolean onUse;
		public static boolean onContainerClick;
		public static boolean opOnlyMessages;
		public static boolean cancelEvents;
		public static String warnMessage;
		public static int available;
		public static int max;
	}

	/**
	 * available is read from HighestPotency, seeded as 3 when the key is missing.
	 */
	public static class Potency {
		public static boolean chat;
		public static boolean onDrop;
		public static boolean onUse;
		public static boolean onContainerClick;
		public static boolean opOnlyMessages;
		public static boolean cancelEvents;
		public static String warnMessage;
		public static int available;
	}

	public static class CrashChest {
		public static boolean chat;
		public static boolean onDrop;
		public static boolean onUse;
		public static boolean onContainerClick;
		public static boolean opOnlyMessages;
		public static boolean cancelEvents;
		public static String warnMessage;
	}

	public static class CrashItem {
		public static boolean chat;
		public static boolean onDrop;
		public static boolean onUse;
		public static boolean onContainerClick;
		public static boolean opOnlyMessages;
		public static boolean cancelEvents;
		public static String warnMessage;
	}

	/**
	 * Shared action texts from the Track.*.Message keys, whose defaults are seeded in
	 * loadEnchantmentCheckConfigurations rather than in a section loader of their own.
	 */
	public static String onUseMsg;
	public static String onClickMsg;
	public static String onDropMsg;
	private int task;
	
	/**
	 * Compares the description's author list, name and version with fixed values; the first
	 * mismatch disables this plugin and throws, so later checks are skipped.
	 */
	private void CheckPlugin() throws TamperException {
		PluginDescriptionFile pdf = getDescription();
		if (!pdf.getAuthors().contains("example-author")) {
			getServer().getPluginManager().disablePlugin(this);
			throw new TamperException("Plugin.yml has been tampered with, Cause: Original author not found.");
		}
		if (pdf.getAuthors().size() != 1) {
			getServer().getPluginManager().disablePlugin(this);
			throw new TamperException("Plugin.yml has been tampered with, Cause: More than 1 author.");
		}
		if (!pdf.getName().equals("AntiHackedPotions")) {
			getServer().getPluginManager().disablePlugin(this);
			throw new TamperException("Plugin.yml has been tampered with, Cause: Plugin name does not match.");
		}
		if (!pdf.getVersion().equals("1.4")) {
			getServer().getPluginManager().disablePlugin(this);
			throw new TamperException("Plugin.yml has been tampered with, Cause: Versions do not match.");
		}
	}

	/**
	 * The order matters: a failed description check returns before INSTANCE is set or listeners
	 * are registered, so none of the handlers below ever run.
	 */
	public void onEnable() {
		try {
			CheckPlugin();
		} catch (TamperException e) {
			e.printStackTrace();
			return;
		}
		// log dereferences INSTANCE, so nothing may call log or warn before this assignment.
		INSTANCE = this;
		new BroadcastMessage();
		new MainHandler(this, 17716);
		getServer().getPluginManager().registerEvents(this, this);
		// Defaults are written first so that every getter below finds a stored value instead of
		// falling back to false, 0 or null.
		loadHackedPotionConfigurations();
		loadPotencyCheckConfigurations();
		loadCrashChestConfigurations();
		loadCrashItemConfigurations();
		loadEnchantmentCheckConfigurations();
		permOver = getConfig().getBoolean("PermissionOverride");

		HackedPotionsVar.chat = getConfig().getBoolean("HackedPotions.WarnInChat");
	    HackedPotionsVar.onDrop = getConfig().getBoolean("HackedPotions.Track.onDrop.Enabled");
	    HackedPotionsVar.onUse = getConfig().getBoolean("HackedPotions.Track.onUse.Enabled");
	    HackedPotionsVar.opOnlyMessages = getConfig().getBoolean("HackedPotions.OpsOnlyVisible");
	    HackedPotionsVar.onContainerClick = getConfig().getBoolean("HackedPotions.Track.onContainerClick.Enabled");
	    HackedPotionsVar.cancelEvents = getConfig().getBoolean("HackedPotions.CancelEvents");
	    HackedPotionsVar.warnMessage = getConfig().getString("HackedPotions.WarnMessage");

		CrashChest.chat = getConfig().getBoolean("CrashChest.WarnInChat");
		CrashChest.onDrop = getConfig().getBoolean("CrashChest.Track.onDrop.Enabled");
		CrashChest.onUse = getConfig().getBoolean("CrashChest.Track.onUse.Enabled");
		CrashChest.opOnlyMessages = getConfig().getBoolean("CrashChest.OpsOnlyVisible");
		CrashChest.onContainerClick = getConfig().getBoolean("CrashChest.Track.onContainerClick.Enabled");
		CrashChest.cancelEvents = getConfig().getBoolean("CrashChest.CancelEvents");
		CrashChest.warnMessage = getConfig().getString("CrashChest.WarnMessage");

		CrashItem.chat = getConfig().getBoolean("CrashItem.WarnInChat");
		CrashItem.onDrop = getConfig().getBoolean("CrashItem.Track.onDrop.Enabled");
		CrashItem.onUse = getConfig().getBoolean("CrashItem.Track.onUse.Enabled");
		CrashItem.opOnlyMessages = getConfig().getBoolean("CrashItem.OpsOnlyVisible");
		CrashItem.onContainerClick = getConfig().getBoolean("CrashItem.Track.onContainerClick.Enabled");
		CrashItem.cancelEvents = getConfig().getBoolean("CrashItem.CancelEvents");
		CrashItem.warnMessage = getConfig().getString("CrashItem.WarnMessage");

		OPEnchants.chat = getConfig().getBoolean("OPEnchants.WarnInChat");
		OPEnchants.onDrop = getConfig().getBoolean("OPEnchants.Track.onDrop.Enabled");
        OPEnchants.onUse = getConfig().getBoolean("OPEnchants.Track.onUse.Enabled");
        OPEnchants.opOnlyMessages = getConfig().getBoolean("OPEnchants.OpsOnlyVisible");
        OPEnchants.onContainerClick = getConfig().getBoolean("OPEnchants.Track.onContainerClick.Enabled");
        OPEnchants.cancelEvents = getConfig().getBoolean("OPEnchants.CancelEvents");
        OPEnchants.warnMessage = getConfig().getString("OPEnchants.WarnMessage");
        OPEnchants.available = getConfig().getInt("OPEnchants.AllowedNumberEnchants");
        OPEnchants.max = getConfig().getInt("OPEnchants.MaxLevel");
        
        Potency.chat = getConfig().getBoolean("Potency.WarnInChat");
        Potency.onDrop = getConfig().getBoolean("Potency.Track.onDrop.Enabled");
        Potency.onUse = getConfig().getBoolean("Potency.Track.onUse.Enabled");
        Potency.opOnlyMessages = getConfig().getBoolean("Potency.OpsOnlyVisible");
        Potency.onContainerClick = getConfig().getBoolean("Potency.Track.onContainerClick.Enabled");
        Potency.cancelEvents = getConfig().getBoolean("Potency.CancelEvents");
        Potency.warnMessage = getConfig().getString("Potency.WarnMessage");
        Potency.available = getConfig().getInt("Potency.HighestPotency");
        
        onUseMsg = getConfig().getString("Track.onUse.Message");
        onClickMsg = getConfig().getString("Track.onContainerClick.Message");
        onDropMsg = getConfig().getString("Track.onDrop.Message");
	}

	/**
	 * The HackType chooses which holder's opOnly, chat and warnMessage settings apply, plus the
	 * fixed typeName used in the log line; the message is then shown to each online player who
	 * qualifies.
	 */
	public static void warn(Player offender, WarnFrom type, HackType hackType) {
		String warnMessage;
		boolean chat;
		String typeName;
		boolean opOnly;
		if (hackType.equals(HackType.ENCHANT)) {
			opOnly = OPEnchants.opOnlyMessages;
			warnMessage = OPEnchants.warnMessage;
			chat = OPEnchants.chat;
			typeName = "OP-Enchanted";
		} else if (hackType.equals(HackType.CHEST)) {
			opOnly = CrashChest.opOnlyMessages;
			chat = CrashChest.chat;
			typeName = "CrashChest";
			warnMessage = CrashChest.warnMessage;
		} else if (hackType.equals(HackType.POTENCY)) {
			warnMessage = Potency.warnMessage;
			chat = Potency.chat;
			typeName = "KillerPotion";
			opOnly = Potency.opOnlyMessages;
		} else if (hackType.equals(HackType.ITEM)) {
			warnMessage = CrashItem.warnMessage;
			chat = CrashItem.chat;
			typeName = "CrashItem";
			opOnly = CrashItem.opOnlyMessages;
		} else {
			warnMessage = HackedPotionsVar.warnMessage;
			chat = HackedPotionsVar.chat;
			typeName = "TrollPotion";
			opOnly = HackedPotionsVar.opOnlyMessages;
		}

		// With opOnly true, only ops or players with AHP.view get the message; with it false,
		// every online player does, including the offender.
		for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
			if (opOnly) {
				if (!(onlinePlayer.isOp() || onlinePlayer.hasPermission("AHP.view"))) {
					continue;
				}
				// chat true sends a normal chat line; false hands the same text to ActionMessage
				// instead. The text is rebuilt for each recipient.
				if (chat) {
					onlinePlayer.sendMessage(replace(offender, type, warnMessage));
				} else {
					new ActionMessage(onlinePlayer, replace(offender, type, warnMessage)).sendAction();
				}
			} else {
				if (chat) {
					onlinePlayer.sendMessage(replace(offender, type, warnMessage));
				} else {
					new ActionMessage(onlinePlayer, replace(offender, type, warnMessage)).sendAction();
				}
			}
		}
		// One log line per warning, however many players were shown it, even none.
		log(offender.getName() + " tried " + type.message() + " a " + typeName + " item.");
	}
	
	/*
	 * File setup
	 */
	private void loadHackedPotionConfigurations() {
	    // Each key is written only when absent, so values an admin has already set survive a
	    // restart.
	    if (getConfig().get("HackedPotions.WarnInChat") == null) {
	        this.getConfig().set("HackedPotions.WarnInChat", false);
	    }
	    if (getConfig().get("HackedPotions.OpsOnlyVisible") == null) {
	        this.getConfig().set("HackedPotions.OpsOnlyVisible", true);
	    }
	    if (getConfig().get("HackedPotions.CancelEvents") == null) {
	        this.getConfig().set("HackedPotions.CancelEvents", true);
	    }
	    if (getConfig().get("HackedPotions.Track.onDrop.Enabled") == null) {
	        this.getConfig().set("HackedPotions.Track.onDrop.Enabled", true);
	    }
	    if (getConfig().get("HackedPotions.Track.onUse.Enabled") == null) {
	        this.getConfig().set("HackedPotions.Track.onUse.Enabled", true);
	    }
	    if (getConfig().get("HackedPotions.Track.onContainerClick.Enabled") == null) {
	        this.getConfig().set("HackedPotions.Track.onContainerClick.Enabled", true);
	    }
	    if (getConfig().get("HackedPotions.WarnMessage") == null) {
	        this.getConfig().set("HackedPotions.WarnMessage",
	                "&eWARNING!!! &6>> &c%player% tried %type% a TrollPotion!");
	    }
	    // Persists any defaults just added so they appear in the config file on disk.
	    this.saveConfig();
	}

	private void loadCrashChestConfigurations() {
		if (getConfig().get("CrashChest.WarnInChat") == null) {
			this.getConfig().set("CrashChest.WarnInChat", false);
		}
		if (getConfig().get("CrashChest.OpsOnlyVisible") == null) {
			this.getConfig().set("CrashChest.OpsOnlyVisible", true);
		}
		if (getConfig().get("CrashChest.CancelEvents") == null) {
			this.getConfig().set("CrashChest.CancelEvents", true);
		}
		if (getConfig().get("CrashChest.Track.onDrop.Enabled") == null) {
			this.getConfig().set("CrashChest.Track.onDrop.Enabled", true);
		}
		if (getConfig().get("CrashChest.Track.onUse.Enabled") == null) {
			this.getConfig().set("CrashChest.Track.onUse.Enabled", true);
		}
		if (getConfig().get("CrashChest.Track.onContainerClick.Enabled") == null) {
			this.getConfig().set("CrashChest.Track.onContainerClick.Enabled", true);
		}
		if (getConfig().get("CrashChest.WarnMessage") == null) {
			this.getConfig().set("CrashChest.WarnMessage", "&eWARNING!!! &6>> &c%player% tried %type% a Crash Chest!");
		}
		this.saveConfig();
	}

	private void loadCrashItemConfigurations() {
		if (getConfig().get("CrashItem.WarnInChat") == null) {
			this.getConfig().set("CrashItem.WarnInChat", false);
		}
		if (getConfig().get("CrashItem.OpsOnlyVisible") == null) {
			this.getConfig().set("CrashItem.OpsOnlyVisible", true);
		}
		if (getConfig().get("CrashItem.CancelEvents") == null) {
			this.getConfig().set("CrashItem.CancelEvents", true);
		}
		if (getConfig().get("CrashItem.Track.onDrop.Enabled") == null) {
			this.getConfig().set("CrashItem.Track.onDrop.Enabled", true);
		}
		if (getConfig().get("CrashItem.Track.onUse.Enabled") == null) {
			this.getConfig().set("CrashItem.Track.onUse.Enabled", true);
		}
		if (getConfig().get("CrashItem.Track.onContainerClick.Enabled") == null) {
			this.getConfig().set("CrashItem.Track.onContainerClick.Enabled", true);
		}
		if (getConfig().get("CrashItem.WarnMessage") == null) {
			this.getConfig().set("CrashItem.WarnMessage", "&eWARNING!!! &6>> &c%player% tried %type% a Crash Item!");
		}
		this.saveConfig();
	}

	private void loadEnchantmentCheckConfigurations() {
		if (getConfig().get("OPEnchants.WarnInChat") == null) {
			this.getConfig().set("OPEnchants.WarnInChat", false);
		}
		if (getConfig().get("OPEnchants.OpsOnlyVisible") == null) {
			this.getConfig().set("OPEnchants.OpsOnlyVisible", true);
		}
		if (getConfig().get("OPEnchants.CancelEvents") == null) {
			this.getConfig().set("OPEnchants.CancelEvents", true);
		}
		if (getConfig().get("OPEnchants.Track.onDrop.Enabled") == null) {
			this.getConfig().set("OPEnchants.Track.onDrop.Enabled", true);
		}
		if (getConfig().get("OPEnchants.Track.onUse.Enabled") == null) {
			this.getConfig().set("OPEnchants.Track.onUse.Enabled", true);
		}
		if (getConfig().get("OPEnchants.Track.onContainerClick.Enabled") == null) {
			this.getConfig().set("OPEnchants.Track.onContainerClick.Enabled", true);
		}
		// Besides the OPEnchants keys, this loader also seeds the shared Track messages and
		// PermissionOverride, so removing it would leave onUseMsg, onClickMsg, onDropMsg and
		// permOver unset.
		if (getConfig().get("Track.onDrop.Message") == null) {
			this.getConfig().set("Track.onDrop.Message", "Droping");
		}
		if (getConfig().get("Track.onUse.Message") == null) {
			this.getConfig().set("Track.onUse.Message", "Using");
		}
		if (getConfig().get("PermissionOverride") == null) {
			this.getConfig().set("PermissionOverride", false);
		}
		if (getConfig().get("Track.onContainerClick.Message") == null) {
			this.getConfig().set("Track.onContainerClick.Message", "Taking");
		}
		if (getConfig().get("OPEnchants.AllowedNumberEnchants") == null) {
			this.getConfig().set("OPEnchants.AllowedNumberEnchants", 3);
		}
		if (getConfig().get("OPEnchants.MaxLevel") == null) {
			this.getConfig().set("OPEnchants.MaxLevel", 5);
		}
		if (getConfig().get("OPEnchants.WarnMessage") == null) {
			this.getConfig().set("OPEnchants.WarnMessage",
					"&eWARNING!!! &6>> &c%player% tried %type% an over powered Item (Enchants)!");
		}
		this.saveConfig();
	}
	
	private void loadPotencyCheckConfigurations() {
		if (getConfig().get("Potency.WarnInChat") == null) {
			this.getConfig().set("Potency.WarnInChat", false);
		}
		if (getConfig().get("Potency.OpsOnlyVisible") == null) {
			this.getConfig().set("Potency.OpsOnlyVisible", true);
		}
		if (getConfig().get("Potency.CancelEvents") == null) {
			this.getConfig().set("Potency.CancelEvents", true);
		}
		if (getConfig().get("Potency.Track.onDrop.Enabled") == null) {
			this.getConfig().set("Potency.Track.onDrop.Enabled", true);
		}
		if (getConfig().get("Potency.Track.onUse.Enabled") == null) {
			this.getConfig().set("Potency.Track.onUse.Enabled", true);
		}
		if (getConfig().get("Potency.Track.onContainerClick.Enabled") == null) {
			this.getConfig().set("Potency.Track.onContainerClick.Enabled", true);
		}
		if (getConfig().get("Potency.HighestPotency") == null) {
			this.getConfig().set("Potency.HighestPotency", 3);
		}
		if (getConfig().get("Potency.WarnMessage") == null) {
			this.getConfig().set("Potency.WarnMessage",
					"&eWARNING!!! &6>> &c%player% tried %type% a KillerPotion (Hacked)!");
		}
		this.saveConfig();
	}

	// Catch anything on onPlayerInteract event!
	@EventHandler(priority = EventPriority.MONITOR)
	public void onInteract(PlayerInteractEvent e) {
		// TrollPotions check
		if (HackedPotionsVar.onUse) {
			// At MONITOR priority every enabled check receives the same interact event in turn;
			// each one is gated only by its own onUse flag.
			HackPotionsChecks.checkItem(e);
		}
		// KillerPotions check
		if (Potency.onUse) {
			HackPotencyChecks.checkItem(e);
		}
		// Check the enchantments
		if (OPEnchants.onUse) {
			EnchantmentCheck.checkItem(e);
		}
		// Crash Chest Check
		if (CrashChest.onUse) {
			CrashChestCheck.checkItem(e);
		}
		// Crash Item Check
		if (CrashItem.onUse) {
			CrashItemCheck.checkItem(e);
		}
	}

	// Catches all inventory clicks
	@EventHandler(priority = EventPriority.MONITOR)
	public void onInteract(InventoryClickEvent e) {
		// TrollPotions check
		if (HackedPotionsVar.onContainerClick) {
			// Each check runs only if its own onContainerClick flag is on; several checks can see
			// the same click.
			HackPotionsChecks.check(e);
		}
		// Enchantment Check
		if (OPEnchants.onContainerClick) {
			EnchantmentCheck.check(e);
		}
		// Potency Check
		if (Potency.onContainerClick) {
			HackPotencyChecks.check(e);
		}
		// Crash Chest Check
		if (CrashChest.onContainerClick) {
			CrashChestCheck.check(e);
		}
		// Crash item Check
		if (CrashItem.onContainerClick) {
			CrashItemCheck.check(e);
		}
	}

	// Catches all item drops
	@EventHandler(priority = EventPriority.MONITOR)
	public void onInteract(PlayerDropItemEvent e) {
		// TrollPotions check
		if (HackedPotionsVar.onDrop) {
			// Drop events are gated by each check's onDrop flag, in the same way as the use and
			// click handlers.
			HackPotionsChecks.checkItem(e);
		}
		// Potency Check
		if (Potency.onDrop) {
			HackPotencyChecks.checkItem(e);
		}
		// Enchantment check
		if (OPEnchants.onDrop) {
			EnchantmentCheck.checkItem(e);
		}
		// Crash Chest Check
		if (CrashChest.onDrop) {
			CrashChestCheck.checkItem(e);
		}
		// Crash Item Check
		if (CrashItem.onDrop) {
			CrashItemCheck.checkItem(e);
		}
	}

	/**
	 * Only hits dealt by a player are examined, and only when OPEnchants tracking on use is
	 * enabled.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onOPEnchantHit(EntityDamageByEntityEvent e) {
		if (OPEnchants.onUse) {
			if (e.getDamager() instanceof Player) {
				Player p = (Player) e.getDamager();
				// When the held item is flagged, the event's cancelled state is set to the
				// OPEnchants.CancelEvents value; unflagged hits are left as they are.
				if (EnchantmentCheck.checkItem(p.getItemInHand())) {
					e.setCancelled(OPEnchants.cancelEvents);
				}
			}
		}
	}

	@EventHandler(priority = EventPriority.MONITOR)
	public void onOPEnchantHit(PlayerInteractEntityEvent e) {
		// Entity interactions go only to the crash-item check, gated by CrashItem.onUse.
		if (CrashItem.onUse) {
			CrashItemCheck.check(e);
		}
	}
	
	/**
	 * Hands /checkuser to CMD, the one command that plugin.yml declares.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Any other command name returns false so the server reports it as unhandled.
		if (command.getName().equalsIgnoreCase("checkuser")) {
			CMD.run(sender, args);
			return true;
		}
		return false;
	}

	/*
	 * Start Util methods
	 */
	
	public static Core INSTANCE;

	/**
	 * Appends one timestamped line to UserLogs.txt in the plugin's data folder, creating the
	 * folder and file when needed.
	 */
	public static void log(String message) {
		try {

			File dataFolder = INSTANCE.getDataFolder();
			// mkdir creates only the last directory level; its boolean result is not checked.
			if (!dataFolder.exists()) {
				dataFolder.mkdir();
			}

			// The stamp holds the time of day only, so entries from different days cannot be told
			// apart by it.
			SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
			Calendar calendar = Calendar.getInstance();

			File saveTo = new File(dataFolder, "UserLogs.txt");
			if (!saveTo.exists()) {
				saveTo.createNewFile();
			}

			// The true argument opens the file in append mode, so earlier log lines are kept.
			FileWriter fw = new FileWriter(saveTo, true);
			PrintWriter pw = new PrintWriter(fw);

			pw.println("[" + format.format(calendar.getTime()) + "] " + message);

			pw.flush();
			pw.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills a warning template. For example, "&c%player% tried %type%" with player Steve and a
	 * type whose message() returns Using becomes "§cSteve tried Using".
	 */
	public static String replace(Player p, WarnFrom type, String msg) {
		String finalMsg = msg.replace("%player%", p.getName());
		// Colour codes are converted after the name is inserted but before %type% is, so an &
		// inside the type text stays literal.
		finalMsg = finalMsg.replace("&", "§");
		finalMsg = finalMsg.replace("%type%", type.message());
		return finalMsg;
	}

}
