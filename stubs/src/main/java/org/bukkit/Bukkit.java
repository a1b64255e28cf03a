/* Stand-in for the Bukkit API: only the members that the plug-in calls. */
package org.bukkit;

import standin.StandInServer;

public final class Bukkit {
    private Bukkit() {
    }

    /** Sends the message to every online player and returns how many received it. */
    public static int broadcastMessage(String message) {
        return StandInServer.current().broadcast(message);
    }
}
