/*
 * Keeps two line-per-entry text files under plugins/Nicknames: the nickname pool, which on first
 * load is copied from a bundled resource, and the autonick player list, which can be read and
 * rewritten. Both reads go through load, which gives an empty list for a missing or unreadable
 * file; I/O errors are printed, never thrown.
 */
package de.obleza.nicknames.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

public class FileManager {
	private static final File nicknames = new File("plugins/Nicknames/nicknames.txt");
	private static final File autonicks = new File("plugins/Nicknames/autonicks.txt");

	public static ArrayList<String> loadNicknames() {
		try {
			if (!nicknames.exists()) {
				nicknames.getParentFile().mkdirs();
				Files.copy(FileManager.class.getResourceAsStream("/nicknames.txt"), nicknames.toPath());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return load(nicknames);
	}

	public static ArrayList<String> loadAutoNickEnabledPlayers() {
		return load(autonicks);
	}

	public static void saveAutoNickEnabledPlayers(ArrayList<String> players) {
		try {
			// Files.write replaces the whole file, but plugins/Nicknames must already exist
			// (loadNicknames creates it); otherwise the write fails and the error is only printed.
			Files.write(autonicks.toPath(), players);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static ArrayList<String> load(File file) {
		ArrayList<String> lines = new ArrayList<String>();
		try {
			if (file.exists()) {
				lines.addAll(Files.readAllLines(file.toPath()));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return lines;
	}
}
