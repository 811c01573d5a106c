/*
 * Turns a view-model State into the fragment's error reaction: an empty result shows a toast,
 * while network, generic and no-connection errors become an ErrorBottomSheetFragment built from
 * content that the Koin-provided factory supplies for the widget. A separate check opens login or
 * registration when a network error carries HTTP 401 or 403.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.errors

import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.context.showEmptyDataToast
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.State
import de.galsator.endiosone.oneWidgetDipkoPool.ui.errors.ErrorBottomSheetFragmentFactory.Companion.RequestType
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

const val HTTP_CODE_FORBIDDEN = 403

const val HTTP_CODE_UNAUTHORIZED = 401

fun Fragment.handleNonSuccessStateWithBottomSheet(
    state: State<*>,
    requestType: RequestType? = null,
    widgetId: Long
): ErrorBottomSheetFragment? {
    // The factory is resolved through Koin with widgetId as its parameter on every call, even when
    // the state needs no sheet.
    val factory = get<ErrorBottomSheetFragmentFactory>{ parametersOf(widgetId) }
    // The network-error and error branches pass requestType, falling back to DEFAULT; any other
    // unlisted state returns null.
    return when (state) {
        is State.Empty -> {
            requireContext().showEmptyDataToast()
            null
        }
        is State.NetworkError -> ErrorBottomSheetFragment.newInstance(
            factory.get(
                requireContext(), ErrorBottomSheetFragmentFactory.Companion.ErrorType.NETWORK_ERROR,
                requestType ?: RequestType.DEFAULT
            )
        )
        is State.Error -> ErrorBottomSheetFragment.newInstance(
            factory.get(
                requireContext(), ErrorBottomSheetFragmentFactory.Companion.ErrorType.ERROR,
                requestType ?: RequestType.DEFAULT
            )
        )
        is State.NoConnectionError -> ErrorBottomSheetFragment.newInstance(
            factory.get(
                requireContext(), ErrorBottomSheetFragmentFactory.Companion.ErrorType.NO_CONNECTION_ERROR
            )
        )
        else -> null
    }
}

fun Fragment.checkAuthorizationAndShowLoginDependsOnStatus(state: State<*>) {
    if (state is State.NetworkError<*>) {
        if (state.code == HTTP_CODE_UNAUTHORIZED || state.code == HTTP_CODE_FORBIDDEN) {
            // Nothing happens when the fragment is not attached to an activity.
            activity?.let {
                UserComponent.userService.showLoginOrRegister(it)
            }
        }
    }
}
