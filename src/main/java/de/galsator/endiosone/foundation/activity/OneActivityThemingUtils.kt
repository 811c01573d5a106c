/*
 * Extensions for an AppCompatActivity that collect a Flow only while the lifecycle is at a given
 * state, and paint the window background and status bar from OneAttributes. OneAttributes is
 * resolved from the global Koin container, so Koin must be started before the theming calls run.
 */
package de.galsator.endiosone.foundation.activity

import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.getDarken
import de.galsator.endiosone.foundation.views.utils.gradientFromColors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

fun <T> AppCompatActivity.collectFlowLifeCycleAware(
    flow: Flow<T>,
    lifecycleCollectionStateAtLeast: Lifecycle.State = Lifecycle.State.STARTED,
    collector: FlowCollector<T>
) {
    lifecycleScope.launch {
        // Collection is cancelled when the lifecycle drops below this state and restarts with a
        // fresh collect when it returns, so a cold flow starts over each time.
        repeatOnLifecycle(lifecycleCollectionStateAtLeast) {
            flow.collect(collector)
        }
    }
}

fun AppCompatActivity.applyBackgroundColor(colors: List<Int>) {
    // An empty list changes nothing, one color goes to the decor view, and two or more become a
    // gradient on the content view.
    if (colors.size == 1) {
        window.decorView.setBackgroundColor(colors.first())
    } else if (colors.size > 1) {
        val view = findViewById<ViewGroup>(android.R.id.content)

        view?.background = gradientFromColors(colors)
    }
}

fun AppCompatActivity.applyStatusBarColor(@ColorInt statusBarColor: Int) {
    // Without this flag, the statusBarColor set below is not drawn.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = statusBarColor
}

fun AppCompatActivity.applyDefaultStatusBarColor() {
    val oneAttributes: OneAttributes by GlobalContext.get().inject()
    applyStatusBarColor(oneAttributes.common.colors.primary.getDarken())
}

fun AppCompatActivity.applyTheming() {
    val oneAttributes: OneAttributes by GlobalContext.get().inject()
    applyBackgroundColor(oneAttributes.app.background.gradient)
    applyDefaultStatusBarColor()
}
