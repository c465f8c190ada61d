// Stand-in for the Bukkit API's Player, not the real one: a player on the console host, whose
// messages and kick are printed with the player's name.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private boolean online = true;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isOnline() {
		return online;
	}

	/** A player who is not online gets nothing. */
	@Override
	public void sendMessage(String message) {
		if (online) {
			System.out.println("[to " + name + "] " + message);
		}
	}

	/** Takes the player offline; a player who is not online cannot be kicked again. */
	public void kickPlayer(String reason) {
		if (online) {
			online = false;
			System.out.println(name + " was kicked: " + reason);
		}
	}
}
