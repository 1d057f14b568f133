/*
 * Stand-in for Bukkit's Bukkit class (the Minecraft server API, served by no registry here): the
 * static calls go to the one running server.
 */
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	public static void setServer(Server running) {
		server = running;
	}

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}

	public static void dispatchCommand(CommandSender sender, String commandLine) {
		server.dispatchCommand(sender, commandLine);
	}

	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}
}
