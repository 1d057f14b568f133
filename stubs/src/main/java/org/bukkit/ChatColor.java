/*
 * Stand-in for Bukkit's ChatColor: the colours that the plug-ins name. Each one reads as the
 * section sign followed by its colour code.
 */
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	DARK_PURPLE('5'), GOLD('6'), DARK_GRAY('8'), GREEN('a'), AQUA('b'), RED('c'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	/** Turns altColorChar followed by a colour or format code, such as &c, into the section sign and that code. */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
