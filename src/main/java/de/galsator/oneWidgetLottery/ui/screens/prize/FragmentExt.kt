/*
 * Provides fragment helpers. openLink hands a URL to the shared deeplink service as a
 * widget-sourced web destination, then runs onOpenLink after navigating or shows an error toast.
 * hideKeyboard dismisses the soft keyboard for the fragment's window.
 */
package de.galsator.oneWidgetLottery.ui.screens.prize

import android.content.Context
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.components.DeeplinkComponent
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService.Destination
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService.NavigationParams
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService.Source
import de.galsator.endiosone.oneWidgetLottery.R
import de.galsator.oneWidgetLottery.ui.screens.personaldata.showToast
import android.view.inputmethod.InputMethodManager

fun Fragment.openLink(url: String?, widgetId: Long, widgetType: String, onOpenLink: () -> Unit) {
    // apply returns the url itself, so the fallback toast after the elvis runs only when url is
    // null.
    url?.apply {
        val deeplinkDestination = Destination.WebUrl(this)
        DeeplinkComponent.deeplinkService.run {
            // Navigation and the onOpenLink callback happen only when the service reports Success
            // for this destination.
            if(supportsNavigateTo(deeplinkDestination) is OneResult.Success) {
                val navigationParams = NavigationParams(
                    Source.Widget(widgetId, widgetType),
                    deeplinkDestination
                )
                navigateTo(navigationParams)
                onOpenLink()
            } else {
                context?.showToast(R.string.lottery_description_url_error)
            }
        }
    }  ?: context?.showToast(R.string.lottery_description_url_error)
}

fun Fragment.hideKeyboard() {
    // Nothing happens while the fragment has no context.
    context?.apply {
        val inputManager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}
