/*
 * Picks the NFC icon color from the themed button color states. ENABLED maps to the enabled color,
 * CONNECTED to the active color, and any other status to the disabled color. It returns null when
 * no color state is themed.
 */
package de.galsator.endiosone.oneWidgetSimplyX.ui.fragments.redeem

import androidx.lifecycle.ViewModel

import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.oneWidgetSimplyX.ui.nfc.NFCManager
import de.galsator.endiosone.oneWidgetSimplyX.ui.nfc.NFCStatus

internal class RedeemViewModel(
    private val nfcManager: NFCManager
) : ViewModel() {

    fun getNfcIconColor(): Int? {
        val colorsState = ThemeComponent.attributes.button.colorsState

        return when(nfcManager.getNFCAvailabilityStatus()) {
            NFCStatus.ENABLED -> colorsState?.enabledColor
            NFCStatus.CONNECTED -> colorsState?.activeColor
            else -> colorsState?.disabledColor
        }
    }
}
