/*
 * Exposes the device's unique id, resolving DeviceInformation from Koin's root scope.
 */
package de.galsator.endiosone.foundation.components

import de.galsator.endiosone.foundation.device.DeviceInformation
import org.koin.core.context.GlobalContext

object DeviceComponent {

    /**
     * Fetches the Koin context on each call rather than at object initialisation, so loading this
     * object does not need Koin to be started.
     */
    private fun getDeviceInformation(): DeviceInformation {
        val koin = GlobalContext.get()
        return koin.scopeRegistry.rootScope.get()
    }

    fun getDeviceId(): String {
        return getDeviceInformation().getUniqueId()
    }

    // Property forms of the getters above, as the callers read them.
    val deviceId: String
        @JvmName("deviceIdProperty") get() = getDeviceId()
}
