// Stand-in for the server API.
package org.bukkit.command;

public class PluginCommand extends Command {
	/**
	 * Stays null until set, unlike Bukkit, where it defaults to the owning plugin.
	 */
	public CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
