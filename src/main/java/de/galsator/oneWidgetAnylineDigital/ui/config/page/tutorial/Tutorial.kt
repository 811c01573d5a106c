/*
 * Models three tutorial pages, each with a title, body text and a tip made of text and an image,
 * all read from the same tile configuration. The outer class builds First, Second and Third
 * eagerly from one TileData, so every value is resolved at construction and missing keys yield
 * empty strings.
 */
package de.galsator.oneWidgetAnylineDigital.ui.config.page.tutorial

import de.galsator.endiosone.foundation.model.tile.TileData

class Tutorial(tileData: TileData) {

    val first = First(tileData)
    val second = Second(tileData)
    val third = Third(tileData)

    /**
     * The first page's keys carry no number, while the later pages insert 2 and 3, for example
     * tutorial2Title.
     */
    class First(tileData: TileData) {

        val title = tileData.configValue(FIRST_TUTORIAL_TITLE) ?: ""
        val text = tileData.configValue(FIRST_TUTORIAL_TEXT) ?: ""
        val tipText = tileData.configValue(FIRST_TIP_TEXT) ?: ""
        val tipImage = tileData.configValue(FIRST_TIP_IMAGE) ?: ""

        // Each page has its own private Keys companion, so constant names are scoped per page and
        // cannot clash across pages.
        companion object Keys {
            private const val FIRST_TUTORIAL_TITLE = "tutorialTitle"
            private const val FIRST_TUTORIAL_TEXT = "tutorialText"
            private const val FIRST_TIP_TEXT = "tipText"
            private const val FIRST_TIP_IMAGE = "tipImage"
        }
    }

    /**
     * Second and Third are nested, not inner, classes, so they take the TileData explicitly
     * instead of reaching the outer instance.
     */
    class Second(tileData: TileData) {

        val title = tileData.configValue(SECOND_TUTORIAL_TITLE) ?: ""
        val text = tileData.configValue(SECOND_TUTORIAL_TEXT) ?: ""
        val tipText = tileData.configValue(SECOND_TIP_TEXT) ?: ""
        val tipImage = tileData.configValue(SECOND_TIP_IMAGE) ?: ""

        companion object Keys {
            private const val SECOND_TUTORIAL_TITLE = "tutorial2Title"
            private const val SECOND_TUTORIAL_TEXT = "tutorial2Text"
            private const val SECOND_TIP_TEXT = "tip2Text"
            private const val SECOND_TIP_IMAGE = "tip2Image"
        }
    }

    class Third(tileData: TileData) {

        val title = tileData.configValue(THIRD_TUTORIAL_TITLE) ?: ""
        val text = tileData.configValue(THIRD_TUTORIAL_TEXT) ?: ""
        val tipText = tileData.configValue(THIRD_TIP_TEXT) ?: ""
        val tipImage = tileData.configValue(THIRD_TIP_IMAGE) ?: ""

        companion object Keys {
            private const val THIRD_TUTORIAL_TITLE = "tutorial3Title"
            private const val THIRD_TUTORIAL_TEXT = "tutorial3Text"
            private const val THIRD_TIP_TEXT = "tip3Text"
            private const val THIRD_TIP_IMAGE = "tip3Image"
        }
    }
}
