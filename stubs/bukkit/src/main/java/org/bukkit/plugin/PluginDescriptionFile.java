package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in of Bukkit's PluginDescriptionFile: what a plug-in's plugin.yml says of it. As on
 * Bukkit, author and authors together make the author list.
 */
public class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;
    private final List<String> authors = new ArrayList<String>();
    private final Map<?, ?> commands;

    public PluginDescriptionFile(InputStream pluginYml) {
        Map<?, ?> yml = (Map<?, ?>) new Yaml().load(pluginYml);
        name = String.valueOf(yml.get("name"));
        version = String.valueOf(yml.get("version"));
        main = String.valueOf(yml.get("main"));
        if (yml.get("author") != null) {
            authors.add(yml.get("author").toString());
        }
        if (yml.get("authors") instanceof List) {
            for (Object author : (List<?>) yml.get("authors")) {
                authors.add(author.toString());
            }
        }
        commands = yml.get("commands") instanceof Map ? (Map<?, ?>) yml.get("commands") : Collections.emptyMap();
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }

    public List<String> getAuthors() {
        return authors;
    }

    /** The commands by name, each with its settings (usage, ...). */
    public Map<?, ?> getCommands() {
        return commands;
    }
}
