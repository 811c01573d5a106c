/*
 * Backs the SimplyX widget screen by holding the widget id, looking up that widget's stored tile
 * configuration, choosing the first navigation screen from login state, and forwarding logout and
 * analytics calls. Construction always records a widget-opened event. The configuration is read on
 * first access and cached, and stays null when no tile data exists for the id.
 */
package de.galsator.endiosone.oneWidgetSimplyX.ui

import android.app.Application
import androidx.annotation.IdRes
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetSimplyX.R
import de.galsator.endiosone.oneWidgetSimplyX.config.SimplyXConfigValues
import de.galsator.endiosone.oneWidgetSimplyX.data.repository.login.SimplyXUserAccountRepository

internal class SimplyXViewModel(
    application: Application,
    val widgetId: Long,
    private val tileDataContainer: TileDataContainer,
    private val userAccountRepository: SimplyXUserAccountRepository,
    private val analyticsHelper: AnalyticsHelper
) : StatefulViewModel<Void>(application) {

    init {
        trackEvent(type = EventType.WIDGET_OPENED)
    }

    val tileWidgetConfig by lazy {
        tileDataContainer.findTileData(widgetId)?.let {
            SimplyXConfigValues(it)
        }
    }

    @IdRes
    fun getStartDestination(): Int {
        // A logged-in user starts on the cards/points fragment and anyone else on the login
        // fragment.
        return if (userAccountRepository.isUserLoggedIn())
            R.id.cardsPointsFragment
        else
            R.id.simpleXLoginFragment
    }

    fun logout() {
        userAccountRepository.logoutUser()
    }

    /**
     * Name and detail default to null, so callers can pass only the event type.
     */
    fun trackEvent(name: String? = null, detail: String? = null, type: EventType) {
        analyticsHelper.trackEvent(type, name, detail)
    }
}
