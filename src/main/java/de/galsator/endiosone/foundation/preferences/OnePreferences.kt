/*
 * Key-value store for widget and foundation settings. Implementations map every caller key
 * through getKeyForId before it reaches the backing SharedPreferences.
 */
package de.galsator.endiosone.foundation.preferences

import android.content.SharedPreferences

interface OnePreferences {
    val preferences: SharedPreferences

    fun getKeyForId(key: String): String

    fun getFloat(key: String, defaultValue: Float): Float
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getLong(key: String, defaultValue: Long): Long
    fun getInt(key: String, defaultValue: Int): Int
    fun getString(key: String, default: String): String?

    fun setFloat(key: String, value: Float)
    fun setBoolean(key: String, value: Boolean)
    fun setLong(key: String, value: Long)
    fun setInt(key: String, value: Int)
    fun setString(key: String, value: String)

    fun contains(key: String): Boolean
    fun remove(key: String)
}
