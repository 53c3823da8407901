// Stand-in for a game server: loads plugins/*.jar, then takes typed lines.
package standin;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final List<JavaPlugin> plugins = new ArrayList<>();
	public final Map<String, Player> online = new LinkedHashMap<>();

	public Server() {
		Bukkit.pluginManager = new PluginManager();
		Bukkit.down = false;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (File jar : new File("plugins").listFiles()) {
			if (jar.getName().endsWith(".jar")) {
				server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
			}
		}
		server.run(new BufferedReader(new InputStreamReader(System.in)));
	}

	public void load(ClassLoader loader) throws Exception {
		PluginDescriptionFile description = new Yaml().loadAs(loader.getResourceAsStream("plugin.yml"), PluginDescriptionFile.class);
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.main).newInstance();
		plugin.description = description;
		plugins.add(plugin);
		// Each plugin is enabled as soon as its jar loads, with no onLoad call first as Bukkit
		// makes.
		plugin.onEnable();
	}

	public void run(BufferedReader in) throws Exception {
		for (String line; !Bukkit.down && (line = in.readLine()) != null && !line.equals("stop");) {
			try {
				handle(line);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	public void handle(String line) throws Exception {
		String[] words = line.split(" ", 3);
		Player player = online.get(words[0]);
		if (line.startsWith("/")) {
			command(Bukkit.getConsoleSender(), line.substring(1));
		} else if (words[0].equals("join")) {
			player = new Player(words[1]);
			online.put(words[1], player);
			PlayerJoinEvent event = new PlayerJoinEvent(player);
			Bukkit.pluginManager.callEvent(event);
			System.out.println(event.joinMessage);
		} else if (words[0].equals("quit")) {
			Bukkit.pluginManager.callEvent(new PlayerQuitEvent(online.remove(words[1])));
		} else if (words[0].equals("op")) {
			online.get(words[1]).op = true;
		} else if (words[1].equals("tab")) {
			String token = line.substring(line.lastIndexOf(' ') + 1);
			List<String> completions = new ArrayList<>();
			for (String name : online.keySet()) {
				if (name.toLowerCase().startsWith(token.toLowerCase())) {
					completions.add(name);
				}
			}
			Bukkit.pluginManager.callEvent(new PlayerChatTabCompleteEvent(player, token, completions));
			System.out.println(completions);
		} else {
			command(player, line.substring(words[0].length() + 2));
		}
	}

	private void command(CommandSender sender, String text) {
		String[] args = text.split(" ");
		for (JavaPlugin plugin : plugins) {
			// Only command names are matched; aliases listed in plugin.yml are not looked up,
			// unlike Bukkit.
			PluginCommand command = plugin.getCommand(args[0]);
			if (command != null) {
				// The return value is ignored; Bukkit would send the command's usage message when
				// it is false.
				command.executor.onCommand(sender, command, args[0], Arrays.copyOfRange(args, 1, args.length));
				return;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}
}
