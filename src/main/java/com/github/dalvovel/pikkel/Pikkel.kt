package com.github.dalvovel.pikkel

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Instance state kept in one bundle. Each `var x by state(initial)` lives in pikkelBundle under
 * its property name; saveInstanceState copies that bundle into the outgoing state, and
 * restoreInstanceState copies it back, so the values survive recreation.
 */
interface Pikkel {
    val pikkelBundle: Bundle

    /**
     * Until the property is first set, it reads as initial. The initial value is put into the
     * bundle on the first read, so changes made inside a mutable initial object are saved too.
     */
    fun <T> state(initial: T): ReadWriteProperty<Pikkel, T> = object : ReadWriteProperty<Pikkel, T> {
        override fun getValue(thisRef: Pikkel, property: KProperty<*>): T {
            val bundle = thisRef.pikkelBundle
            if (!bundle.containsKey(property.name)) {
                putValue(bundle, property.name, initial)
            }
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            return bundle.get(property.name) as T
        }

        override fun setValue(thisRef: Pikkel, property: KProperty<*>, value: T) {
            putValue(thisRef.pikkelBundle, property.name, value)
        }
    }

    /**
     * A null bundle (first creation) leaves every property at its current value.
     */
    fun restoreInstanceState(savedInstanceState: Bundle?) {
        val saved = savedInstanceState?.getBundle(KEY) ?: return
        saved.classLoader = javaClass.classLoader
        pikkelBundle.putAll(saved)
    }

    fun saveInstanceState(outState: Bundle) {
        outState.putBundle(KEY, Bundle(pikkelBundle))
    }

    companion object {
        const val KEY = "com.github.dalvovel.pikkel.Pikkel"

        private fun putValue(bundle: Bundle, key: String, value: Any?) {
            when (value) {
                null -> bundle.putString(key, null)
                is Boolean -> bundle.putBoolean(key, value)
                is Byte -> bundle.putByte(key, value)
                is Char -> bundle.putChar(key, value)
                is Short -> bundle.putShort(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Float -> bundle.putFloat(key, value)
                is Double -> bundle.putDouble(key, value)
                is String -> bundle.putString(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is Serializable -> bundle.putSerializable(key, value)
                else -> throw IllegalArgumentException(
                    "state '$key' of type ${value.javaClass.name} cannot be kept in a Bundle")
            }
        }
    }
}
