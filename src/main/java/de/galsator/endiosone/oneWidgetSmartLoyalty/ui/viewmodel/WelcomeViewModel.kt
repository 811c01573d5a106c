/*
 * Runs the welcome screen of the loyalty widget. On creation it skips straight to the card screen
 * if a card number is already stored in preferences. Otherwise the user can request a card or
 * start adding one. The request link opens either as a PDF or as a web page, depending on the
 * configured URL. Moves between screens are posted as NavigateTo events.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel

import android.app.Application
import android.content.Context

import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.intent.WidgetParams
import de.galsator.endiosone.foundation.model.media.PdfPageInfo
import de.galsator.endiosone.foundation.pdf.OneMediaPdfUtility
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments.WelcomeFragmentDirections

class WelcomeViewModel(
    application: Application,
    tileDataContainer: TileDataContainer,
    private val widgetId: Long,
    private val widgetLinkService: OneWidgetLinkService,
    private val preferences: OnePreferences
) :
    BaseViewModel<WelcomeState>(
    application,
    widgetId,
    tileDataContainer
) {
    override val initialState: WelcomeState? = configValues?.run {
        WelcomeState(
            title = welcomeTitle,
            headline = welcomeHeadline,
            description = welcomeDescription,
            newCardDescription = welcomeNewCardDescription,
            ctaRequestCard = ctaRequestCard,
            ctaSetupCard = ctaSetupCard
        )
    }

    /**
     * A stored value that is null, empty or only whitespace, such as "  ", fails the takeIf check,
     * so no event is posted and the welcome screen stays; any other value goes to the card screen
     * as the card number.
     */
    internal fun onCreate() {
        preferences
            .getString(
                key = "SMART_LOYALTY_PREFERENCES_KEY_CARD_NUMBER",
                default = ""
            )
            .takeIf{ data -> data?.isNotBlank() == true }
            ?.let { cardNumber ->
                WelcomeFragmentDirections
                    .toCard(cardNumber)
                    .also { direction ->
                        localViewEvents.value = ViewEvent.NavigateTo(direction)
                    }
            }
    }

    /**
     * Does nothing when config values or the request URL are missing.
     */
    internal fun openRequestCardUrl(context: Context) {
        configValues?.requestCardUrl?.let {
            // The match ignores case and looks anywhere in the URL, so both "terms.pdf" and
            // "TERMS.PDF" take the PDF branch.
            if (it.contains(".PDF", true)) {
                // start PDF flow
                OneMediaPdfUtility.openPdf(
                    context,
                    IntentParams(
                        data = PdfPageInfo(it),
                        widgetParams = WidgetParams(
                            widgetId = widgetId
                        )
                    )
                )
            } else {
                // open as web link
                widgetLinkService.navigateTo(
                    navigationParams = OneWidgetLinkService.NavigationParams(
                        source = OneWidgetLinkService.Source.Other,
                        destination = OneWidgetLinkService.Destination.WebUrl(it)
                    )
                )
            }
        }
    }

    internal fun onAddCard(){
        WelcomeFragmentDirections
            .toAddCard()
            .also {
                localViewEvents.value = ViewEvent.NavigateTo(it)
            }
    }
}
