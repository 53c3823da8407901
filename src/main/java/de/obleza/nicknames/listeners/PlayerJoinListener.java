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
			String playername = Data.nicknames.get((int)Math.floor(Math.random()*Data.nicknames.size()));
			Data.nicked.add(e.getPlayer());
			Data.nicknames.remove(playername);
			e.getPlayer().setDisplayName(playername);
			e.getPlayer().setPlayerListName(playername);
			Bukkit.getConsoleSender().sendMessage(playername);
			e.setJoinMessage("§e" + playername  + " joined the game");
			
			e.getPlayer().sendMessage(Data.prefix + "§aDer Nickname wurde aktiviert!");
			e.getPlayer().sendMessage(Data.prefix + "§aDu spielst nun als: §6" + playername + "§a!");
		}
	}

}
