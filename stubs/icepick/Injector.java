// Stands in for Icepick's Injector: the base of the generated $$Icepick classes, and the Helper they read and write the Bundle through.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.Map;

public class Injector {

    public static class Object<T> extends Injector {
        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    /** Puts each value under the generated class's base key plus the field name. */
    public static class Helper {
        private final String baseKey;
        private final Map<String, Bundler<?>> bundlers;

        public Helper(String baseKey, Map<String, Bundler<?>> bundlers) {
            this.baseKey = baseKey;
            this.bundlers = bundlers;
        }

        public int getInt(Bundle state, String key) {
            return state.getInt(key(key));
        }

        public void putInt(Bundle state, String key, int value) {
            state.putInt(key(key), value);
        }

        public boolean getBoolean(Bundle state, String key) {
            return state.getBoolean(key(key));
        }

        public void putBoolean(Bundle state, String key, boolean value) {
            state.putBoolean(key(key), value);
        }

        public <T extends Parcelable> T getParcelable(Bundle state, String key) {
            return state.getParcelable(key(key));
        }

        public void putParcelable(Bundle state, String key, Parcelable value) {
            state.putParcelable(key(key), value);
        }

        private String key(String key) {
            return baseKey + key;
        }
    }
}
