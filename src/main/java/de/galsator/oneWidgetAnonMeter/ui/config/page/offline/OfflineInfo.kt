/*
 * Turns a tile's configuration into the texts of the offline page and of its leave dialog. All
 * eight values are read from TileData.configValue when the object is built, and each falls back to
 * an empty string. They do not change afterwards. getOfflineViewState copies them into an
 * OfflineViewState, so a configuration that changes after construction needs a new OfflineInfo.
 */
package de.galsator.oneWidgetAnonMeter.ui.config.page.offline

import de.galsator.endiosone.foundation.model.tile.TileData

class OfflineInfo(tileData: TileData) {

    private val offlineInfoNav: String = tileData.configValue(OFFLINE_INFO_NAV) ?: ""
    private val offlineInfoHeadline: String = tileData.configValue(OFFLINE_INFO_HEADLINE) ?: ""
    private val offlineInfoDescription: String = tileData.configValue(OFFLINE_INFO_DESCRIPTION) ?: ""
    private val offlineInfoCTA: String = tileData.configValue(OFFLINE_INFO_CTA) ?: ""
    private val offlineInfoDialogHeadline: String =
        tileData.configValue(OFFLINE_INFO_DIALOG_HEADLINE) ?: ""
    private val offlineInfoDialogDescription: String =
        tileData.configValue(OFFLINE_INFO_DIALOG_DESCRIPTION) ?: ""
    private val offlineInfoDialogCTALeave: String =
        tileData.configValue(OFFLINE_INFO_DIALOG_CTA_LEAVE) ?: ""
    private val offlineInfoDialogCTACancel: String =
        tileData.configValue(OFFLINE_INFO_DIALOG_CTA_CANCEL) ?: ""

    /**
     * Builds a new state from the stored strings on every call. image is never set here, so it
     * keeps its empty default. Named arguments match each field to its parameter even though the
     * parameters are in a different order.
     */
    fun getOfflineViewState(): OfflineViewState {
        return OfflineViewState(
            nav = offlineInfoNav,
            headline = offlineInfoHeadline,
            description = offlineInfoDescription,
            cta = offlineInfoCTA,
            dialogHeadline = offlineInfoDialogHeadline,
            dialogDescription = offlineInfoDialogDescription,
            dialogCtaLeave = offlineInfoDialogCTALeave,
            dialogCtaCancel = offlineInfoDialogCTACancel,
        )
    }

    companion object {
        private const val OFFLINE_INFO_NAV = "offlineInfoNav"
        private const val OFFLINE_INFO_HEADLINE = "offlineInfoHeadline"
        private const val OFFLINE_INFO_DESCRIPTION = "offlineInfoDescription"
        private const val OFFLINE_INFO_CTA = "offlineInfoCTA"
        private const val OFFLINE_INFO_DIALOG_HEADLINE = "offlineInfoDialogHeadline"
        private const val OFFLINE_INFO_DIALOG_DESCRIPTION = "offlineInfoDialogDescription"
        private const val OFFLINE_INFO_DIALOG_CTA_CANCEL = "offlineInfoDialogCTACancel"
        private const val OFFLINE_INFO_DIALOG_CTA_LEAVE = "offlineInfoDialogCTALeave"
    }
}
