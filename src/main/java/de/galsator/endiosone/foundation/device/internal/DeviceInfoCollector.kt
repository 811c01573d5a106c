/*
 * Gathers device facts for DeviceInformation and bundles them with the stored push token and the
 * configured configId into a RegistrationInfo. The unique id is created once as a random UUID and
 * kept in private SharedPreferences, so it stays stable across launches.
 */
package de.galsator.endiosone.foundation.device.internal

import android.content.Context
import android.os.Build
import de.galsator.endiosone.foundation.device.DeviceInformation
import de.galsator.endiosone.foundation.device.model.PushTokenStore
import de.galsator.endiosone.foundation.device.model.RegistrationInfo
import java.util.UUID

/**
 * This implementation collects device relevant information from the device.
 */
internal class DeviceInfoCollector(
    private val context: Context,
    private val pushTokenStore: PushTokenStore,
    private val configId: String
) : DeviceInformation {

    /**
     * The internal key-value-store identifier for this value.
     */
    private val keyId = "id"

    private val filename = "internal"

    /**
     * Synchronized so two first callers cannot each create and store a different UUID; commit
     * writes synchronously, so the id is persisted before it is returned.
     */
    @Synchronized
    override fun getUniqueId(): String {
        val preferences = context.getSharedPreferences(filename, Context.MODE_PRIVATE)

        return preferences.getString(keyId, null) ?: run {
            val id = UUID.randomUUID().toString()

            preferences.edit().putString(keyId,id).commit()
            id
        }
    }

    override fun getBundleIdentifier(): String {
        // Removes every ".debug", e.g. com.example.app.debug becomes com.example.app.
        return context.packageName.replace(".debug", "")
    }

    override fun getDeviceInfo(): String {
        return "${Build.MODEL} ${Build.MANUFACTURER}"
    }

    override fun getPlatform(): String {
        /**
         * The plattform this application is running on, for example iOS
         */
        return "ANDROID"
    }

    override fun getVersionName(): String {
        return Build.VERSION.RELEASE
    }

    /**
     * deviceInfo receives the model and manufacturer string and osInfo the Android release; the
     * token is null when readToken returns null.
     */
    override fun generateRegistrationInfo(): RegistrationInfo {
        return RegistrationInfo(
            platform = getPlatform(),
            osInfo = getVersionName(),
            deviceInfo = getDeviceInfo(),
            deviceIdentifier = getUniqueId(),
            pushNotificationToken = pushTokenStore.readToken()?.pushNotificationToken,
            activeConfigurationId = configId,
        )
    }
}
