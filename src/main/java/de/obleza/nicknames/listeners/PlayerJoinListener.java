/*
 * When a player whose name is in the autonick list joins, they get a random free nickname, are
 * added to the nicked list and are announced under that nickname; with an empty pool nothing
 * changes.
 */
package de.obleza.nicknames.listeners;

import de.obleza.nicknames.utils.Data;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener  {
	@EventHandler()
	public void onJoin(PlayerJoinEvent e) {
		if(Data.autonicks.contains(e.getPlayer().getName()) && !Data.nicknames.isEmpty()) {
			// The index is picked as in the nick command, a random value below the pool size.
			String nickname = Data.nicknames.get((int)Math.floor(Math.random()*Data.nicknames.size()));
			Data.nicked.add(e.getPlayer());
			Data.nicknames.remove(nickname);
			e.getPlayer().setDisplayName(nickname);
			e.getPlayer().setPlayerListName(nickname);
			Bukkit.getConsoleSender().sendMessage(nickname);
			// Replacing the join message keeps the real name out of the broadcast.
			e.setJoinMessage("§e" + nickname  + " joined the game");
			
			e.getPlayer().sendMessage(Data.prefix + "§aDer Nickname wurde aktiviert!");
			e.getPlayer().sendMessage(Data.prefix + "§aDu spielst nun als: §6" + nickname + "§a!");
		}
	}

}
