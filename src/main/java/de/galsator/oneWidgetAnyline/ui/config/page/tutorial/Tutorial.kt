/*
 * Builds the tutorial page setup for a scan mode by choosing a key suffix and reading the
 * headline, text and tip values under keys built from it.
 */
package de.galsator.oneWidgetAnyline.ui.config.page.tutorial

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.oneWidgetAnylineShared.domain.models.OneScanMode

class Tutorial(private val tileData: TileData) {

    fun getTutorialConfigByScanModel(scanMode: OneScanMode): TutorialConfig {
        // METER gets suffix 3, so the keys read are navBarTutorial3, tutorial3Title,
        // tutorial3Text, tip3Text and tip3Image; every other mode uses TIP_1.
        val type: String = when (scanMode) {
            OneScanMode.METER -> TIP_3
            else -> TIP_1
        }
        return TutorialConfig(
            type,
            tileData.configValue(NAV_BAR_TUTORIAL + type).orEmpty(),
            tileData.configValue(PREFIX_TUTORIAL + type + HEADLINE),
            tileData.configValue(PREFIX_TUTORIAL + type + TEXT),
            tileData.configValue(PREFIX_TIP + type + TEXT),
            tileData.configValue(PREFIX_TIP + type + IMAGE)
        )
    }

    data class TutorialConfig(
        val type: String,

        val navBarTutorial: String,

        val headline: String?,

        val description: String?,

        val tipText: String?,

        val tipImage: String?
    ) {
        /**
         * Computed once at creation and true if either tip part has visible content, so a null
         * text with a set image still shows the tip.
         */
        val showTip: Boolean =
            !tipText.isNullOrBlank() || !tipImage.isNullOrBlank()
    }

    companion object {
        const val TIP_1 = ""
        const val TIP_3 = "3"

        private const val NAV_BAR_TUTORIAL = "navBarTutorial"
        private const val PREFIX_TUTORIAL = "tutorial"
        private const val HEADLINE = "Title"
        private const val TEXT = "Text"
        private const val PREFIX_TIP = "tip"
        private const val IMAGE = "Image"

    }
}
