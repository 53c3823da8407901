/*
 * JUnit tests for the nickname plugin on the in-process Server. Before each test they delete the
 * saved autonick list, empty the static nicked set, send standard output into a buffer and load
 * the plugin from the test classpath. Each test then types lines as players or the console and
 * checks the printed messages and the static Data lists. The update tests put a version file and
 * random jar bytes behind a local HTTP server, set as the JVM proxy, and reload the plugin so its
 * start-up check meets them.
 */
package de.obleza.nicknames;

import static org.junit.Assert.*;

import de.obleza.nicknames.utils.Data;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.entity.Player;
import org.junit.*;

import com.sun.net.httpserver.HttpServer;

import standin.Server;
import standin.UpdateServer;

public class NicknamesTest {
	/**
	 * Receives all printed output once clean redirects System.out here; type resets it so each
	 * call returns only its own lines.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final File autonicks = new File("plugins/Nicknames/autonicks.txt");
	/**
	 * Filled with new random bytes for every test, so a downloaded jar can only match if it was
	 * really fetched from the update server.
	 */
	private final byte[] jar = new byte[3000];
	private Server server;

	@Before
	public void clean() throws Exception {
		new File("plugins").mkdir();
		// Deleted so an autonick list saved by an earlier test is not loaded at start.
		autonicks.delete();
		// Data is static and outlives each Server, so the nicked set has to be emptied by hand.
		Data.nicked.clear();
		new Random().nextBytes(jar);
		// Redirected before start so messages printed while the plugin is enabled are captured
		// too.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		start();
	}

	private void start() throws Exception {
		server = new Server();
		server.load(getClass().getClassLoader());
	}

	/**
	 * Calls handle directly, so an exception fails the test instead of being printed and skipped
	 * as run would do.
	 */
	private String type(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString("UTF-8");
	}

	/**
	 * Goes through run, which stops at a stop line or once Bukkit.down is set, and then calls
	 * onDisable on each plugin.
	 */
	private void run(String lines) throws Exception {
		server.run(new BufferedReader(new StringReader(lines)));
	}

	/**
	 * Starts the plugin with the JVM's standard http.proxyHost and http.proxyPort pointing at the
	 * local server, so any plain http URL it opens is answered from plugins/web by the URL's path.
	 */
	private void update(String version) throws Exception {
		File folder = new File("plugins/web/updater/nicknames");
		folder.mkdirs();
		Files.write(new File(folder, "version.txt").toPath(), version.getBytes());
		Files.write(new File(folder, "NickName.jar").toPath(), jar);
		HttpServer updates = UpdateServer.start(new File("plugins/web"), 0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + updates.getAddress().getPort());
		start();
		// The proxy is set only while start runs; without a host, the leftover port setting has no
		// effect.
		System.clearProperty("http.proxyHost");
		updates.stop(0);
	}

	private Player player(String name) {
		return server.online.get(name);
	}

	@Test
	public void nickGivesANameFromThePoolAndTakesItBack() throws Exception {
		List<String> pool = new ArrayList<String>(Data.nicknames);
		String output = type("join Alice", "Alice /nick");
		String nick = player("Alice").getDisplayName();
		assertEquals(nick, player("Alice").listName);
		assertTrue(output.contains("Alice: " + Data.prefix + "§aDu spielst nun als: §6" + nick + "§a!"));
		// remove gives true only if the nick came from the pool, and the rest of the pool must
		// then equal Data.nicknames, so the nick was taken out of it.
		assertTrue(pool.remove(nick));
		assertEquals(pool, Data.nicknames);
		output = type("Alice /nick");
		assertEquals("Alice", player("Alice").getDisplayName());
		assertEquals("Alice", player("Alice").listName);
		assertTrue(output.contains("Alice: " + Data.prefix + "§cDer Nickname wurde deaktiviert!"));
		// Turning the nick off puts it back: one more entry than the pool without it.
		assertEquals(pool.size() + 1, Data.nicknames.size());
		Data.nicknames.clear();
		// With an empty pool the refusal is the only line printed.
		assertEquals("Alice: " + Data.prefix + "§cEs ist kein Nickname frei!\n", type("Alice /nick"));
	}

