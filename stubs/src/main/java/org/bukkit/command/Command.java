/*
 * Stand-in for Bukkit's Command: a command's name and its usage line.
 */
package org.bukkit.command;

public class Command {
	protected final String name;
	protected final String usage;

	protected Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}
}
