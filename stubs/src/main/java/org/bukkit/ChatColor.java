// Stand-in for the Bukkit API's ChatColor, not the real class: only the colours the plug-in uses.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), YELLOW('e'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	/** The colour code as chat text: a section sign and the code letter. */
	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
