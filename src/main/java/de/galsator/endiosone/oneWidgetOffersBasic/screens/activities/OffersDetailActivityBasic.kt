/*
 * Shows the detail screen for one offer through OneDetailActivity and sends its event clicks to
 * analytics. The companion intent() puts the widget id and the OfferItem into extras. The lazy
 * properties read them back on first use, and the AnalyticsHelper is built from that widget id.
 * onCreate registers this activity as the DetailEventClickListener, so each onEventClicked call
 * tracks an OPTIONAL_INTERACTION event. Its value joins the click type with the offer's name and
 * id.
 */
package de.galsator.endiosone.oneWidgetOffersBasic.screens.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.oneDetailActivity.mvp.view.DetailEventClickListener
import de.galsator.endiosone.oneDetailActivity.mvp.view.OneDetailActivity
import de.galsator.endiosone.oneWidgetOffers.models.overview.OfferItem
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/*
 * OffersDetailActivity
 */

class OffersDetailActivityBasic : OneDetailActivity(), DetailEventClickListener {

    /**
     * Lazy, because the intent can only be read once the activity is running, not while the
     * instance is being constructed.
     */
    private val offerItem: OfferItem? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra(
                ARG_OFFER_ITEM,
                OfferItem::class.java
            )
        } else {
            // Older releases have only the untyped getter, so the safe cast turns an extra of
            // another type into null.
            intent?.getParcelableExtra<Parcelable>(
                ARG_OFFER_ITEM
            ) as? OfferItem
        }
    }

    /**
     * Falls back to -1 when the extra is absent.
     */
    private val widgetId by lazy { intent.getLongExtra(ARG_WIDGET_ID, -1) }
    private val analyticsHelper: AnalyticsHelper by inject { parametersOf(widgetId) }

    companion object {
        private const val ARG_OFFER_ITEM = "offerItem"
        private const val ARG_WIDGET_ID = "widgetId"

        fun intent(context: Context?, widgetId: Long, offer: OfferItem): Intent {
            return Intent(context, OffersDetailActivityBasic::class.java).apply {
                putExtra(ARG_WIDGET_ID, widgetId)
                putExtra(ARG_OFFER_ITEM, offer)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventClickListener = this
    }

    private fun getOfferDetail(): String {

        // For example, name "Coffee" and id 7 give "Coffee (7)", and a null name becomes an empty
        // string.
        return (offerItem?.name ?: "") + " (" + offerItem?.id + ")"
    }

    override fun onEventClicked(type: String, contextName: String) {

        val valueDetail = type + " - " + getOfferDetail()

        analyticsHelper.trackEvent(
            EventType.OPTIONAL_INTERACTION,
            contextName,
            valueDetail
        )
    }
}
