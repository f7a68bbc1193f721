// Stands in for Icepick: saves and restores a screen's @State fields through its generated $$Icepick class (found for the class or its nearest superclass); a screen without one keeps no state through Icepick.
package icepick;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class Icepick {

    private static final Injector.Object<java.lang.Object> NO_STATE = new Injector.Object<>();
    private static final Map<Class<?>, Injector.Object<java.lang.Object>> INJECTORS = new HashMap<>();

    private Icepick() {
    }

    public static <T> void saveInstanceState(T target, Bundle state) {
        injector(target.getClass()).save(target, state);
    }

    public static <T> void restoreInstanceState(T target, Bundle state) {
        injector(target.getClass()).restore(target, state);
    }

    @SuppressWarnings("unchecked")
    private static synchronized Injector.Object<java.lang.Object> injector(Class<?> clazz) {
        Injector.Object<java.lang.Object> injector = INJECTORS.get(clazz);
        if (injector != null) {
            return injector;
        }
        String name = clazz.getName();
        // Names under androidx. also get no injector and no $$Icepick lookup here, while Icepick
        // itself stops its lookup only at names starting with android. or java.
        if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
            injector = NO_STATE;
        } else {
            try {
                Class<?> generated = Class.forName(name + "$$Icepick", true, clazz.getClassLoader());
                injector = (Injector.Object<java.lang.Object>) generated.getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                injector = injector(clazz.getSuperclass());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create the state injector for " + name, e);
            }
        }
        INJECTORS.put(clazz, injector);
        return injector;
    }
}
