/*
 * Fragment and Context helpers for collecting flows only while the view lifecycle is active, and
 * for reacting to non-success view-model states. Fragment variants resolve their Context and
 * delegate to the Context versions, so they do nothing and return null when no context is
 * available. Deprecated State overloads convert to VmState and reach the same when-dispatch, which
 * maps each failure kind to a dialog or toast.
 */
package de.galsator.endiosone.foundation.fragment

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import de.galsator.endiosone.foundation.context.showEmptyDataToast
import de.galsator.endiosone.foundation.context.showError
import de.galsator.endiosone.foundation.context.showLostConnectionToast
import de.galsator.endiosone.foundation.context.showNetworkError
import de.galsator.endiosone.foundation.context.showNoConnection
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

fun <T> Fragment.collectFlowLifeCycleAware(
    flow: Flow<T>,
    lifecycleCollectionStateAtLeast: Lifecycle.State = Lifecycle.State.STARTED,
    collector: FlowCollector<T>
) {
    // Scoped to viewLifecycleOwner, so collection ends with the view even if the fragment instance
    // survives; call only while the view exists, because reading viewLifecycleOwner otherwise
    // throws.
    viewLifecycleOwner.lifecycleScope.launch {
        // Collection is cancelled whenever the lifecycle drops below the given state and restarts
        // from scratch each time it reaches it again, e.g. on every onStart with the STARTED
        // default.
        viewLifecycleOwner.repeatOnLifecycle(lifecycleCollectionStateAtLeast) {
            flow.collect(collector)
        }
    }
}

@Deprecated(
    message = "`StatefulViewModel.State` is deprecated",
    replaceWith = ReplaceWith("handleNonSuccessState(StatefulViewModel.VmState, () -> Unit)")
)
fun Fragment.handleNonSuccessState(state: StatefulViewModel.State<*>, emptyListener: () -> Unit = {context?.showEmptyDataToast()}) {
    handleNonSuccessState(state.toVmState(), emptyListener)
}
fun Fragment.handleNonSuccessState(state: StatefulViewModel.VmState<*>, emptyListener: () -> Unit = {context?.showEmptyDataToast()}) {
    // If the fragment has no context, no branch runs, not even a custom emptyListener.
    this.context?.handleNonSuccessState(state, emptyListener)
}

@Deprecated(
    message = "`StatefulViewModel.State` is deprecated",
    replaceWith = ReplaceWith("handleNonSuccessState(StatefulViewModel.VmState, () -> Unit)")
)
fun Context.handleNonSuccessState(state: StatefulViewModel.State<*>, emptyListener: () -> Unit = {this.showEmptyDataToast()}) {
    handleNonSuccessState(state.toVmState(), emptyListener)
}

fun Context.handleNonSuccessState(state: StatefulViewModel.VmState<*>, emptyListener: () -> Unit = {this.showEmptyDataToast()}) {
    // Success and any other states fall to the else branch and are ignored, so callers can pass
    // every emitted state.
    when (state) {
        is StatefulViewModel.VmState.Error -> {
            this.showError()
        }
        is StatefulViewModel.VmState.Empty -> {
            // Empty is the only case the caller can override; the others always use the fixed
            // Context helpers.
            emptyListener.invoke()
        }
        is StatefulViewModel.VmState.NetworkError -> {
            this.showNetworkError()
        }
        is StatefulViewModel.VmState.NoConnectionError -> {
            this.showNoConnection()
        }
        else -> {} //do nothing
    }
}

//region toasts
fun Fragment.showError(errorText: String? = null): OneDialog? = this.context?.showError(errorText)
/**
 * Like showError above, each wrapper returns null without showing anything when the fragment has
 * no context.
 */
fun Fragment.showNetworkError(errorText: String? = null): OneDialog? = this.context?.showNetworkError(errorText)
fun Fragment.showNoConnection(errorText: String? = null): OneDialog? = this.context?.showNoConnection(errorText)
fun Fragment.showLostConnectionToast(errorText: String? = null): Toast? = this.context?.showLostConnectionToast(errorText)
fun Fragment.showEmptyDataToast(): Toast? = this.context?.showEmptyDataToast()
//endregion
