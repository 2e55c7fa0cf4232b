// Stand-in for the server's class org.bukkit.event.entity.CreatureSpawnEvent: its spawn reasons.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class CreatureSpawnEvent extends Event {
    public enum SpawnReason {
        BREEDING,
        CUSTOM
    }
}
