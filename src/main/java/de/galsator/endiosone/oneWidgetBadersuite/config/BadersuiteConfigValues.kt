/*
 * Gathers the Badersuite widget's per-page settings from one TileData. Each page class reads its
 * own config keys when it is built, so every value is fixed once this object is constructed. The
 * same tile also answers the analytics provider's questions about widget id, title and type.
 */
package de.galsator.endiosone.oneWidgetBadersuite.config

import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsDataProvider
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetBadersuite.config.page.CancellationDialog
import de.galsator.endiosone.oneWidgetBadersuite.config.page.ErrorView
import de.galsator.endiosone.oneWidgetBadersuite.config.page.LoginView
import de.galsator.endiosone.oneWidgetBadersuite.config.page.NoDatesView
import de.galsator.endiosone.oneWidgetBadersuite.config.page.NoTariffsView
import de.galsator.endiosone.oneWidgetBadersuite.config.page.PaymentFailedView
import de.galsator.endiosone.oneWidgetBadersuite.config.page.PendingView
import de.galsator.endiosone.oneWidgetBadersuite.config.page.PersonalDataView
import de.galsator.endiosone.oneWidgetBadersuite.config.page.PurchasedTicketsView
import de.galsator.endiosone.oneWidgetBadersuite.config.page.RegisterView
import de.galsator.endiosone.oneWidgetBadersuite.config.page.SelectDateView
import de.galsator.endiosone.oneWidgetBadersuite.config.page.SelectPoolView
import de.galsator.endiosone.oneWidgetBadersuite.config.page.SelectTicketView
import de.galsator.endiosone.oneWidgetBadersuite.config.page.SuccessView
import de.galsator.endiosone.oneWidgetBadersuite.config.page.WaitingView
import de.galsator.endiosone.oneWidgetBadersuite.config.page.WelcomeView

/**
 * Every page object gets the same tileData, and the properties are initialized in declaration
 * order during construction, so all config lookups happen here and none happen later.
 */
class BadersuiteConfigValues(val tileData: TileData) : FirebaseAnalyticsDataProvider {
    /**
     * Each page copies its strings once, so a later change to the configuration in tileData does
     * not reach these fields.
     */
    val cancellationDialog = CancellationDialog(tileData)
    val errorView = ErrorView(tileData)
    val noDatesView = NoDatesView(tileData)
    val noTariffsView = NoTariffsView(tileData)
    val paymentFailedView = PaymentFailedView(tileData)
    val pendingView = PendingView(tileData)
    val personalDataView = PersonalDataView(tileData)
    val purchasedTicketsView = PurchasedTicketsView(tileData)
    val selectDateView = SelectDateView(tileData)
    val selectPoolView = SelectPoolView(tileData)
    val selectTicketView = SelectTicketView(tileData)
    val successView = SuccessView(tileData)
    val waitingView = WaitingView(tileData)
    val welcomeView = WelcomeView(tileData)
    val loginView = LoginView(tileData)
    val registerView = RegisterView(tileData)
    /**
     * Captured once at construction, while provideWidgetId and provideWidgetTitle read tileData
     * again on every call.
     */
    private val widgetType = tileData.widgetType

    /**
     * Analytics reads the widget's identity straight from the tile, so these values always match
     * the tile the pages were built from.
     */
    override fun provideWidgetId(): Long {
        return tileData.widgetId
    }

    override fun provideWidgetTitle(): String {
        return tileData.title
    }

    override fun provideWidgetType(): String {
        return widgetType
    }

}
