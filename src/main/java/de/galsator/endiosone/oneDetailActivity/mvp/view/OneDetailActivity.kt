/*
 * Shows the detail model held by OneDetailService as a themed screen of default detail boxes. On
 * creation the activity reads the model once. It then passes DetailBoxes two lambdas. The first
 * draws the boxes inside a full-width, minimum-height background with a brush and a shape. The
 * second calls finish(). Clicks inside the boxes go to eventClickListener.
 */
package de.galsator.endiosone.oneDetailActivity.mvp.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

import de.galsator.endiosone.foundation.activity.applyDefaultStatusBarColor
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DefaultDetailBoxes
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService

/**
 * Base Activity which takes an instance of [de.galsator.endiosone.oneDetailActivity.models.OneDetailModel]
 * from [OneDetailService] and displays it using [DefaultDetailBoxes].
 */
open class OneDetailActivity : AppCompatActivity() {

    /** Receives click events from the composables contained in the detail boxes. */
    var eventClickListener: DetailEventClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The model is fetched before setContent, so the composition captures this one instance.
        val detailModel = OneDetailService.getDetailModel()

        setContent {
            OneTheme {
                DetailBoxes(
                    {
                        val detailBoxModifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = detailScreenHeightWithoutImage())
                                .background(brush = detailBackgroundBrush(), shape = detailBackgroundShape())
                                .padding(OneDimen.twoGridUnits)

                        // The listener is read when a click happens, not when the boxes are
                        // composed. A listener set after onCreate still receives clicks, and while
                        // it is null, clicks are dropped.
                        DefaultDetailBoxes(detailModel, detailBoxModifier) { type, contextName ->
                            eventClickListener?.onEventClicked(type, contextName)
                        }
                    },
                    { finish() }
                )
            }
        }

        applyDefaultStatusBarColor(this)
    }
}
