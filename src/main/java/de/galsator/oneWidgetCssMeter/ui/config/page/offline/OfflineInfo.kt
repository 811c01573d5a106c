/*
 * Turns a tile's offline-page configuration into an OfflineViewState. Eight text values are read
 * once, when the object is built, and kept in private properties. getOfflineViewState then copies
 * them into a view state, so callers never read the configuration keys themselves.
 */
package de.galsator.oneWidgetCssMeter.ui.config.page.offline

import de.galsator.endiosone.foundation.model.tile.TileData

class OfflineInfo(tileData: TileData) {
    companion object {
        private const val OFFLINE_INFO_CTA = "offlineInfoCTA"
        private const val OFFLINE_INFO_DESCRIPTION = "offlineInfoDescription"
        private const val OFFLINE_INFO_DIALOG_CTA_CANCEL = "offlineInfoDialogCTACancel"
        private const val OFFLINE_INFO_DIALOG_CTA_LEAVE = "offlineInfoDialogCTALeave"
        private const val OFFLINE_INFO_DIALOG_DESCRIPTION = "offlineInfoDialogDescription"
        private const val OFFLINE_INFO_DIALOG_HEADLINE = "offlineInfoDialogHeadline"
        private const val OFFLINE_INFO_HEADLINE = "offlineInfoHeadline"
        private const val OFFLINE_INFO_NAV = "offlineInfoNav"
    }

    /**
     * A key missing from the configuration yields an empty string rather than null, matching the
     * view state's empty defaults.
     */
    private val offlineInfoCTA = tileData.configValue(OFFLINE_INFO_CTA).orEmpty()
    private val offlineInfoDescription = tileData.configValue(OFFLINE_INFO_DESCRIPTION).orEmpty()
    private val offlineInfoDialogCTACancel =
        tileData.configValue(OFFLINE_INFO_DIALOG_CTA_CANCEL).orEmpty()
    private val offlineInfoDialogCTALeave =
        tileData.configValue(OFFLINE_INFO_DIALOG_CTA_LEAVE).orEmpty()
    private val offlineInfoDialogDescription =
        tileData.configValue(OFFLINE_INFO_DIALOG_DESCRIPTION).orEmpty()
    private val offlineInfoDialogHeadline =
        tileData.configValue(OFFLINE_INFO_DIALOG_HEADLINE).orEmpty()
    private val offlineInfoHeadline = tileData.configValue(OFFLINE_INFO_HEADLINE).orEmpty()
    private val offlineInfoNav = tileData.configValue(OFFLINE_INFO_NAV).orEmpty()

    /**
     * Each call builds a new view state from the stored texts. The image field is never set here,
     * so it keeps its empty default. For example, an empty configuration yields a state whose
     * fields are all empty strings.
     */
    fun getOfflineViewState() =
        OfflineViewState(
            nav = offlineInfoNav,
            headline = offlineInfoHeadline,
            description = offlineInfoDescription,
            cta = offlineInfoCTA,
            dialogCtaCancel = offlineInfoDialogCTACancel,
            dialogCtaLeave = offlineInfoDialogCTALeave,
            dialogDescription = offlineInfoDialogDescription,
            dialogHeadline = offlineInfoDialogHeadline,
        )
}
