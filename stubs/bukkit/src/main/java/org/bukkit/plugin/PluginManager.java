package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in of Bukkit's plug-in manager: loads a plug-in through its plugin.yml, enables and
 * disables it, and passes each called event to the @EventHandler methods of the enabled plug-ins'
 * listeners.
 */
public class PluginManager {
    private final Server server;
    private final File pluginsFolder;
    private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
    private final List<Handler> handlers = new ArrayList<Handler>();

    private static class Handler {
        final JavaPlugin plugin;
        final Listener listener;
        final Method method;

        Handler(JavaPlugin plugin, Listener listener, Method method) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
        }
    }

    public PluginManager(Server server, File pluginsFolder) {
        this.server = server;
        this.pluginsFolder = pluginsFolder;
    }

    /**
     * Loads the plug-in in a jar or a classes folder: reads its plugin.yml, creates its main class
     * and gives it the data folder plugins/&lt;name&gt;.
     */
    public JavaPlugin loadPlugin(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        InputStream in = loader.findResource("plugin.yml").openStream();
        PluginDescriptionFile description = new PluginDescriptionFile(in);
        in.close();
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(server, description, new File(pluginsFolder, description.getName()));
        plugins.add(plugin);
        return plugin;
    }

    public List<JavaPlugin> getPlugins() {
        return plugins;
    }

    public void enablePlugin(JavaPlugin plugin) {
        System.out.println("[Server] Enabling " + plugin.getDescription().getName() + " v" + plugin.getDescription().getVersion());
        plugin.setEnabled(true);
    }

    /** Disables the plug-in and drops its listeners. */
    public void disablePlugin(JavaPlugin plugin) {
        if (!plugin.isEnabled()) {
            return;
        }
        System.out.println("[Server] Disabling " + plugin.getDescription().getName());
        plugin.setEnabled(false);
        for (Iterator<Handler> it = handlers.iterator(); it.hasNext();) {
            if (it.next().plugin == plugin) {
                it.remove();
            }
        }
    }

    /**
     * Unlike Bukkit, which refuses listeners of a plug-in that is not enabled, this accepts them
     * at any time.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                handlers.add(new Handler(plugin, listener, method));
            }
        }
    }

    /** A handler that throws is reported and the others still run, as on a server. */
    public void callEvent(Event event) {
        // Handlers run in the order they were registered and their priority is ignored, unlike
        // Bukkit, which runs them by EventPriority, MONITOR last.
        for (Handler handler : new ArrayList<Handler>(handlers)) {
            if (handler.plugin.isEnabled() && handler.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method.invoke(handler.listener, event);
                } catch (InvocationTargetException e) {
                    System.out.println("[Server] Could not pass " + event.getClass().getSimpleName() + " to "
                            + handler.plugin.getDescription().getName());
                    e.getCause().printStackTrace();
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
