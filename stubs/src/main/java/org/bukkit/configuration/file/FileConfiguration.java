/*
 * Stand-in for Bukkit's FileConfiguration: a configuration that can be saved to a YAML file.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.configuration.Configuration;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends Configuration {

	/** Writes the values as YAML; with options().copyDefaults(true), the defaults fill in the paths that they lack. */
	public void save(File file) throws IOException {
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml(style).dump(options().copyDefaults() ? valuesWithDefaults() : values));
	}
}
