/*
 * Runs a server plugin that keeps a word blacklist in blacklist.txt inside the plugin data folder,
 * plus a config.yml with kick, ban, violation-limit and language settings. onEnable calls
 * loadConfig first, which fills in config defaults and sets the message fields from a German or an
 * English branch. It then creates blacklist.txt if it is missing, reads it into memory and
 * constructs the join listener. The /bsc command edits or shows the file, resets a player's
 * violation count, switches the language or rereads the config. After add and remove, reload()
 * rebuilds the in-memory list from the file so that list and file agree.
 */
package talvito;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin main class, also typed as a Listener; it holds the blacklist and the message texts as
 * public mutable fields that loadConfig and load overwrite.
 */
public class borcjar extends JavaPlugin implements Listener {

	/**
	 * One entry per line of blacklist.txt, kept untrimmed and in file order, blank lines included;
	 * filled in onEnable and rebuilt by reload.
	 */
	public ArrayList<String> blacklist = new ArrayList<String>();
	
	/**
	 * These texts start empty, or with the German defaults for the later ones, and only take real
	 * values once loadConfig or load has run the language branch.
	 */
	public String 
	deaktiviert = "",
	blacklists = "",
	blacklist2 = "",
	error = "", 
	aktive = "",
	rules = "",
	message = "",
	message1 = "",
	message2 = "",
	ban = "",
	banned = "",
	schon = "",
	not = "",
	hello = "",
	bei = "",
	add = "",
	remove = "",
	load = "",
	pardon = "",
	language = "",
	ban_setting = "",
	kick = "",
	reload = "",
	word = "",
	type = "",
	ein = "",
	player = "",
	or = "",
	support = "",
	added = "",
	toblacklist  = " wurde hinzugef\u00fcgt!",
	removed =  " wurde aus der List entfernt.\nDeine neue blacklist.txt:\n",
	yourblacklist = "Deine blacklist.txt: \n",
	unknowncommand = "Du musst ein Spieler sein!",
	reloaderror = "Fehler beim Neuladen",
	reloaded ="Das Plugin wurde erfolgreich neugeladen",
	kickerror ="ACHTUNG: Hinter /bsc kick darf nichts stehen!",
	kicktrue = "Spieler, die gegen die Regeln versto\u00dfen werden jetzt gekickt!",
	kickfalse ="Spieler, die gegen die Regeln versto\u00dfen werden jetzt nicht gekickt!",
	banerror ="ACHTUNG: Hinter /bsc ban darf nichts stehen!",
	bantrue ="Spieler, die gegen die Regeln versto\u00dfen werden jetzt gebannt.",
	banfalse= "Spieler, die gegen die Regeln versto\u00dfen werden nicht mehr gebannt.",
	setlanguage = "Die Sprache wurde auf ",
	gesetzt = " gesetzt.",
	violationsfrom = "Die Regelverst\u00f6\u00dfe von ",
	reset = " wurden zur\u00fcck gesetzt.";
	
