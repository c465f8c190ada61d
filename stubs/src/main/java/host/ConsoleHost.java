// Stand-in for a Bukkit server, not the real one: a console host that loads one plug-in jar the way
// a server does and plays players and the console from typed lines.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleHost {
	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() },
				ConsoleHost.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
		Server server = new Server();
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor()
				.newInstance();
		plugin.initialize(server, new File("plugins", (String) description.get("name")));
		plugin.onEnable();

		Map<String, Player> players = new HashMap<>();
		CommandSender console = System.out::println;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			String[] words = line.trim().split("\\s+");
			if (words[0].equals("join") && words.length == 2) {
				Player player = new Player(words[1]);
				players.put(player.getName(), player);
				server.getPluginManager().callEvent(new PlayerJoinEvent(player));
			} else if (words[0].equals("chat") && words.length > 2) {
				Player player = players.get(words[1]);
				if (player == null || !player.isOnline()) {
					System.out.println(words[1] + " is not online");
					continue;
				}
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line.trim().split("\\s+", 3)[2]);
				// Chat events come on a thread of their own, as on a server; tasks wait for the main thread.
				Thread chat = new Thread(() -> server.getPluginManager().callEvent(event));
				chat.start();
				chat.join();
				System.out.println("<" + player.getName() + "> " + event.getMessage());
				// Queued tasks run as soon as the chat line is printed, whereas a Bukkit server
				// runs a task from runTask on its next tick.
				server.getScheduler().runPendingTasks();
			} else if (commands != null && commands.containsKey(words[0])) {
				try {
					if (!plugin.onCommand(console, new Command(words[0]), words[0],
							Arrays.copyOfRange(words, 1, words.length))) {
						// The usage is printed to standard output exactly as plugin.yml holds it,
						// whereas Bukkit sends it to the sender with <command> replaced by the
						// label.
						System.out.println(commands.get(words[0]).get("usage"));
					}
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			} else {
				System.out.println("Lines: join NAME | chat NAME MESSAGE | a command of the plug-in | stop");
			}
		}
		plugin.onDisable();
	}
}
