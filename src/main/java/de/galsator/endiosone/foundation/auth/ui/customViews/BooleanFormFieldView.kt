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
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.outlined.CheckBoxOutlineBlank
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import de.galsator.endiosone.foundation.compose.extensions.groupBackgroundStyle
import de.galsator.endiosone.foundation.compose.utils.OneDimen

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

/*
 * Draws a checkbox row with a description and an optional error message below it. The caller owns
 * the checked value: the row keeps no state of its own and only reports the requested new value
 * through the callback. The checked look comes from a filled icon that fades in over an
 * always-visible outlined box.
 */
/**
 * With no callback, tapping does nothing, because the shown state only changes when the caller
 * passes a new checked value.
 */
@Composable
private fun CheckBoxFormField(checked: Boolean,
                      description: String,
                      error: String?,
                      onCheckedChanged: ((Boolean) -> Unit)? = null
) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .groupBackgroundStyle()
        .padding(horizontal = OneDimen.twoGridUnits, vertical = OneDimen.oneGridUnits),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click reports the negated current value, so an unchecked box sends true. The box
        // redraws only after the caller recomposes with that value.
        IconButton(
            onClick = { onCheckedChanged?.invoke(!checked) }
        ) {
            // The outline stays drawn in both states, and the filled icon below is stacked over it
            // inside the button.
            Image(Icons.Outlined.CheckBoxOutlineBlank, null, colorFilter = ColorFilter.tint(MaterialTheme.colors.secondary))
            // Fading in and out over the outline gives a soft transition instead of an instant
            // icon swap.
            AnimatedVisibility(visible = checked, enter = fadeIn(), exit = fadeOut()) {
                Image(Icons.Default.CheckBox, null, colorFilter = ColorFilter.tint(MaterialTheme.colors.secondary))
            }
        }
        Spacer(Modifier.width(OneDimen.twoGridUnits))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = description, color = MaterialTheme.colors.onBackground, style = MaterialTheme.typography.body1)
            // This gap is present even when there is no error, so the description always has space
            // beneath it.
            Spacer(Modifier.height(OneDimen.oneGridUnits))
            // The error line appears only for a non-null message and is always tinted red,
            // whatever the theme.
            error?.let { Text(text = it, color = Color.Red) }
        }
    }
}
