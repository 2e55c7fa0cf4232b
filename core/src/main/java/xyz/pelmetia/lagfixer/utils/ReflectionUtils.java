package xyz.pelmetia.lagfixer.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.bukkit.Bukkit;

import xyz.pelmetia.lagfixer.LagFixer;

public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /**
     * The first field declared in the class with the given type, made accessible.
     */
    public static Field getPrivateField(Class<?> clazz, Class<?> type) {
        for (Field field : clazz.getDeclaredFields()) {
            if (field.getType() == type) {
                field.setAccessible(true);
                return field;
            }
        }
        throw new IllegalArgumentException("No field of type " + type.getName() + " in " + clazz.getName());
    }

    public static Method getPrivateMethod(Class<?> clazz, String name, Class<?>... parameters) throws NoSuchMethodException {
        Method method = clazz.getDeclaredMethod(name, parameters);
        method.setAccessible(true);
        return method;
    }

    /**
     * Creates this server version's class of the given name, looked up first as
     * nms.v&lt;server version with '_'&gt; (1.20.6 gives v1_20_6), then as nms.&lt;CraftBukkit package&gt;
     * (v1_20_R4). Null, logged, when the version has no such class or it fails to start.
     */
    @SuppressWarnings("unchecked")
    public static <T> T newVersionInstance(LagFixer plugin, String name, Class<?> parameter, Object argument) {
        String craftPackage = Bukkit.getServer().getClass().getPackage().getName();
        List<String> versions = List.of("v" + Bukkit.getBukkitVersion().split("-")[0].replace('.', '_'),
                craftPackage.substring(craftPackage.lastIndexOf('.') + 1));
        for (String version : versions) {
            try {
                Class<?> clazz = Class.forName("xyz.pelmetia.lagfixer.nms." + version + "." + name);
                return (T) clazz.getConstructor(parameter).newInstance(argument);
            } catch (ClassNotFoundException ex) {
                // Not under this name form; the next one is tried.
            } catch (ReflectiveOperationException ex) {
                plugin.printError(ex);
                return null;
            }
        }
        plugin.getLogger().warning("No " + name + " for server version " + Bukkit.getBukkitVersion() + ", it stays unloaded");
        return null;
    }
}
