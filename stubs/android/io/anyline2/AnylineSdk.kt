/*
 * Stand-in for the Anyline scanning SDK (io.anyline2, io.anyline), a device SDK with its own licence
 * check that cannot be had here: only the members the meter-reading widgets call. Its licence check
 * refuses every key, as the licence server would refuse a key it does not know, so no scanner ever
 * starts and the widgets go their own licence-error path (manual entry).
 */
package io.anyline2

import android.content.Context
import io.anyline2.core.LicenseException

object AnylineSdk {
    @JvmStatic
    fun init(licenseKey: String, context: Context) {
        throw LicenseException("The licence key was refused: ${licenseKey.ifEmpty { "(none)" }}")
    }

    /** No licence was ever accepted, so there is no expiry date to give. */
    @JvmStatic
    fun getExpiryDate(): java.util.Date = throw LicenseException("No licence")
}
