/* Stand-in for the Bukkit API (in Bukkit, hasPermission comes from Permissible). */
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    String getName();

    boolean hasPermission(String name);
}
