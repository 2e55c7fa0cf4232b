// Stand-in for the server's class net.minecraft.world.entity.ai.attributes.GenericAttributes.
package net.minecraft.world.entity.ai.attributes;

public record GenericAttributes(double base) {
    public static final GenericAttributes E = new GenericAttributes(10.0D);
}
