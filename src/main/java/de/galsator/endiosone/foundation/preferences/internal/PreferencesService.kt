/*
 * Implements OnePreferences over a private SharedPreferences file named after the package, with
 * every key namespaced by the WidgetKey value. Each getter, setter, contains and remove call maps
 * the caller's key through getKeyForId and then delegates to the same lazily opened preferences.
 * This lets many instances share one file without collisions.
 */
package de.galsator.endiosone.foundation.preferences.internal

import android.content.Context
import android.content.SharedPreferences
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.preferences.WidgetKey

/**
 * This is the internal service implementation for the preferences.
 * Keys are prefixed with the value of the given [WidgetKey].
 */
internal open class PreferencesService(
    private var widgetKey: WidgetKey<*>,
    val context: Context
) : OnePreferences {

    /**
     * All instances in the process use this one file; only the key prefixes keep their entries
     * apart.
     */
    override val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    /**
     * Delegates to the top-level function below with this instance's widgetKey.
     */
    override fun getKeyForId(key: String): String = getKeyForId(widgetKey, key)

    override fun getFloat(key: String, defaultValue: Float) = preferences.getFloat(getKeyForId(key), defaultValue)

    override fun getBoolean(key: String, defaultValue: Boolean) = preferences.getBoolean(getKeyForId(key), defaultValue)

    override fun getLong(key: String, defaultValue: Long) = preferences.getLong(getKeyForId(key), defaultValue)

    override fun getInt(key: String, defaultValue: Int) = preferences.getInt(getKeyForId(key), defaultValue)

    override fun getString(key: String, default: String) = preferences.getString(getKeyForId(key), default)

    override fun setFloat(key: String, value: Float) = preferences.edit().putFloat(getKeyForId(key), value).apply()

    override fun setBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(getKeyForId(key), value).apply()

    override fun setLong(key: String, value: Long) = preferences.edit().putLong(getKeyForId(key), value).apply()

    override fun setInt(key: String, value: Int) = preferences.edit().putInt(getKeyForId(key), value).apply()

    override fun setString(key: String, value: String) = preferences.edit().putString(getKeyForId(key), value).apply()

    override fun contains(key: String) = preferences.contains(getKeyForId(key))

    override fun remove(key: String) = preferences.edit().remove(getKeyForId(key)).apply()

}

/**
 * Joins the key's value and the caller's key with '#'. For example, WidgetKey.Id(42) and "color"
 * give "42#color", and Foundation("foundation") gives "foundation#color". Id(42) and Type("42")
 * therefore map to the same stored key.
 */
fun <T> getKeyForId(
    widgetKey: WidgetKey<T>,
    key: String
): String = "${widgetKey.value}#$key"
