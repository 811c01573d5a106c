/*
 * Stand-in for the Anyline scanning SDK (io.anyline2, io.anyline), a device SDK with its own licence
 * check that cannot be had here: only the members the meter-reading widgets call. Its licence check
 * refuses every key, as the licence server would refuse a key it does not know, so no scanner ever
 * starts and the widgets go their own licence-error path (manual entry).
 */
package io.anyline2

import android.content.Context
import java.util.Date
import io.anyline2.core.LicenseException

object AnylineSdk {
    @JvmStatic
    fun init(licenseKey: String, context: Context) {
        throw LicenseException("The licence key was refused: ${licenseKey.ifEmpty { "(none)" }}")
    }

    /** Never reached after the refused init; no licence means no expiry date. */
    @JvmStatic
    fun getExpiryDate(): Date = throw LicenseException("No licence")
}
