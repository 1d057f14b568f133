/*
 * Stand-in for Bukkit's Configuration: YAML values read by dotted paths into nested sections, with
 * another configuration as defaults for the paths that these values lack.
 */
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {
	protected Map<String, Object> values = new LinkedHashMap<>();
	protected Configuration defaults;
	private final ConfigurationOptions options = new ConfigurationOptions();

	/** The value at a path such as en.onQuiz.noQuiz, else the defaults' value there, else null. */
	public Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public void setDefaults(Configuration defaults) {
		this.defaults = defaults;
	}

	public ConfigurationOptions options() {
		return options;
	}
}
