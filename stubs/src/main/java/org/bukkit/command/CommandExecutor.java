/*
 * Stand-in for Bukkit's CommandExecutor: what runs a plug-in's command.
 */
package org.bukkit.command;

public interface CommandExecutor {
	/** Returns false when the command was not used as it should be, so that the sender gets its usage line. */
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
