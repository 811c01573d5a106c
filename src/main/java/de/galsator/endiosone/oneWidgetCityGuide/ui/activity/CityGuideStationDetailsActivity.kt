/*
 * Shows a city guide station on the shared detail screen and lets the user pick it for navigation.
 * onCreate takes the model held by OneDetailService, replaces its info buttons with one navigation
 * button, then composes the boxes from that same model, so the button must be set before
 * setContent. The button hands the station back as the activity result and closes the screen.
 */
package de.galsator.endiosone.oneWidgetCityGuide.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneDetailActivity.models.OneDetailInfoButtonModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel
import de.galsator.endiosone.oneDetailActivity.mvp.view.DetailBoxes
import de.galsator.endiosone.oneDetailActivity.mvp.view.OneDetailActivity
import de.galsator.endiosone.oneDetailActivity.mvp.view.detailBackgroundBrush
import de.galsator.endiosone.oneDetailActivity.mvp.view.detailBackgroundShape
import de.galsator.endiosone.oneDetailActivity.mvp.view.detailScreenHeightWithoutImage
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.oneWidgetCityGuide.R
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.detail.DetailsCustomModel
import de.galsator.endiosone.oneWidgetCityGuide.ui.activity.compose.CityGuideDetailBoxes
import de.galsator.endiosone.oneWidgetCityGuide.util.sendNavigationStartEvent
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class CityGuideStationDetailsActivity : OneDetailActivity() {

    /**
     * Koin resolves this lazily, on first use inside the click handler.
     */
    private val analyticsHelper: AnalyticsHelper by inject { parametersOf(intent.getLongExtra("widgetId", -1L)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = OneDetailService.detailModel
        // The cast throws if the shared model carries another custom model type.
        val customModel = model.customModel as DetailsCustomModel

        // Replaces any existing buttons; when infoModel is null, no button is added at all.
        model.infoModel?.buttons = listOf(
            OneDetailInfoButtonModel(
                customModel.buttonText,
                R.drawable.one_widget_city_guide_navigation
            ) {
                Log.d(OneDetailModel::class.java.simpleName, "CityGuideComposeDetailActivity: button clicked")
                val resultIntent = Intent()
                // The caller reads the station back under this key from the result intent.
                resultIntent.putExtra("ONE_WIDGET_CITY_GUIDE_DETAIL_ACTIVITY_BUNDLE", customModel.station)
                setResult(RESULT_OK, resultIntent)

                analyticsHelper.sendNavigationStartEvent(customModel.station.title)

                // setResult comes first so the OK result and the station reach the caller when the
                // activity closes.
                finish()
            })

        setContent {
            OneTheme {
                // The second lambda closes without setResult, so the caller gets the default
                // cancelled result.
                DetailBoxes(
                    { CityGuideDetailBoxes(Modifier
                        .fillMaxWidth()
                        .heightIn(min = detailScreenHeightWithoutImage())
                        .background(detailBackgroundBrush(), detailBackgroundShape())
                        .padding(OneDimen.twoGridUnits),
                        model) },
                    { finish() }
                )
            }
        }
    }
}
