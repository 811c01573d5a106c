/*
 * Device facts used to register this installation with the backend: a stable unique id, the
 * bundle identifier, model, platform and OS version, and the RegistrationInfo built from them.
 */
package de.galsator.endiosone.foundation.device

import de.galsator.endiosone.foundation.device.model.RegistrationInfo

interface DeviceInformation {
    fun getUniqueId(): String
    fun getBundleIdentifier(): String
    fun getDeviceInfo(): String
    fun getPlatform(): String
    fun getVersionName(): String
    fun generateRegistrationInfo(): RegistrationInfo
}
