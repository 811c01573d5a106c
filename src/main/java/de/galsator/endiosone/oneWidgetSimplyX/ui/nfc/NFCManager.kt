/*
 * Turns an optional NfcAdapter into an NFCStatus: null gives NOT_SUPPORTED, otherwise isEnabled,
 * read fresh on each call, picks ENABLED or NOT_ENABLED.
 */
package de.galsator.endiosone.oneWidgetSimplyX.ui.nfc

import android.nfc.NfcAdapter

class NFCManager(private val nfcAdapter: NfcAdapter?) {
    fun getNFCAvailabilityStatus(): NFCStatus {
        val nfcAdapter = nfcAdapter ?: return NFCStatus.NOT_SUPPORTED
        return if (nfcAdapter.isEnabled) {
            NFCStatus.ENABLED
        } else {
            NFCStatus.NOT_ENABLED
        }
    }
}
