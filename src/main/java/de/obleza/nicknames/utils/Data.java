/*
 * Holds the plugin's shared state as static lists: free nicknames, account names with autonick on
 * and players who are nicked now, plus the chat prefix.
 */
package de.obleza.nicknames.utils;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class Data {
public static ArrayList<String> nicknames = new ArrayList<String>();
public static ArrayList<String> autonicks = new ArrayList<String>();
public static ArrayList<Player> nicked = new ArrayList<Player>();
public static String prefix = "§7[§bNick§7] §r";
}
