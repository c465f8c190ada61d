// Stand-in for the Bukkit API's Event, not the real class: what the plugin manager fires.
package org.bukkit.event;

public abstract class Event {
}
