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

	/** The values, with the defaults filling in the paths that they lack. */
	protected Map<String, Object> valuesWithDefaults() {
		return defaults == null ? values : merge(defaults.valuesWithDefaults(), values);
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> merge(Map<String, Object> base, Map<String, Object> over) {
		Map<String, Object> merged = new LinkedHashMap<>(base);
		over.forEach((key, value) -> merged.merge(key, value, (old, now) -> old instanceof Map && now instanceof Map ? merge((Map<String, Object>) old, (Map<String, Object>) now) : now));
		return merged;
	}

	public ConfigurationOptions options() {
		return options;
	}
}
