/*
 * When a nicked player leaves, their display name goes back into the nickname pool and they are
 * dropped from the nicked list.
 */
package de.obleza.nicknames.listeners;

import de.obleza.nicknames.utils.Data;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {
@EventHandler
public void onPlayerQuit(PlayerQuitEvent e) {
	if(Data.nicked.contains(e.getPlayer())) {
		Data.nicked.remove(e.getPlayer());
		// While a player is in the nicked list, their display name is the nickname, so this
		// returns the name they held.
		Data.nicknames.add(e.getPlayer().getDisplayName());
	}
}
}
