// Stand-in for the server's class net.minecraft.world.level.entity.EntityTypeTest.
package net.minecraft.world.level.entity;

/**
 * A record here; the server's EntityTypeTest is an interface.
 */
public record EntityTypeTest<T>(Class<T> clazz) {
    public static <T> EntityTypeTest<T> a(Class<T> clazz) {
        return new EntityTypeTest<>(clazz);
    }

    public T a(Object entity) {
        return clazz.isInstance(entity) ? clazz.cast(entity) : null;
    }
}
