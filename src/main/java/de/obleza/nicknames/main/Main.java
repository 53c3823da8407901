/*
 * Plugin entry point: on enable it stores the instance, runs the update check, registers three
 * listeners and two command executors, then loads the nickname pool and the autonick list through
 * FileManager; on disable only the autonick list is written back.
 */
package de.obleza.nicknames.main;

import de.obleza.nicknames.commands.autonick_CMD;
import de.obleza.nicknames.commands.nick_CMD;
import de.obleza.nicknames.listeners.PlayerChatTabCompleteListener;
import de.obleza.nicknames.listeners.PlayerJoinListener;
import de.obleza.nicknames.listeners.PlayerQuitListener;
import de.obleza.nicknames.utils.Data;
import de.obleza.nicknames.utils.FileManager;
import de.obleza.nicknames.utils.Updater;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
private static Main instance;
@Override
public void onEnable() {
	instance = this;
	// Updater reads the plugin version through getInstance(), so the instance must be set before
	// this call; an I/O failure is printed and startup goes on.
	try {
		Updater.update();
	} catch (IOException e) {
		e.printStackTrace();
	}
	PluginManager pm = Bukkit.getPluginManager();
	pm.registerEvents(new PlayerJoinListener(), this);
	pm.registerEvents(new PlayerChatTabCompleteListener(), this);
	pm.registerEvents(new PlayerQuitListener(), this);
	getCommand("nick").setExecutor(new nick_CMD());
	getCommand("autonick").setExecutor(new autonick_CMD());
	// These loaded lists replace the empty lists that Data starts with.
	Data.nicknames = FileManager.loadNicknames();
	Data.autonicks = FileManager.loadAutoNickEnabledPlayers();
	
}
@Override
public void onDisable() {
	FileManager.saveAutoNickEnabledPlayers(Data.autonicks);
}
public static Main getInstance() {
	return instance;
}
}
