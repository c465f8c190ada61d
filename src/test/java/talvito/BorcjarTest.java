/*
 * Tests the borcjar plug-in against the stub Bukkit classes, each test on a fresh temporary data
 * folder with initialize and onEnable already run. Console commands go through onCommand with a
 * sender that collects each message in a list. Events go through the server's plugin manager. What
 * is kept on disk is checked by reading blacklist.txt directly and config.yml through a second
 * plug-in instance. Chat is fired on its own thread and the scheduler's queued tasks then run on
 * the test thread, so only kicks made on that thread reach TestPlayer.kicks.
 */
package talvito;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The plug-in as the host joins it: enabled on a fresh data folder, commands from the console, events through the plugin manager. */
class BorcjarTest {
	/**
	 * Records messages and kicks instead of printing them; since neither override calls the stub's
	 * methods, the player stays online and can be kicked any number of times.
	 */
	static class TestPlayer extends Player {
		final List<String> messages = new ArrayList<>();
		final List<String> kicks = new ArrayList<>();
		/**
		 * Set when the player is built, which is in join on the test thread, so that thread counts
		 * as the server's main thread.
		 */
		final Thread serverThread = Thread.currentThread();

		TestPlayer(String name) {
			super(name);
		}

		@Override
		public void sendMessage(String message) {
			messages.add(message);
		}

		@Override
		public void kickPlayer(String reason) {
			// A server refuses a kick off its main thread.
			if (Thread.currentThread() != serverThread) {
				// PluginManager.callEvent catches this as an InvocationTargetException and prints
				// it, so an off-thread kick shows up as a missing entry in kicks, not as a failed
				// chat.
				throw new IllegalStateException("Asynchronous player kick!");
			}
			kicks.add(reason);
		}
	}

	/**
	 * JUnit injects a new empty folder for each test before enable runs, so each test starts with
	 * no config.yml and no blacklist.txt.
	 */
	@TempDir
	File dataFolder;
	final Server server = new Server();
	final borcjar plugin = new borcjar();
	final List<String> console = new ArrayList<>();

	@BeforeEach
	void enable() {
		// Must come before onEnable, because the stub's getConfig and getDataFolder read the
		// server and folder set here.
		plugin.initialize(server, dataFolder);
		plugin.onEnable();
	}

	boolean bsc(String... args) {
		// Works as a CommandSender because that interface has just the one method; a false result
		// is what the host treats as a usage error.
		return plugin.onCommand(console::add, new Command("bsc"), "bsc", args);
	}

	String last() {
		return console.get(console.size() - 1);
	}

	/** A value as config.yml holds it, read the way a restarted server reads it. */
	String saved(String path) {
		// A new instance reads config.yml from disk, so values set through plugin.getConfig but
		// never saved are not seen here.
		borcjar restarted = new borcjar();
		restarted.initialize(new Server(), dataFolder);
		return restarted.getConfig().getString(path);
	}

	List<String> blacklistFile() throws IOException {
		return Files.readAllLines(new File(dataFolder, "blacklist.txt").toPath());
	}

	TestPlayer join(String name) {
		TestPlayer player = new TestPlayer(name);
		server.getPluginManager().callEvent(new PlayerJoinEvent(player));
		return player;
	}

	@Test
	void enableWritesDefaultsAndReadsTheBlacklist() throws IOException {
		// getString gives the stored value's toString, so YAML true comes back as "true" and 3 as
		// "3".
		assertEquals("true", saved("Config.blacklist.kick_people_who_violate_rules_against"));
		assertEquals("true", saved("Config.blacklist.blacklist_on"));
		assertEquals("true", saved("Config.blacklist.ban_people_on"));
		assertEquals("3", saved("Config.blacklist.number_of_violations_to_be_banned"));
		assertEquals("en", saved("language"));
		assertEquals(List.of("fuck", "idiot"), blacklistFile());
		assertEquals(blacklistFile(), plugin.blacklist);
	}

