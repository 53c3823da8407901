// Stand-in for the server API.
package org.bukkit.plugin;

import java.util.Map;

public class PluginDescriptionFile {
	public String name, version, main;
	public Map<String, Object> commands;

	public String getVersion() {
		return version;
	}
}
