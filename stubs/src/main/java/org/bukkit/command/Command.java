/* Stand-in for the Bukkit API: the plug-in only passes commands through. */
package org.bukkit.command;

public abstract class Command {
}
