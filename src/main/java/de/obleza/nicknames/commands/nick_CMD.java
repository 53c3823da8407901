/*
 * Toggles a random nickname for the sending player, taking it from the shared pool in Data and
 * returning it on release, so a held name is out of the pool until its holder gives it back.
 */
package de.obleza.nicknames.commands;

import de.obleza.nicknames.utils.Data;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class nick_CMD implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("nick")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				if(Data.nicked.contains(player)) {
					// The current display name goes back into the pool before the real name is
					// restored, because setDisplayName overwrites it.
					Data.nicknames.add(player.getDisplayName());
					player.setDisplayName(player.getName());
					player.setPlayerListName(player.getName());
					Data.nicked.remove(player);
					player.sendMessage(Data.prefix + "§cDer Nickname wurde deaktiviert!");
					player.sendMessage(Data.prefix + "§aDu spielst nun als: §6" + player.getName() + "§a!");
				}else if(Data.nicknames.isEmpty()) {
					player.sendMessage(Data.prefix + "§cEs ist kein Nickname frei!");
				}else {
					// Math.random() stays below 1, so the index stays within 0..size-1; for
					// example, size 3 and random 0.7 give floor(2.1) = 2.
					String nickname = Data.nicknames.get((int)Math.floor(Math.random()*Data.nicknames.size()));
					// Removing by value drops the first equal entry, which takes the chosen name
					// out of the pool while this player uses it.
					Data.nicknames.remove(nickname);
					player.setDisplayName(nickname);
					player.setPlayerListName(nickname);
					Data.nicked.add(player);
					player.sendMessage(Data.prefix + "§aDer Nickname wurde aktiviert!");
					player.sendMessage(Data.prefix + "§aDu spielst nun als: §6" + nickname + "§a!");
				}
			
			}
		}
		return true;
	}

}
