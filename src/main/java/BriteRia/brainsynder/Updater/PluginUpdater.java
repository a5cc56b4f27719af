package BriteRia.brainsynder.Updater;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Asks Spigot's version service for the newest version of a resource and compares it with the
 * plug-in's own version from plugin.yml. The system property AHP.updateURL, when set, replaces
 * the service's address (the resource number is appended to it).
 */
public class PluginUpdater {
    public enum UpdateResult {
        UPDATE_AVAILABLE, NO_UPDATE, FAILED
    }

    private UpdateResult result;
    private String version;

    /**
     * Nothing is downloaded: the only caller passes false for download and shows the download page
     * itself.
     */
    public PluginUpdater(JavaPlugin plugin, int resource, boolean download) {
        String address = System.getProperty("AHP.updateURL", "https://api.spigotmc.org/legacy/update.php?resource=");
        try {
            URLConnection connection = new URL(address + resource).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            version = reader.readLine();
            reader.close();
        } catch (IOException e) {
            version = null;
        }
        if (version == null) {
            result = UpdateResult.FAILED;
        } else if (version.equals(plugin.getDescription().getVersion())) {
            result = UpdateResult.NO_UPDATE;
        } else {
            result = UpdateResult.UPDATE_AVAILABLE;
        }
    }

    public UpdateResult getResult() {
        return result;
    }

    /**
     * The version the service named, or null when it gave none.
     */
    public String getVersion() {
        return version;
    }
}
