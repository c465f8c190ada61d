// Stand-in for the Bukkit API's Listener, not the real interface: a class whose @EventHandler methods get events.
package org.bukkit.event;

public interface Listener {
}
