// Stand-in for the server's interface org.bukkit.event.Listener.
package org.bukkit.event;

public interface Listener {
}
