// Stand-in for the server API.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
	public static PluginManager pluginManager;
	public static boolean down;

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static CommandSender getConsoleSender() {
		return message -> System.out.println(message);
	}

	/**
	 * Only sets a flag, where Bukkit stops the server.
	 */
	public static void shutdown() {
		down = true;
	}
}
