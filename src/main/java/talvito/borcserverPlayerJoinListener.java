/*
 * Filters chat against the plugin's blacklist and keeps a violation count per player in the plugin
 * config under Config.blacklist.ban.<name>. When the blacklist is on, the chat handler masks each
 * listed word, and if kicking is enabled it also kicks the sender and adds one to their count. The
 * join handler seeds that count at "0", kicks players whose count has reached the configured
 * threshold, and greets each player with their count.
 */
package talvito;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class borcserverPlayerJoinListener implements Listener {
	/**
	 * Limits the violation increment to one per chat message; it is reset to 1 after each matching
	 * message.
	 */
	int counter = 1;

	private borcjar plugin;

	public borcserverPlayerJoinListener(borcjar plugin) {
		this.plugin = plugin;
		// Registering in the constructor means creating the listener is enough to activate both
		// handlers.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public synchronized void onPlayerChat(AsyncPlayerChatEvent event) {
		String msg = event.getMessage();
		String setting = plugin.getConfig().getString("Config.blacklist.blacklist_on");
		// This branch runs when the message contains a blacklist entry.
		if (plugin.blacklist.stream().anyMatch(word -> !word.isEmpty() && event.getMessage().contains(word))) {
			if (setting.contains("true")) {
				for (int i = 0; i < plugin.blacklist.size(); i++) {
					String stern = "*";
					// mask every character of the word except the first
					for (int e = 2; e < plugin.blacklist.get(i).length(); e++) {
						stern = stern + "*";
					}
					char[] c = plugin.blacklist.get(i).toCharArray();
					// The entry is used as a regular-expression pattern, and the replacement keeps
					// its first character followed by one star per remaining character, so "abcd"
					// becomes "a***".
					msg = msg.replaceAll(plugin.blacklist.get(i), "" + c[0] + stern);
					setting = plugin.getConfig().getString("Config.blacklist.kick_people_who_violate_rules_against");
					if (setting.contains("true")) {
						// The chat event runs off the main thread, where a kick must happen.
						plugin.getServer().getScheduler().runTask(plugin, () -> event.getPlayer().kickPlayer(plugin.rules));
						// This runs at most once per message, because counter stays at 2 until it
						// is reset after the loop over the blacklist.
						while (counter < 2) {
							int verstoss = Integer
									.parseInt(plugin.getConfig().getString("Config.blacklist.ban." + event.getPlayer().getName()));
							verstoss++;
							System.out.println(
									plugin.message + event.getPlayer().getName() + plugin.message1 + verstoss + plugin.message2);
							plugin.getConfig().set("Config.blacklist.ban." + event.getPlayer().getName(), verstoss);
							plugin.getConfig().options().copyDefaults(true);
							plugin.saveConfig();
							counter++;
						}
					}
				}
			}
			event.setMessage(msg);
			counter = 1;
		}
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		String path1 = "Config.blacklist.ban." + event.getPlayer().getName();
		// Seeding "0" gives first-time players a stored value that the parseInt calls below can
		// read.
		plugin.getConfig().addDefault(path1, "0");
		plugin.getConfig().options().copyDefaults(true);
		plugin.saveConfig();
		// With a threshold of 3, a stored count of 3 or more kicks the player as they join.
		if (Integer.parseInt(plugin.getConfig().getString("Config.blacklist.ban." + event.getPlayer().getName())) >= Integer.parseInt(plugin.getConfig().getString("Config.blacklist.number_of_violations_to_be_banned"))) {
			event.getPlayer().kickPlayer(plugin.banned);
		}
		// Players with no recorded violations get the plain greeting, and the others see their
		// count against the threshold.
		if (plugin.getConfig().getString("Config.blacklist.ban." + event.getPlayer().getName()).equals("0")) {
			event.getPlayer().sendMessage(
					ChatColor.GREEN + plugin.hello + ChatColor.YELLOW + event.getPlayer().getName() + ChatColor.GREEN + plugin.not);
		} else {
			event.getPlayer()
					.sendMessage(ChatColor.GREEN + plugin.hello + ChatColor.YELLOW + event.getPlayer().getName() + ChatColor.RED
							+ plugin.schon + plugin.getConfig().getString("Config.blacklist.ban." + event.getPlayer().getName())
							+ plugin.bei + plugin.getConfig().getString("Config.blacklist.number_of_violations_to_be_banned") + plugin.ban);
		}
	}
}
