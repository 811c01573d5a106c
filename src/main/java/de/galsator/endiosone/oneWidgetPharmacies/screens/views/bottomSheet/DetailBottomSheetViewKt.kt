/*
 * Embeds an inflated bottom sheet layout into Compose and wires it to the given state and
 * callbacks. Closing, state changes and event clicks flow back out through the passed lambdas.
 * Without a detail model, the sheet is left unconfigured.
 */
@file:JvmName("DetailBottomSheetViewKt")

package de.galsator.endiosone.oneWidgetPharmacies.screens.views.bottomSheet

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding

import de.galsator.endiosone.oneDetailActivity.mvp.view.DetailEventClickListener
import de.galsator.endiosone.oneWidgetPharmacies.databinding.OneWidgetPharmaciesBottomSheetBinding

@Composable
fun DetailBottomSheetView(
    state: DetailBottomSheetState,
    eventListener: ((String, String) -> Unit)? = null,
    onClosed: () -> Unit,
    onStateChangedListener: (newState: Int) -> Unit
) {
    // Adapts the optional two-string lambda to the listener interface; when eventListener is null,
    // clicks are ignored.
    val detailEventClickListener = object : DetailEventClickListener {
        override fun onEventClicked(type: String, contextName: String) {
            eventListener?.invoke(type, contextName)
        }
    }

    AndroidViewBinding(
        modifier = Modifier.fillMaxSize(),
        factory = OneWidgetPharmaciesBottomSheetBinding::inflate
    ) {
        // This update block runs after inflation and again on recomposition, so the sheet is
        // reconfigured and half-expanded each time the state carries a model.
        state.detailModel?.let { model ->
            oneDetailBottomSheet.apply {
                setDetailModel(model)
                mediaSource = state.mediaSource
                halfExpand()
                // An offset at or below zero, for example 0f or -0.3f, counts as closed and fires
                // onClosed.
                listener = { offset -> if (offset <= 0f) onClosed.invoke() }
                onStateChanged = { _, newState -> onStateChangedListener(newState) }
                eventClickListener = detailEventClickListener
            }
        }
    }
}
