/*
 * Stand-in for Bukkit's YamlConfiguration: a configuration read from YAML through snakeyaml.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** The file's values; empty when there is no such file. */
	public static YamlConfiguration loadConfiguration(File file) {
		try {
			return loadConfiguration(new FileInputStream(file));
		} catch (FileNotFoundException e) {
			return new YamlConfiguration();
		}
	}

	/** The stream's values; the stream is closed. */
	public static YamlConfiguration loadConfiguration(InputStream stream) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
			Map<String, Object> loaded = new Yaml().load(reader);
			if (loaded != null) {
				config.values = loaded;
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return config;
	}
}
