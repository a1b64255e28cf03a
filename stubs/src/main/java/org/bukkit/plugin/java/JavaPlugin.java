/* Stand-in for the Bukkit API: the base class of a plug-in's main class. */
package org.bukkit.plugin.java;

import org.bukkit.command.PluginCommand;

import standin.StandInServer;

public abstract class JavaPlugin {
    public void onLoad() {
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /** The command of this name that the plug-in's plugin.yml declares, or null. */
    public PluginCommand getCommand(String name) {
        return StandInServer.current().getPluginCommand(this, name);
    }
}