	//Plugin gedisabelt
	public void onDisable() {
		//Conole
		System.out.println(deaktiviert);
	}
	//Plugin aktiviert
	public void onEnable() {
		// Must run before anything else here: it sets the console texts printed below, and its
		// saveConfig writes config.yml into the data folder, so the folder exists when
		// blacklist.txt is created.
		loadConfig();
		//Erstellt blacklist.txt
		String f = (getDataFolder() + "/blacklist.txt");
		File file = new File(f);
		// The file is only seeded when it is missing; an existing file, even an empty one, is left
		// untouched.
		if(!file.exists()){			
			System.out.println("[BorcServerRules] Create blacklist.txt");
			try {
				// The two seed words are written in UTF-8, one per line.
				PrintWriter writer = new PrintWriter(f, "UTF-8");
				writer.println("fuck");
				writer.println("idiot");
				writer.close();
			} catch (FileNotFoundException e) {
				// A failure only prints a stack trace and enabling continues; the read below then
				// finds no file and the list stays without entries.
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		//Blacklist einlesen
		try{
		    // FileReader uses the platform default charset, while the seed file above is written
		    // as UTF-8.
		    FileReader fileReader = new FileReader(getDataFolder() + "/blacklist.txt");
		    
		    BufferedReader bufferedReader = new BufferedReader(fileReader);
		    String line = null;
		    // Each line becomes one entry without trimming: a file holding "a", an empty line and
		    // "b" gives three entries, the middle one empty.
		    while ((line = bufferedReader.readLine()) != null){
		        blacklist.add(line);
		    }
		    bufferedReader.close();
		}catch(IOException ex){
		    // A read error keeps whatever lines were added before it and lets enabling go on.
		    ex.printStackTrace();
		}
		//Konsolenausgabe
		System.out.println(blacklists + blacklist.size() + blacklist2 + blacklist);
		System.out.println("[BorcServerRules] Plugin by Dev42!");
		System.out.println("[BorcServerRules] Homepage www.pluginteam.example!");
		System.out.println(aktive);
		// Runs last, after the texts and the blacklist are in place.
		registerEvent();
		}
	//Eigene Methode; erstellt Config.blacklist.kick_people_who_violate_rules_against, Config.blacklist.blacklist_on, Config.blacklist.ban_people_on, Config.blacklist.number_of_violations_to_be_banned, language und setzt die Texte.
	private void loadConfig(){
		// addDefault only supplies values for keys that config.yml lacks. copyDefaults(true)
		// followed by saveConfig writes them into the file, so a fresh install gets the string
		// "true" for the three switches, "3" as the limit and "en" as the language, while values
		// already set stay.
		String path1="Config.blacklist.kick_people_who_violate_rules_against";
		getConfig().addDefault(path1, "true");
		path1 = "Config.blacklist.blacklist_on";
		getConfig().addDefault(path1, "true");
		path1 = "Config.blacklist.ban_people_on";
		getConfig().addDefault(path1, "true");
		path1 = "Config.blacklist.number_of_violations_to_be_banned";
		getConfig().addDefault(path1, "3");
		path1 = "language";
		getConfig().addDefault(path1, "en");
		getConfig().options().copyDefaults(true);
		saveConfig();

		// The contains test means any code holding "de", such as "de_DE", selects German;
		// everything else, including the default "en", falls to the English branch.
		if (getConfig().getString("language").contains("de")){
			deaktiviert = "[BorcsServerRules] Plugin deaktiviert!";
			blacklists = "[BorcsServerRules] Die Blacklist wurde geladen. Sie beinhaltet ";
			blacklist2 = " Woerter: ";
			error = "[BorcsServerRules] Error: ";
			aktive = "[BorcsServerRules] Plugin v1.0 aktiviert!";
			rules = "Du hast gegen die Serverregeln versto\u00dfen";
			message = "Der Spieler ";
			message1 = " hat jetzt ";
			message2 = " Regelverstoss/Regelverstoesse!";
			banned = "Weil du gegen die Regeln versto\u00dfen hast, darfst du nicht mehr auf diesen Server!";
			hello = "Hallo ";
			not = ". Du hast noch keine Regelverst\u00f6\u00dfe";
			schon = ". Du hast schon ";
			bei = " Regelverst\u00f6\u00dfe. Bei ";
			ban = " Regelverst\u00f6\u00dfen wirst du gebannt!";
			add = "/bsc add [Wort] - Hinzuf\u00fcgen von W\u00f6rtern zur blacklist";
			remove = "/bsc remove [Wort] - Entfernen von W\u00f6rtern der blacklist";
			load = "/bsc load - Zeigt die W\u00f6rter der blacklist";
			pardon = "/bsc pardon [Spieler] - Entbannen von Spielern";
			language = "/bsc setlanguage [de oder en] - Wahl der Sprache";
			ban_setting = "/bsc ban - Bannen von Spielern, die gegen die Regeln versto\u00dfen ein/aus";
			kick = "/bsc kick - Kicken von Spielern, die gegen die Regeln versto\u00dfen ein/aus";
			reload = "/bsc reload - L\u00e4dt das Plugin neu";
			type = "ERROR: Bitte gebe ";
			ein = "ein!";
			word = "Wort";
			player = "Spieler";
			or = "oder";
			support = "Nicht unterst\u00fctzer Sprachcode! ";
			added = "";
			toblacklist  = " wurde hinzugef\u00fcgt!";
			removed =  " wurde aus der List entfernt.\nDeine neue blacklist.txt:\n";
			yourblacklist = "Deine blacklist.txt: \n";
			unknowncommand = "Du musst ein Spieler sein!";
			reloaderror = "Fehler beim Neuladen";
			reloaded ="Das Plugin wurde erfolgreich neugeladen";
			kickerror ="ACHTUNG: Hinter /bsc kick darf nichts stehen!";
			kicktrue = "Spieler, die gegen die Regeln versto\u00dfen werden jetzt gekickt!";
			kickfalse ="Spieler, die gegen die Regeln versto\u00dfen werden jetzt nicht gekickt!";
			banerror ="ACHTUNG: Hinter /bsc ban darf nichts stehen!";
			bantrue ="Spieler, die gegen die Regeln versto\u00dfen werden jetzt gebannt.";
			banfalse= "Spieler, die gegen die Regeln versto\u00dfen werden nicht mehr gebannt.";
			setlanguage = "Die Sprache wurde auf ";
			gesetzt = " gesetzt.";
			violationsfrom = "Die Regelverst\u00f6\u00dfe von ";
			reset = " wurden zur\u00fcck gesetzt.";
			
		}else{
			deaktiviert = "[BorcsServerRules] Plugin disabled!";
			blacklists = "[BorcsServerRules] The Blacklist was loaded. It includes ";
			blacklist2 = " words: ";
			error = "[BorcsServerRules] Error: ";
			aktive = "[BorcsServerRules] Plugin v1.0 enabled!";
			rules = "You have offended the server rules";
			message = "The player ";
			message1 = " has now ";
			message2 = " rule violations!";
			banned = "Because you have broken the rules, you are no longer allowed to this server!";
			hello = "Hello ";
			not = ". You do not have any rule violations";
			schon = ". You have already ";
			bei = " rule violations. At ";
			ban = " rule violations the server will ban you!";
			add = "/bsc add [word] - Add a word to blacklist";
			remove = "/bsc remove [word] - Remove a word from blacklist";
			load = "/bsc load - Shows the words from blacklist";
			pardon = "/bsc pardon [player] - Reset the violotians from player";
			language = "/bsc setlanguage [de or en] - Choose a language";
			ban_setting = "/bsc ban - Ban people who violate the rules on/off";
			kick = "/bsc kick - Kick player who violate the rules on/off";
			reload = "/bsc reload - Reload plugin";
			type = "ERROR: Please type ";
			ein = "!";
			word = "word";
			player = "player";
			or = "or";
			support = "Unsupported languagecode! ";
			added = "Added ";
			toblacklist  = " to blacklist";
			removed =  " was removed from blacklist.\nYour new blacklist.txt:\n";
			yourblacklist = "Your blacklist.txt: \n";
			unknowncommand = "You have to be a player!";
			reloaderror = "Failed to reload";
			reloaded ="The plugin was successfully reloaded!";
			kickerror ="NOTE: Behind /bsc kick nothing can stand!";
			kicktrue = "Players who violate the rules kicked now!";
			kickfalse ="Players who violate the rules wont be kicked now!";
			banerror ="NOTE: Behind /bsc ban nothing can stand!";
			bantrue ="Players who violate the rules kicked now!";
			banfalse= "Players who violate the rules wont be kicked now!";
			setlanguage = "The language was set to ";
			gesetzt = "";
			violationsfrom = "The violations from ";
			reset = " was reset.";
		}
	}
	/**
	 * Set by registerEvent to the listener built with this plugin.
	 */
	private borcserverPlayerJoinListener listener;
	//Eigene methode
	public void registerEvent(){
		// Each call creates a new instance given this plugin and replaces the stored reference.
		listener = new borcserverPlayerJoinListener(this); 
	}
	//Eigene Methode; erstellt Config.blacklist.kick_people_who_violate_rules_against, Config.blacklist.blacklist_on, Config.blacklist.ban_people_on, Config.blacklist.number_of_violations_to_be_banned, language und setzt die Texte.
		public void load(){
			// Same default handling and language choice as loadConfig; setlanguage calls this one.
			// Its help texts name /bsc setting_ban and setting_kick, and its unknown-command texts
			// read "Unknown Command" rather than the player-only text.
			String path1="Config.blacklist.kick_people_who_violate_rules_against";
			getConfig().addDefault(path1, "true");
			path1 = "Config.blacklist.blacklist_on";
			getConfig().addDefault(path1, "true");
			path1 = "Config.blacklist.ban_people_on";
			getConfig().addDefault(path1, "true");
			path1 = "Config.blacklist.number_of_violations_to_be_banned";
			getConfig().addDefault(path1, "3");
			path1 = "language";
			getConfig().addDefault(path1, "en");
			getConfig().options().copyDefaults(true);
			saveConfig();

			// Same contains rule as loadConfig: any code holding "de" picks German.
			if (getConfig().getString("language").contains("de")){
				deaktiviert = "[BorcsServerRules] Plugin deaktiviert!";
				blacklists = "[BorcsServerRules] Die Blacklist wurde geladen. Sie beinhaltet ";
				blacklist2 = " Woerter: ";
				error = "[BorcsServerRules] Error: ";
				aktive = "[BorcsServerRules] Plugin v1.0 aktiviert!";
				rules = "Du hast gegen die Serverregeln versto\u00dfen";
				message = "Der Spieler ";
				message1 = " hat jetzt ";
				message2 = " Regelverstoss/Regelverstoesse!";
				banned = "Weil du gegen die Regeln versto\u00dfen hast, darfst du nicht mehr auf diesen Server!";
				hello = "Hallo ";
				not = ". Du hast noch keine Regelverst\u00f6\u00dfe";
				schon = ". Du hast schon ";
				bei = " Regelverst\u00f6\u00dfe. Bei ";
				ban = " Regelverst\u00f6\u00dfen wirst du gebannt!";
				add = "/bsc add [Wort] - Hinzuf\u00fcgen von W\u00f6rtern zur blacklist";
				remove = "/bsc remove [Wort] - Entfernen von W\u00f6rtern der blacklist";
				load = "/bsc load - Zeigt die W\u00f6rter der blacklist";
				pardon = "/bsc pardon [Spieler] - Entbannen von Spielern";
				language = "/bsc setlanguage [de oder en] - Wahl der Sprache";
				ban_setting = "/bsc setting_ban - Bannen von Spielern, die gegen die Regeln versto\u00dfen ein/aus";
				kick = "/bsc setting_kick - Kicken von Spielern, die gegen die Regeln versto\u00dfen ein/aus";
				reload = "/bsc reload - L\u00e4dt das Plugin neu";
				type = "ERROR: Bitte gebe ";
				ein = "ein!";
				word = "Wort";
				player = "Spieler";
				or = "oder";
				support = "Nicht unterst\u00fctzer Sprachcode! ";
				added = "";
				toblacklist  = " wurde hinzugef\u00fcgt!";
				removed =  " wurde aus der Liste entfernt.\nDeine neue blacklist.txt:\n";
				yourblacklist = "Deine blacklist.txt: \n";
				unknowncommand = "Unbekannter Befehl!";
				reloaderror = "Fehler beim Neuladen";
				reloaded ="Das Plugin wurde erfolgreich neugeladen";
				kickerror ="ACHTUNG: Hinter /bsc kick darf nichts stehen!";
				kicktrue = "Spieler, die gegen die Regeln versto\u00dfen werden jetzt gekickt!";
				kickfalse ="Spieler, die gegen die Regeln versto\u00dfen werden jetzt nicht gekickt!";
				banerror ="ACHTUNG: Hinter /bsc ban darf nichts stehen!";
				bantrue ="Spieler, die gegen die Regeln versto\u00dfen werden jetzt gebannt.";
				banfalse= "Spieler, die gegen die Regeln versto\u00dfen werden nicht mehr gebannt.";
				setlanguage = "Die Sprache wurde auf ";
				gesetzt = " gesetzt.";
				violationsfrom = "Die Regelverst\u00f6\u00dfe von ";
				reset = " wurden zur\u00fcck gesetzt.";
				
			}else{
				deaktiviert = "[BorcsServerRules] Plugin disabled!";
				blacklists = "[BorcsServerRules] The Blacklist was loaded. It includes ";
				blacklist2 = " words: ";
				error = "[BorcsServerRules] Error: ";
				aktive = "[BorcsServerRules] Plugin v1.0 enabled!";
				rules = "You have offended the server rules";
				message = "The player ";
				message1 = " has now ";
				message2 = " rule violations!";
				banned = "Because you have broken the rules, you are no longer allowed to this server!";
				hello = "Hello ";
				not = ". You do not have any rule violations";
				schon = ". You have already ";
				bei = " rule violations. At ";
				ban = " rule violations the server will ban you!";
				add = "/bsc add [word] - Add a word to blacklist";
				remove = "/bsc remove [word] - Remove a word from blacklist";
				load = "/bsc load - Shows the words from blacklist";
				pardon = "/bsc pardon [player] - Reset the violotians from player";
				language = "/bsc setlanguage [de or en] - Choose a language";
				ban_setting = "/bsc setting_ban - Ban people who violate the rules on/off";
				kick = "/bsc setting_kick - Kick player who violate the rules on/off";
				reload = "/bsc reload - Reload plugin";
				type = "ERROR: Please type ";
				ein = "!";
				word = "word";
				player = "player";
				or = "or";
				support = "Unsupported languagecode! ";
				added = "Added ";
				toblacklist  = " to blacklist";
				removed =  " was removed from blacklist.\nYour new blacklist.txt:\n";
				yourblacklist = "Your blacklist.txt: \n";
				unknowncommand = "Unknown Command!";
				reloaderror = "Failed to reload";
				reloaded ="The plugin was successfully reloaded!";
				kickerror ="NOTE: Behind /bsc kick nothing can stand!";
				kicktrue = "Players who violate the rules kicked now!";
				kickfalse ="Players who violate the rules wont be kicked now!";
				banerror ="NOTE: Behind /bsc ban nothing can stand!";
				bantrue ="Players who violate the rules kicked now!";
				banfalse= "Players who violate the rules wont be kicked now!";
				setlanguage = "The language was set to ";
				gesetzt = "";
				violationsfrom = "The violations from ";
				reset = " was reset.";
			
		}
	}
		/**
		 * Rebuilds the in-memory list from blacklist.txt. The file is opened before the clear, so
		 * if it can't be opened an exception is thrown first and the old entries stay.
		 */
		public void reload(){
			try{
			    FileReader fileReader = new FileReader(getDataFolder() + "/blacklist.txt");
			    
			    BufferedReader bufferedReader = new BufferedReader(fileReader);
			    String line = null;
			    //Alte Eintraege verwerfen, damit die Datei den Stand bestimmt
			    blacklist.clear();
			    // Same line rule as onEnable: each line, blank or not, becomes one untrimmed
			    // entry.
			    while ((line = bufferedReader.readLine()) != null){
			        blacklist.add(line);
			    }
			    bufferedReader.close();
			}catch(IOException ex){
			    ex.printStackTrace();
			}
		}
	/**
	 * Dispatches /bsc by its first argument in a fixed order, mostly with contains, so the first
	 * matching branch wins: "helpme" goes to help and "readd" to add. A handled branch returns
	 * true; an unknown sub-command sends the unknown-command text and falls through to return
	 * false, which Bukkit answers with the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("bsc")) {
			//Hilfe
			if (args.length == 0 || args[0].contains("help")){
				sender.sendMessage(ChatColor.RED + "\n------------BorcServerRules------------");
				sender.sendMessage(ChatColor.GREEN + "         Homepage: pluginteam.example");
				sender.sendMessage(ChatColor.GREEN + "   ---------- BY DEV42 ----------   ");
				sender.sendMessage(ChatColor.YELLOW + "------------------------------------------------------");
				// Six command texts are listed; the ban and kick toggle texts are set by the
				// language code but not sent here.
				sender.sendMessage(ChatColor.YELLOW + add);
		        sender.sendMessage(ChatColor.YELLOW + remove);
		        sender.sendMessage(ChatColor.YELLOW + load);
		        sender.sendMessage(ChatColor.YELLOW + pardon);
		        sender.sendMessage(ChatColor.YELLOW + language);
		        sender.sendMessage(ChatColor.YELLOW + reload);
		        return true;
			}
			//Fuegt ein Wort zur blacklist.txt hinzu
			else if (args[0].contains("add")) {
				//Speicherzugriff
				String f = (getDataFolder() + "/blacklist.txt");
				// Only args[1] is written, so "/bsc add bad word" adds just "bad"; a missing or
				// empty second argument gets the usage text.
				if(args.length > 1 && !args[1].isEmpty()){
					try {
					    File text = new File(f);
					    // FileWriter with append true adds at the end, and the trailing newline
					    // keeps each word on its own line for readLine in reload.
					    Writer output = new BufferedWriter(new FileWriter(text,true));
					    output.append(args[1] + "\n");
					    output.close();
					    sender.sendMessage(ChatColor.GREEN + added +ChatColor.YELLOW + args[1] + ChatColor.GREEN + toblacklist);
					    // Runs after close, so the reread sees the newly written line.
					    reload();
					} catch (IOException e) {
						// A write failure shows the usage text, not the exception.
						sender.sendMessage(ChatColor.RED + type + "/bsc add [" + word +"]" + ein);

					}

				}else{
					sender.sendMessage(ChatColor.RED + type + "/bsc add [" + word +"]" + ein);
				}
				return true;
		    }
			//Entfernt ein Wort aus der blacklist.txt
			else if (args[0].contains("remove")) {
				//Speicherzugriff
				File file = new File (getDataFolder() + "/blacklist.txt");
				if(args.length > 1 && !args[1].isEmpty()){
					try {
						// Order matters: removeWord rewrites the file, the rewritten file is then
						// read back for the message, and reload brings memory in line with it.
						removeWord(args[1]);
						sender.sendMessage(ChatColor.YELLOW + args[1] + ChatColor.GREEN + removed +ChatColor.YELLOW + deserializeString(file));
						reload();
					} catch (IOException e) {
						// Unlike add, a failure here reports the exception message to the sender.
						e.printStackTrace();
						sender.sendMessage(ChatColor.RED + error + e.getMessage());
					}

				}else{
					sender.sendMessage(ChatColor.RED + type + "/bsc remove [" + word +"]" + ein);
				}
				return true;
		    }
			//Zeigt den Inhalt der blacklist.txt
			else if (args[0].equalsIgnoreCase("load")) {
				//Speicherzugriff
				File file = new File (getDataFolder() + "/blacklist.txt");
				// Any failure, a missing file included, produces a bare ERROR with no detail.
				try {
					sender.sendMessage(ChatColor.GREEN + yourblacklist + ChatColor.YELLOW + deserializeString(file));
				} catch(Exception e){
					sender.sendMessage(ChatColor.RED + "ERROR");
				}
				return true;
		    }
			//Setzt die Regelverstoesse eines Spielers zurueck
			else if (args[0].contains("pardon")){
				//Syntax
				if(args.length > 1 && !args[1].isEmpty()){
					//Vorgang
					// The count is stored as the string "0" under the player's name.
					getConfig().set("Config.blacklist.ban." +args[1], "0");
					// Written to disk at once so the reset survives a restart; the name is used as
					// typed as the last key part, so "/bsc pardon Steve" sets
					// Config.blacklist.ban.Steve.
					saveConfig();
					sender.sendMessage(ChatColor.GREEN + violationsfrom +ChatColor.YELLOW + args[1] + ChatColor.GREEN + reset);
				}else{
					sender.sendMessage(ChatColor.RED + type + "/bsc pardon [" + player +"]" + ein);
				}				
				return true;
			}
			//Setzt die Sprache
			else if (args[0].contains("setlanguage")){
				//Syntax
				if (args.length > 1 && (args[1].equals("de") || args[1].equals("en"))){
					//Vorgang
					// The language is set in memory before load runs, so load reads the new code,
					// switches the texts and saves the config.
					getConfig().set("language", args[1]);
					// The confirmation is sent before load switches the texts, so it is still in
					// the old language: going from en to de sends "The language was set to de"
					// followed by English's empty gesetzt.
					sender.sendMessage(ChatColor.GREEN + setlanguage +ChatColor.YELLOW + args[1] + ChatColor.GREEN + gesetzt);
					load();
				}else{
					// Reached for a missing argument or any code other than exactly "de" or "en";
					// the comparison is case-sensitive, so "DE" is rejected.
					sender.sendMessage(ChatColor.RED + support + type+"/bsc" + " language [" +ChatColor.GREEN + "de" + ChatColor.RED + or + ChatColor.GREEN + "en");
				}
				return true;
			}
			else if (args[0].contains("reload")){
				//Vorgang
				try{
				// reloadConfig rereads config.yml from disk, then loadConfig re-adds defaults,
				// saves and resets the texts; this branch does not call reload(), so the in-memory
				// blacklist keeps its entries.
				reloadConfig();
				loadConfig();
				sender.sendMessage(ChatColor.GREEN + reloaded);
				}catch(Exception e){
					// The error text is sent without a color prefix.
					sender.sendMessage(reloaderror);
				}
				return true;
			}
			else {
				sender.sendMessage(ChatColor.RED + unknowncommand);
		       }
		}
		// Also returned for any command name other than bsc.
		return false;
	}
	//Liest eine Datei komplett als String ein
	public static String deserializeString(File file) throws IOException {
		// Reads the whole file in chunks of up to 4096 chars with the default charset; read
		// returns -1 at the end, which ends the loop, and an empty file yields "".
		char[] chr = new char[4096]; // 4K at a time
		StringBuffer buf = new StringBuffer();
		FileReader reader = new FileReader(file);
		try {
		    int len;
		    while ((len = reader.read(chr)) > 0) {
		        buf.append(chr, 0, len);
		    }
		} finally {
		    // The finally block closes the reader even when a read throws.
		    reader.close();
		}
		return buf.toString();
		}
	//Loescht Worte aus der blacklist.txt
	@SuppressWarnings("resource")
	public void removeWord(String lineToRemove) throws IOException
    {
		// Copies every line whose trimmed form is not equal to lineToRemove into a temp file. The
		// test is case-sensitive and exact, so all duplicates go, and " bad " is removed by "bad"
		// while "Bad" is kept. With no match the file is rewritten unchanged.
		File inputFile = new File(getDataFolder() + "/blacklist.txt");
        // A relative path, so the temp file is resolved against the process working directory, not
        // the data folder.
        File tempFile = new File("TempWordlist.txt");
		BufferedReader reader = new BufferedReader(new FileReader(inputFile));
		BufferedWriter writer = new BufferedWriter(new FileWriter(tempFile));
		String currentLine;

		while((currentLine = reader.readLine()) != null) {
		    // trim whitespace when comparing with lineToRemove
		    String trimmedLine = currentLine.trim();
		    if(trimmedLine.equals(lineToRemove)) continue;
		    // Kept lines are written untrimmed, each ending in \n.
		    writer.write(currentLine+"\n");
		}
		// Both streams are closed before the move so the writer's buffer is flushed and the temp
		// file is complete when it replaces the list.
		writer.close(); 
		reader.close(); 
		// Moving the temp file onto blacklist.txt replaces the old list with the filtered one, and
		// a failed move throws.
		Files.move(tempFile.toPath(), inputFile.toPath(), StandardCopyOption.REPLACE_EXISTING);

}
	

}
