// Stand-in for the server API.
package org.bukkit.event.player;

import java.util.Collection;

import org.bukkit.entity.Player;

public class PlayerChatTabCompleteEvent extends PlayerEvent {
	private final String lastToken;
	private final Collection<String> completions;

	/**
	 * Takes the token; Bukkit's takes the whole message.
	 */
	public PlayerChatTabCompleteEvent(Player player, String lastToken, Collection<String> completions) {
		super(player);
		this.lastToken = lastToken;
		this.completions = completions;
	}

	public String getLastToken() {
		return lastToken;
	}

	public Collection<String> getTabCompletions() {
		return completions;
	}
}
