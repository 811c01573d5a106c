/*
 * A classic `FrameLayout` wraps a `ComposeView` that draws `CheckBoxFormField` in `OneTheme`, so
 * Compose UI can be used where views are expected. `description`, `error` and `checked` are
 * Compose snapshot state, and assigning any of them redraws the checkbox. A user toggle first
 * stores the new value in `checked` and then forwards it to `onCheckedChanged`.
 */
package de.galsator.endiosone.foundation.auth.ui.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme

class BooleanFormFieldView : FrameLayout {
    internal var description: String by mutableStateOf("")
        private set
    var error: String? by mutableStateOf(null)
    var checked: Boolean by mutableStateOf(false)
        internal set

    constructor(
        context: Context,
        description: String,
        tag: String,
        onCheckedChanged: ((Boolean) -> Unit)? = null
    ) : this(context, null) {
        // This runs after the delegated constructor has already built the composition; it still
        // works because the click lambda reads the property only when a click happens.
        this.onCheckedChanged = onCheckedChanged
        // Setting this snapshot state after the content is set recomposes the field with the new
        // text.
        this.description = description
        setTag(tag)
    }

    var onCheckedChanged: ((Boolean) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val composeView = ComposeView(context)
        // The composition is disposed when the view leaves the window.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        composeView.setContent {
            OneTheme {
                CheckBoxFormField(checked, description, error) {
                    // `checked` is updated before the callback runs, so reading `checked` inside
                    // the callback gives the new value.
                    checked = it
                    onCheckedChanged?.invoke(it)
                }
            }
        }
        addView(composeView)
    }
}
