/*
 * Keeps the user's address, reminder settings and garbage type choices in memory, loaded from
 * OnePreferences when constructed. Callers change the public properties and then call save to
 * write them back under the same keys the init block reads; nothing persists until then. Garbage
 * type lists are stored as Gson JSON strings.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.utils

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.GarbageType
import java.util.ArrayList

class GarbageCalendarUser(private val preferences: OnePreferences) {
    private val logTag: String = "GarbageCalendarUser"

    var street: String = ""
    var postalCode: String = ""
    /**
     * These initial values are replaced in init by stored values or the preference defaults.
     */
    var notificationDaysAhead = 1
    var notificationHour = 1
    var notificationMinute = 1
    var allGarbageTypes: MutableList<GarbageType> = ArrayList()
    var selectedGarbageTypes: MutableList<GarbageType> = ArrayList()
    var hasPushNotifications: Boolean = false

    /**
     * Types without an id are dropped, so this list can be shorter than selectedGarbageTypes.
     */
    val selectedGarbageTypeIdsList: List<Long>
        get() = selectedGarbageTypes.mapNotNull {
            it.id
        }

    init {
        postalCode = preferences.getString("postalcode", "") ?: ""
        street = preferences.getString("street", "") ?: ""
        hasPushNotifications = preferences.getBoolean("notifications", false)
        notificationDaysAhead = preferences.getInt("notification_days_ahead", 1)
        // With no stored value, the hour defaults to HOURS_PER_MIDDAY and the minute to 0.
        notificationHour = preferences.getInt("notification_hour", HOURS_PER_MIDDAY)
        notificationMinute = preferences.getInt("notification_minute", 0)
        allGarbageTypes = getGarbageTypes("all_garbage_types")
        Log.d(logTag, "allGarbageTypes: $allGarbageTypes")
        selectedGarbageTypes = getGarbageTypes("selected_garbage_types")
        Log.d(logTag, "selectedGarbageTypes: $selectedGarbageTypes")
    }

    /**
     * True when either street or postal code is empty; both are needed for an address.
     */
    val hasNoAddress: Boolean
        get() {
            return street.length == 0 || postalCode.length == 0
        }

    private fun getGarbageTypes(key: String): MutableList<GarbageType> {
        // A missing or empty stored string yields an empty list; otherwise the JSON array is
        // parsed into GarbageType objects.
        val rawTypes = preferences.getString(key, "") ?: return ArrayList()
        if (rawTypes.isEmpty()) return ArrayList()
        val listType = TypeToken.getParameterized(
            MutableList::class.java,
            GarbageType::class.java
        ).type
        return Gson().fromJson(rawTypes, listType)
    }

    fun save() {
        preferences.setString("postalcode", postalCode)
        preferences.setString("street", street)
        preferences.setBoolean("notifications", hasPushNotifications)
        preferences.setInt("notification_days_ahead", notificationDaysAhead)
        preferences.setInt("notification_hour", notificationHour)
        preferences.setInt("notification_minute", notificationMinute)
        preferences.setString("all_garbage_types", Gson().toJson(allGarbageTypes))
        preferences.setString("selected_garbage_types", Gson().toJson(selectedGarbageTypes))
    }

    /**
     * Writes all types as the selection straight to preferences without waiting for save, then
     * reads them back so selectedGarbageTypes holds new objects rather than those in
     * allGarbageTypes.
     */
    fun resetSelectedGarbageTypes() {
        preferences.setString("selected_garbage_types", Gson().toJson(allGarbageTypes))
        selectedGarbageTypes = getGarbageTypes("selected_garbage_types")
    }

    companion object {
        private const val HOURS_PER_MIDDAY = 12
    }
}
