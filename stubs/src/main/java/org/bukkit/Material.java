/* Stand-in for the Bukkit API: AIR, and a few item materials for the stand-in server's console. */
package org.bukkit;

public enum Material {
    AIR,
    APPLE,
    BOOK,
    DIAMOND,
    DIAMOND_SWORD,
    STICK,
    STONE
}
