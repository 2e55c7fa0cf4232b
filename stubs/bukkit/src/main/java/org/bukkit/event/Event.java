// Stand-in for the server's class org.bukkit.event.Event.
package org.bukkit.event;

public abstract class Event {
}
