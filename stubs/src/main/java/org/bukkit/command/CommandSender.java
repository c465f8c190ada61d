// Stand-in for the Bukkit API's CommandSender, not the real interface: whoever gets a command's messages.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
