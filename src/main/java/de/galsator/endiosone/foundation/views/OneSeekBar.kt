/*
 * A seek bar that takes its colors from the OneStyles seek bar style at construction. In the layout
 * editor it is tinted by setStyleForEditMode instead, without touching Koin.
 */
package de.galsator.endiosone.foundation.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.editmode.setStyleForEditMode
import org.koin.core.context.GlobalContext

class OneSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    init {
        if (isInEditMode) {
            setStyleForEditMode()
        } else {
            val oneStyles: OneStyles by GlobalContext.get().inject()
            oneStyles.seekBar.applyTo(this)
        }
    }
}