	@Test
	void disablePrintsItsText() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream original = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			plugin.onDisable();
		} finally {
			System.setOut(original);
		}
		// trim drops the line separator that println adds.
		assertEquals("[BorcsServerRules] Plugin disabled!", out.toString().trim());
	}

	@Test
	void helpListsTheCommandsAlsoWithNoSubCommand() {
		// The empty array covers /bsc typed with no sub-command.
		for (String[] args : new String[][] { { "help" }, {} }) {
			console.clear();
			assertTrue(bsc(args));
			for (String text : new String[] { plugin.add, plugin.remove, plugin.load, plugin.pardon, plugin.language, plugin.reload }) {
				assertTrue(console.contains(ChatColor.YELLOW + text), text);
			}
		}
	}

	@Test
	void addAppendsTheWordOrAsksForIt() throws IOException {
		assertTrue(bsc("add", "noob"));
		assertEquals(ChatColor.GREEN + "Added " + ChatColor.YELLOW + "noob" + ChatColor.GREEN + " to blacklist", last());
		assertEquals("noob", blacklistFile().get(blacklistFile().size() - 1));
		assertTrue(plugin.blacklist.contains("noob"));

		assertTrue(bsc("add"));
		assertEquals(ChatColor.RED + "ERROR: Please type /bsc add [word]!", last());
	}

	@Test
	void removeDropsTheWordOrAsksForIt() throws IOException {
		assertTrue(bsc("remove", "idiot"));
		assertFalse(blacklistFile().contains("idiot"));
		assertFalse(plugin.blacklist.contains("idiot"));
		assertTrue(last().startsWith(ChatColor.YELLOW + "idiot" + ChatColor.GREEN + " was removed from blacklist."));
		// The reply ends with the remaining lines, each followed by a newline: after removing
		// idiot from [fuck, idiot], it ends with YELLOW + "fuck\n".
		assertTrue(last().endsWith(ChatColor.YELLOW + String.join("\n", blacklistFile()) + "\n"));

		assertTrue(bsc("remove"));
		assertEquals(ChatColor.RED + "ERROR: Please type /bsc remove [word]!", last());
	}

	@Test
	void loadShowsTheFile() throws IOException {
		assertTrue(bsc("load"));
		assertEquals(ChatColor.GREEN + "Your blacklist.txt: \n" + ChatColor.YELLOW
				+ Files.readString(new File(dataFolder, "blacklist.txt").toPath()), last());
	}

	@Test
	void pardonResetsTheCountOrAsksForAPlayer() {
		// Set in memory only; the stub builds the nested sections Config, blacklist and ban on the
		// way.
		plugin.getConfig().set("Config.blacklist.ban.Bob", 2);
		assertTrue(bsc("pardon", "Bob"));
		assertEquals("0", plugin.getConfig().getString("Config.blacklist.ban.Bob"));
		assertEquals(ChatColor.GREEN + "The violations from " + ChatColor.YELLOW + "Bob" + ChatColor.GREEN + " was reset.", last());

		assertTrue(bsc("pardon"));
		assertEquals(ChatColor.RED + "ERROR: Please type /bsc pardon [player]!", last());
	}

	@Test
	void setlanguageSwitchesToGermanAndRefusesOtherCodes() {
		assertTrue(bsc("setlanguage", "de"));
		assertEquals("Hallo ", plugin.hello);
		assertEquals("de", saved("language"));

		assertTrue(bsc("setlanguage", "fr"));
		// The refusal is in German, so the earlier switch also changed the reply texts.
		assertTrue(last().startsWith(ChatColor.RED + "Nicht unterst\u00fctzer Sprachcode! "));
		assertEquals("de", saved("language"));
	}

	@Test
	void reloadReadsTheOwnersEditsOfConfigYml() throws IOException {
		File config = new File(dataFolder, "config.yml");
		// Edits the file behind the plug-in's back; this relies on the saved block-style YAML
		// holding the line "language: en".
		Files.writeString(config.toPath(), Files.readString(config.toPath()).replace("language: en", "language: de"));
		assertTrue(bsc("reload"));
		// A German reply shows that reload read the edited file.
		assertEquals(ChatColor.GREEN + "Das Plugin wurde erfolgreich neugeladen", last());
		assertEquals("de", saved("language"));
	}

	@Test
	void unknownSubCommandIsAUsageError() {
		assertFalse(bsc("fly"));
		assertEquals(ChatColor.RED + plugin.unknowncommand, last());
	}

	@Test
	void joinGreetsANewPlayerAndWritesCountZero() {
		TestPlayer alice = join("Alice");
		assertEquals(List.of(ChatColor.GREEN + "Hello " + ChatColor.YELLOW + "Alice" + ChatColor.GREEN
				+ ". You do not have any rule violations"), alice.messages);
		assertTrue(alice.kicks.isEmpty());
		assertEquals("0", saved("Config.blacklist.ban.Alice"));
	}

	@Test
	void joinAtTheLimitKicksWithTheBanText() {
		// 3 is the default number_of_violations_to_be_banned written by onEnable.
		plugin.getConfig().set("Config.blacklist.ban.Alice", 3);
		TestPlayer alice = join("Alice");
		assertEquals(List.of("Because you have broken the rules, you are no longer allowed to this server!"), alice.kicks);
	}

	/** Fires the chat event on a thread of its own, as a server does, then runs the main thread's tasks. */
	String chat(Player player, String message) throws InterruptedException {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
		Thread thread = new Thread(() -> server.getPluginManager().callEvent(event));
		thread.start();
		// Waiting for the thread means every handler has finished before the message is read and
		// the tasks run.
		thread.join();
		// Runs on the test thread, which is the thread that built the player, so a kick queued
		// here passes TestPlayer's thread check.
		server.getScheduler().runPendingTasks();
		return event.getMessage();
	}

	@Test
	void chatMasksBlacklistedWordsKicksAndCountsEachViolation() throws InterruptedException {
		TestPlayer alice = join("Alice");
		// The four-letter word keeps its first letter and the other three become stars.
		assertEquals("f***", chat(alice, "fuck"));
		assertEquals("You have offended the server rules", alice.kicks.get(0));
		assertEquals("1", saved("Config.blacklist.ban.Alice"));

		// A second violation still goes through, because TestPlayer's kick never takes the player
		// offline.
		assertEquals("f***", chat(alice, "fuck"));
		assertEquals("2", saved("Config.blacklist.ban.Alice"));

		assertEquals("hello f*** you", chat(alice, "hello fuck you"));
		assertEquals("3", saved("Config.blacklist.ban.Alice"));

		int kicks = alice.kicks.size();
		// A message with no blacklisted word comes back unchanged and neither kicks nor counts.
		assertEquals("hello you", chat(alice, "hello you"));
		assertEquals(kicks, alice.kicks.size());
		assertEquals("3", saved("Config.blacklist.ban.Alice"));
	}
}
