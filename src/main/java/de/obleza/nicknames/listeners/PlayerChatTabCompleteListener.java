/*
 * Edits chat tab completions for nicked players: senders with the admin permission get the real
 * names added, and everyone else has real names removed and display names offered.
 */
package de.obleza.nicknames.listeners;

import de.obleza.nicknames.utils.Data;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatTabCompleteEvent;

public class PlayerChatTabCompleteListener implements Listener  {
/**
 * Runs at MONITOR priority, after other handlers have filled the list, and skips cancelled events.
 */
@EventHandler(priority = EventPriority.MONITOR, 
	ignoreCancelled = true)
	public void onPlayerChatTabComplete(PlayerChatTabCompleteEvent e) {
	// The token is lowercased once so the startsWith checks below ignore case; an empty token
	// matches every nicked player.
	String token = e.getLastToken().toLowerCase();
	Collection<String> completions = e.getTabCompletions();
	for(Player player : Data.nicked) {
			if(e.getPlayer().hasPermission("admin")) {
				if(token.equalsIgnoreCase("")||player.getName().toLowerCase().startsWith(token)) {
					// This guard keeps a real name that is already suggested from being listed
					// twice.
					if(!completions.contains(player.getName())) {
						completions.add(player.getName());
					}
					
				}
			
		}else {
			// Non-admins only see the nickname, never the real name
			if(completions.contains(player.getName())) {
				completions.remove(player.getName());
			}
			if(token.equalsIgnoreCase("")) {
				completions.add(player.getDisplayName());
			}else {
				if(player.getDisplayName().toLowerCase().startsWith(token)) {
					completions.add(player.getDisplayName());
				}
			}
		}
	}
}
}
