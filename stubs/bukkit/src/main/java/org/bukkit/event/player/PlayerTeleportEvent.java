// Stand-in for the server's class org.bukkit.event.player.PlayerTeleportEvent: its teleport causes.
package org.bukkit.event.player;

import org.bukkit.event.Event;

public class PlayerTeleportEvent extends Event {
    public enum TeleportCause {
        PLUGIN
    }
}