	@Test
	public void autonickTogglesForPlayersAndRefusesTheConsole() throws Exception {
		String output = type("join Alice", "Alice /autonick");
		assertEquals(Arrays.asList("Alice"), Data.autonicks);
		assertTrue(output.contains("Alice: " + Data.prefix + "§aAutonick wurde aktiviert!"));
		output = type("Alice /autonick", "/autonick");
		assertTrue(Data.autonicks.isEmpty());
		assertTrue(output.contains("Alice: " + Data.prefix + "§cAutonick wurde deaktiviert!"));
		// The console's message has no name prefix, as the console sender prints it bare.
		assertTrue(output.contains("\n" + Data.prefix + "§cDu musst ein Spieler sein!"));
	}

	@Test
	public void quitGivesTheNicknameBackAndAutonickGivesOneAtJoin() throws Exception {
		type("join Alice", "Alice /nick", "Alice /autonick");
		String nick = player("Alice").getDisplayName();
		type("quit Alice");
		assertTrue(Data.nicknames.contains(nick));
		assertTrue(Data.nicked.isEmpty());
		String output = type("join Alice");
		nick = player("Alice").getDisplayName();
		assertTrue(Data.nicked.contains(player("Alice")));
		// Autonick gives a nick at join before the join message is printed, and the message then
		// shows the nick in yellow (§e).
		assertTrue(output.endsWith("§e" + nick + " joined the game\n"));
		type("quit Alice");
		Data.nicknames.clear();
		// With no free nick, the join keeps the default message with the real name and no colour.
		assertEquals("Alice joined the game\n", type("join Alice"));
	}

	@Test
	public void tabCompleteShowsRealNamesToOperatorsOnly() throws Exception {
		type("join Alice", "Alice /nick", "join Bob");
		String nick = player("Alice").getDisplayName();
		// Bob is not an operator, so completing the nick's first letter lists the nick but not
		// Alice's real name.
		String output = type("Bob tab hallo " + nick.charAt(0));
		assertTrue(output.contains(nick));
		assertFalse(output.contains("Alice"));
		// Once Bob is op, completing A gives the real name, and the list prints as exactly
		// [Alice].
		assertEquals("[Alice]\n", type("op Bob", "Bob tab A"));
	}

	@Test
	public void autonickListIsSavedAtStopAndLoadedAtStart() throws Exception {
		// stop ends run and triggers onDisable, which must write the list; clearing Data.autonicks
		// before the restart shows it is read back from disk.
		run("join Alice\nAlice /autonick\nstop\n");
		Data.autonicks.clear();
		start();
		assertEquals(Arrays.asList("Alice"), Data.autonicks);
	}

	@Test
	public void sameVersionFindsNoUpdateAndGoesOn() throws Exception {
		update("1.0");
		assertTrue(out.toString("UTF-8").contains(Data.prefix + "§aKeine Updates gefunden!"));
		assertFalse(new File("plugins/Nicknames/temp.txt").exists());
		// Bukkit.down stays false after a check that finds nothing, so run still handles these
		// lines.
		run("join Alice\nAlice /nick\n");
		assertTrue(Data.nicked.contains(player("Alice")));
	}

	@Test
	public void otherVersionDownloadsTheJarAndStops() throws Exception {
		Files.write(autonicks.toPath(), Arrays.asList("Alice"));
		update("2.0");
		// The downloaded jar must land in plugins/update byte for byte.
		assertArrayEquals(jar, Files.readAllBytes(new File("plugins/update/NickName.jar").toPath()));
		run("join Bob\n");
		// Bukkit.down was set during the update, so run reads no line and Bob never joins.
		assertNull(player("Bob"));
		// run still calls onDisable, and the autonick list written before the update must come
		// through it unchanged.
		assertEquals(Arrays.asList("Alice"), Files.readAllLines(autonicks.toPath()));
	}
}
