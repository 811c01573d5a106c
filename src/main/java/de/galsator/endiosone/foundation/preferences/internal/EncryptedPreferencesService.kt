/*
 * Keeps preferences in an encrypted SharedPreferences file and exposes them through
 * OnePreferences, using keys unchanged. The file is opened lazily on the first use of preferences.
 * If opening throws GeneralSecurityException, the plain file of the same name is cleared and its
 * XML deleted, then creation is tried once more. A second failure propagates to the caller.
 * Setters and remove write through apply, so they return before the data reaches disk.
 */
package de.galsator.endiosone.foundation.preferences.internal

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import de.galsator.endiosone.foundation.preferences.OnePreferences
import java.io.File
import java.security.GeneralSecurityException

internal class EncryptedPreferencesService(private val applicationContext: Context) : OnePreferences {

    private companion object {
        @Deprecated("Preferences have only to be initialized by the instantiator of this class.")
        const val FILE_NAME = "galsator_one_encrypted_preferences"

        @Deprecated("Master key has only to be initialized by the instantiator of this class.")
        const val MASTER_KEY_ALIAS = "galsator_one_security_master_key"

        @Deprecated("The file path has only to be known by the instantiator of this class.")
        const val SHARED_PREFS_FILE_PATH = "shared_prefs"
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first accesses share one creation; if
     * both attempts throw, nothing is cached and the next access tries again.
     */
    override val preferences: SharedPreferences by lazy {

        try {
            getEncryptedSharedPreferences()
        } catch (e: GeneralSecurityException) {
            Log.e("EncryptedPreferencesService", "Error while creating encrypted preferences", e)
            // Recovery discards every value saved in the encrypted file before the retry.
            clearSharedPreferences(applicationContext)
            getEncryptedSharedPreferences() // second attempt after the stored preferences were cleared
        }

    }

    /**
     * No prefix is added, so every encrypted instance shares one key space in the same file.
     */
    override fun getKeyForId(key: String) = key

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

    /**
     * AES-256-SIV is deterministic, so a given key name always encrypts to the same stored name
     * and lookups by name keep working; values use AES-256-GCM.
     */
    @Synchronized
    private fun getEncryptedSharedPreferences(): SharedPreferences =
        EncryptedSharedPreferences.create(
            FILE_NAME,
            MASTER_KEY_ALIAS,
            applicationContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    private fun clearSharedPreferences(context: Context) {
        // commit is synchronous, so the entries are gone before the file is deleted and before the
        // retry opens it.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().commit()
        // Builds <dataDir>/shared_prefs/<FILE_NAME>.xml, the location where SharedPreferences
        // keeps a named file.
        File(context.applicationInfo.dataDir, "$SHARED_PREFS_FILE_PATH/$FILE_NAME.xml").delete()
    }

}
