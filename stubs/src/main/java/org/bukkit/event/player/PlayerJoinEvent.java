// Stand-in for the server API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
	public String joinMessage;

	/**
	 * Builds its own message; Bukkit's constructor takes one.
	 */
	public PlayerJoinEvent(Player player) {
		super(player);
		joinMessage = player.getName() + " joined the game";
	}

	public void setJoinMessage(String message) {
		joinMessage = message;
	}
}
