/*
 * Compares a remote version text file with the plugin's declared version and, when they differ,
 * downloads a new jar into plugins/update and shuts the server down. update drives this flow and
 * download streams a URL into a file. Both use fixed paths relative to the server's working
 * directory, and a failed download or read throws IOException to the caller.
 */
package de.obleza.nicknames.utils;

import de.obleza.nicknames.main.Main;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Bukkit;

public class Updater {
	public static void update() throws IOException {
		// The plugin folder must exist first, because the version file is saved inside it.
		if (!new File("plugins/Nicknames").exists()) {
			new File("plugins/Nicknames").mkdir();
		}
		
        if(!new File("plugins/update").exists()) {
            new File("plugins/update").mkdir();
        }

		Bukkit.getConsoleSender().sendMessage(Data.prefix + "§7================== §bUpdate §7==================");
		Bukkit.getConsoleSender().sendMessage(Data.prefix + "§7Suche nach Updates...");
		download("http://updates.example/updater/nicknames/version.txt", "plugins/Nicknames/temp.txt");
		FileReader fr = new FileReader("plugins/Nicknames/temp.txt");
		BufferedReader br = new BufferedReader(fr);
		// Only the first line of the downloaded file is taken as the version.
		String version = br.readLine();
		br.close();
		// Any mismatch counts as an update, including an older remote version, since the strings
		// are only tested for equality, ignoring case.
		if (version.equalsIgnoreCase(Main.getInstance().getDescription().getVersion())) {
			Bukkit.getConsoleSender().sendMessage(Data.prefix + "§aKeine Updates gefunden!");
			Bukkit.getConsoleSender().sendMessage(Data.prefix + "§7============================================");
			Files.delete(Paths.get("plugins/Nicknames/temp.txt"));
		} else {
			// Remote version differs: put the new jar into the update folder and shut the server down
			Files.delete(Paths.get("plugins/Nicknames/temp.txt"));
			Bukkit.getConsoleSender().sendMessage(Data.prefix + "§cUpdate gefunden!");
			Bukkit.getConsoleSender().sendMessage(Data.prefix + "§7Lade neue NickName.jar herunter...");
			if(!new File("plugins/update").exists()) {
				new File("plugins/update").mkdir();
			}
			download("http://updates.example/updater/nicknames/NickName.jar",
					"plugins/update/NickName.jar");
			Bukkit.getConsoleSender().sendMessage(Data.prefix + "§aUpdate heruntergeladen!");
			Bukkit.getConsoleSender().sendMessage(Data.prefix + "§7Server wird neu gestartet...");
			Bukkit.getConsoleSender().sendMessage(Data.prefix + "§7============================================");
			// The server is shut down rather than reloaded, and the new jar is left in
			// plugins/update.
			Bukkit.shutdown();
		}

	}

	/**
	 * Copies the response body of source into the file save in 1024-byte chunks, overwriting any
	 * existing file.
	 */
	public static void download(String source, String save) throws IOException {
		URL url = new URL(source);
		URLConnection con = url.openConnection();
		InputStream is = new BufferedInputStream(con.getInputStream());
		OutputStream os = new BufferedOutputStream(new FileOutputStream(save));

		byte[] chunk = new byte[1024];
		int chunksize = 0;
		// read returns the number of bytes it filled, so only that many are written; a 300-byte
		// tail writes 300 bytes, not 1024.
		while ((chunksize = is.read(chunk)) != -1) {
			os.write(chunk, 0, chunksize);
		}

		// Flushing before the close pushes the last buffered bytes into the file.
		os.flush();
		os.close();
		is.close();
	}


}
