/*
 * Keeps the keys of the incidents the user created in preferences, as one JSON-style string under
 * a single entry.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.data.dataSource

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import de.galsator.endiosone.foundation.preferences.OnePreferences

class UserIncidentKeysDataSource(
    private val preferences: OnePreferences,
    private val gson: Gson,
) {
    /**
     * This reads, modifies and writes the list without de-duplication, so saving an existing key
     * appends it again.
     */
    fun saveKey(key: Int) {
        // Stored as the list's toString form, which getKeys reads back as a JSON array.
        val list = getKeys() + key
        preferences.setString(USER_INCIDENTS_KEY, list.toString())
    }

    fun getKeys(): List<String> {
        val jsonString = preferences.getString(USER_INCIDENTS_KEY, "") ?: ""
        val stringListType = object : TypeToken<List<String>>() {}.type
        // Gson returns null for the empty default, so an unset entry gives an empty list.
        return gson.fromJson(jsonString, stringListType) ?: emptyList()
    }

    private companion object {
        const val USER_INCIDENTS_KEY = "myIncidents"
    }
}
