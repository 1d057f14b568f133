/*
 * Stand-in for Bukkit's JavaPlugin: the main class of a plug-in, created and enabled by the console
 * server. Its data folder is plugins/<name>/, and its resources come from its own jar.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	/** Called by the server once it has created the plug-in's main class, before onEnable. */
	public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		description.getCommands().forEach((name, properties) -> commands.put(name.toLowerCase(Locale.ROOT),
				new PluginCommand(name, properties == null ? null : (String) properties.get("usage"))));
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/** The command that plugin.yml declares under this name, or null. */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase(Locale.ROOT));
	}

	/** A file of the plug-in's own jar, or null when it holds none of that name. */
	public InputStream getResource(String filename) {
		URL url = ((URLClassLoader) getClass().getClassLoader()).findResource(filename);
		try {
			return url == null ? null : url.openStream();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Copies a file of the plug-in's jar into the data folder; one already there is kept unless replace is true. */
	public void saveResource(String resourcePath, boolean replace) {
		File file = new File(dataFolder, resourcePath);
		if (file.exists() && !replace) {
			Logger.getLogger("Minecraft").warning("Could not save " + file + ": it already exists.");
			return;
		}
		try (InputStream in = getResource(resourcePath)) {
			if (in == null) {
				throw new IllegalArgumentException("No " + resourcePath + " in the jar of " + description.getName());
			}
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), in.readAllBytes());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The data folder's config.yml, with the jar's config.yml as its defaults. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
			InputStream defaults = getResource("config.yml");
			if (defaults != null) {
				config.setDefaults(YamlConfiguration.loadConfiguration(defaults));
			}
		}
		return config;
	}
}
