/*
 * Keeps one random UUID in a shared-preferences store. getUUID returns the saved value. When the
 * value is absent or empty, it generates a new one and stores it asynchronously through apply.
 */
package io.anyline2

import java.util.UUID

internal class ManagesUUIDImpl : ManagesUUID {

    override fun createUUID(): String? {
        val editor =
            SharedPreferencesProvider.provideSharePreferences(KEY_ANYLINE_UUID).edit()
        val uuid = UUID.randomUUID().toString()
        editor.putString(KEY_UUID, uuid)
        editor.apply()
        return uuid
    }

    override fun getUUID(): String? {
        val sharePreferences =
            SharedPreferencesProvider.provideSharePreferences(KEY_ANYLINE_UUID)
        var uuid = sharePreferences.getString(KEY_UUID, "")
        // An empty stored string is treated like a missing one and replaced.
        if (uuid.isNullOrEmpty()) {
            uuid = createUUID()
        }
        return uuid
    }

    internal companion object {
        private const val KEY_ANYLINE_UUID = "anyline.uuid"
        private const val KEY_UUID = "uuid"
    }
}
