/*
 * Converts a view's bounds to float rectangles and hosts a themed context switcher in a
 * ComposeView. The float getters feed toRectF. The switcher's callback relaunches the given
 * activity.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.overview.ext

import android.graphics.RectF
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.ContextSwitcher
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.states.ContextSwitcherUiState
import de.galsator.endiosone.oneWidgetInvoices2.config.Invoices2ConfigValues

val View.leftF: Float get() = left.toFloat()

val View.rightF: Float get() = right.toFloat()

val View.topF: Float get() = top.toFloat()

val View.bottomF: Float get() = bottom.toFloat()

/**
 * Margins are added to the vertical edges only, so a negative margin moves an edge up; top 10,
 * bottom 50 and margins 4 and -2 give 14 to 48.
 */
fun View.toRectF(topMargin: Float = 0f, bottomMargin: Float = 0f) =
    RectF(
        leftF,
        topF + topMargin,
        rightF,
        bottomF + bottomMargin
    )

fun ComposeView.setupContextSwitch(widgetConfigValues: Invoices2ConfigValues?, activity: AppCompatActivity) {
    // Keeps the composition until the view tree's lifecycle is destroyed, not merely until the
    // view is detached.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    setContent {
        // The state is built once per composition, so later config changes are ignored; a null
        // config hides the switch and gives it an empty label.
        val state = remember { ContextSwitcherUiState(widgetConfigValues?.showContextSwitch ?: false, widgetConfigValues?.labelContextSwitch ?: "") }

        OneTheme {
            // Restarts the activity with fresh view models after the context was switched
            ContextSwitcher(state, widgetConfigValues?.mock ?: false, widgetConfigValues?.contextSelectionTitle.orEmpty(), {
                // Drops the current view models so the relaunched instance, started with the same
                // intent, gets new ones.
                activity.viewModelStore.clear()
                val intent = activity.intent
                activity.finish()
                activity.startActivity(intent)
            })
        }
    }
}
