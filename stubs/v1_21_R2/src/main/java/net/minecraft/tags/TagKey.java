// Stand-in for the server's class net.minecraft.tags.TagKey.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;

public class TagKey<T> {
    public final Set<T> values = new HashSet<>();
}
