/*
 * Stand-in for the Minecraft server (Bukkit's Server): a console server for Bukkit plug-ins. It
 * loads each plug-in jar named on its command line, each in a class loader of its own, enables it,
 * and then reads typed lines (see the README). Each message that a player or the console gets,
 * each broadcast, each log line and each console command that no plug-in handles is printed,
 * marked with who got it. Vault's Economy is served from memory.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private static final Pattern PLAYER_LINE = Pattern.compile("(\\S+): (.*)");
	private final File pluginsFolder;
	private final PrintStream out;
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Double> balances = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Logger logger = Logger.getLogger("Minecraft");
	private final Handler logPrinter = new Handler() {
		public void publish(LogRecord record) {
			out.println("[" + record.getLevel() + "] " + record.getMessage());
		}

		public void flush() {
		}

		public void close() {
		}
	};
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			out.println("[to console] " + message);
		}

		public boolean hasPermission(String name) {
			return true;
		}

		public String getName() {
			return "console";
		}
	};

	/** A server whose plug-ins keep their data under pluginsFolder, and which prints to out. */
	public Server(File pluginsFolder, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
		servicesManager.register(Economy.class, (player, amount) ->
				out.println("[economy] " + player + "'s balance is now " + balances.merge(player, amount, Double::sum)));
		logger.setUseParentHandlers(false);
		logger.addHandler(logPrinter);
		Bukkit.setServer(this);
	}

	/** java -jar server.jar PLUGIN.jar...: loads the plug-ins, then reads typed lines until stop. */
	public static void main(String[] args) throws IOException {
		Server server = new Server(new File("plugins"), new PrintStream(System.out, true, StandardCharsets.UTF_8));
		for (String jar : args) {
			try {
				server.load(new File(jar));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		server.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	/** Loads a plug-in jar (or classes folder) in a class loader that loads the plug-in's classes itself, and enables it. */
	public void load(File jar) throws IOException, ReflectiveOperationException {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					try {
						return loaded != null ? loaded : findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			}
		};
		URL descriptionFile = loader.findResource("plugin.yml");
		if (descriptionFile == null) {
			throw new FileNotFoundException("No plugin.yml in " + jar);
		}
		PluginDescriptionFile description;
		try (InputStream in = descriptionFile.openStream()) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = loader.loadClass(description.getMain()).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
		plugins.add(plugin);
	}

	/** Handles typed lines until stop or the end of input, then stops. */
	public void run(BufferedReader in) throws IOException {
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				handle(line.trim());
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		stop();
	}

	/** One typed line: join NAME [PERMISSION...], NAME: /COMMAND ARGS, NAME: TEXT, or else a console command. */
	public synchronized void handle(String line) {
		Matcher said = PLAYER_LINE.matcher(line);
		if (line.startsWith("join ")) {
			String[] words = line.split("\\s+");
			players.put(words[1], new Player(words[1], Set.copyOf(Arrays.asList(words).subList(2, words.length)), out));
			out.println("[server] " + words[1] + " joined");
		} else if (said.matches()) {
			Player player = players.get(said.group(1));
			if (player == null) {
				out.println("[server] " + said.group(1) + " has not joined");
			} else if (said.group(2).startsWith("/")) {
				dispatchCommand(player, said.group(2).substring(1));
			} else {
				PlayerChatEvent event = new PlayerChatEvent(player, said.group(2));
				pluginManager.callEvent(event);
				broadcastMessage("<" + player.getName() + "> " + event.getMessage());
			}
		} else if (!line.isEmpty()) {
			dispatchCommand(console, line);
		}
	}

	/** Runs a command line for the sender; one that no plug-in declares is printed as it is. */
	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null) {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		out.println("[" + sender.getName() + " command] " + commandLine);
	}

	public void broadcastMessage(String message) {
		out.println("[broadcast] " + message);
	}

	/** Stops the scheduled tasks and disables each plug-in. */
	public void stop() {
		scheduler.shutdown();
		plugins.forEach(JavaPlugin::onDisable);
		logger.removeHandler(logPrinter);
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}
}
