/*
 * Stand-in for Bukkit's Material: a handful of materials with their numeric item ids.
 */
package org.bukkit;

import java.util.Locale;

public enum Material {
	STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), APPLE(260), DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266), BREAD(297);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	/** The material of exactly this name, or null. */
	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}

	/** The material of this item id, or null. */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}

	/** The material of this name in any case, or null. */
	public static Material matchMaterial(String name) {
		return getMaterial(name.toUpperCase(Locale.ROOT));
	}
}
