/*
 * Lists the NFC states; NFCManager only ever returns the last three.
 */
package de.galsator.endiosone.oneWidgetSimplyX.ui.nfc

enum class NFCStatus {
    CONNECTED, ENABLED, NOT_ENABLED, NOT_SUPPORTED
}
