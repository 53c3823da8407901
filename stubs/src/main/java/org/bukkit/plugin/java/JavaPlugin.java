// Stand-in for the server API.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	public PluginDescriptionFile description;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginCommand getCommand(String name) {
		// Throws if plugin.yml lists no commands; Bukkit would return null.
		return description.commands.containsKey(name) ? commands.computeIfAbsent(name, PluginCommand::new) : null;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}
}
