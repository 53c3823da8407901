/*
 * Toggles the sender's account name in the shared autonick list, which the join listener checks to
 * give a nickname automatically; console senders only get an error message.
 */
package de.obleza.nicknames.commands;

import de.obleza.nicknames.utils.Data;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class autonick_CMD implements CommandExecutor {
@Override
public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
if(cmd.getName().equalsIgnoreCase("autonick")) {
if(sender instanceof Player) {
Player player = (Player) sender;
// Membership is by account name rather than Player object, so the setting outlasts reconnects, and
// this list is what Main saves on disable.
if(Data.autonicks.contains(player.getName())) {
Data.autonicks.remove(player.getName());
player.sendMessage(Data.prefix + "§cAutonick wurde deaktiviert!");
}else {
Data.autonicks.add(player.getName());
player.sendMessage(Data.prefix + "§aAutonick wurde aktiviert!");
}	
}else {
sender.sendMessage(Data.prefix + "§cDu musst ein Spieler sein!");
}
}
return true;
}

}
