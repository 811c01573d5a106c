/*
 * Exposes a tile's configuration as page models that are all built from the same TileData, plus
 * the report mail address read from the "mail" key. The final page is never exposed directly: a
 * FinalViewState is built from either the success or the failure variant. Validity of the whole
 * configuration depends on the categories page alone.
 */
package de.galsator.endiosone.oneWidgetReportShared.common

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetReportShared.common.model.Validatable
import de.galsator.endiosone.oneWidgetReportShared.common.model.page.CategoriesPage
import de.galsator.endiosone.oneWidgetReportShared.common.model.page.ConfirmationPage
import de.galsator.endiosone.oneWidgetReportShared.common.model.page.FinalPage
import de.galsator.endiosone.oneWidgetReportShared.common.model.page.InfoPage
import de.galsator.endiosone.oneWidgetReportShared.common.model.page.IntroPage
import de.galsator.endiosone.oneWidgetReportShared.common.model.page.PersonalDataPage
import de.galsator.endiosone.oneWidgetReportShared.ui.finalPage.fragment.FinalViewState

class ReportConfigValues(val tileData: TileData) : Validatable {
    /**
     * A missing mail entry becomes an empty string rather than null.
     */
    val mail = tileData.configValue(KEY_MAIL).orEmpty()
    val introPage = IntroPage(tileData)
    val categoriesPage = CategoriesPage(tileData)
    val infoPage = InfoPage(tileData)
    val personalDataPage = PersonalDataPage(tileData)
    val confirmationPage = ConfirmationPage(tileData)

    private val finalSuccessPage = FinalPage.Success(tileData)
    private val finalFailurePage = FinalPage.Failure(tileData)

    /**
     * Both final variants are built eagerly at construction. This only copies title, subtitle and
     * image from the one chosen by the flag.
     */
    fun getFinalViewState(success: Boolean) = if (success) {
        FinalViewState(
            title = finalSuccessPage.title,
            description = finalSuccessPage.subTitle,
            imageUrl = finalSuccessPage.image,
        )
    } else {
        FinalViewState(
            title = finalFailurePage.title,
            description = finalFailurePage.subTitle,
            imageUrl = finalFailurePage.image,
        )
    }

    /**
     * No other page can make the configuration invalid here.
     */
    override fun isValid(): Boolean = categoriesPage.isValid()

    internal companion object Keys {
        const val KEY_MAIL = "mail"
    }
}
