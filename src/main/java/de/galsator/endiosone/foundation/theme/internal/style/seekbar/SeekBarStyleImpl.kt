/*
 * Tints a SeekBar from the theme colors: the progress drawable gets primary and the thumb gets
 * secondary, each through a SRC_ATOP color filter. Any exception is returned as an Error with the
 * view and attributes instead of being thrown.
 */
package de.galsator.endiosone.foundation.theme.internal.style.seekbar

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.SeekBar
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.theme.domain.attr.CommonAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.style.seekbar.SeekBarStyle

internal class SeekBarStyleImpl(
    private val commonAttributes: CommonAttributes,
    override val attributes: ViewAttributes,
) : SeekBarStyle {
    override fun applyTo(view: SeekBar): OneResult<Boolean> = try {
        view.setProgressColor(commonAttributes.colors.primary)
        view.setButtonColor(commonAttributes.colors.secondary)
        OneResult.Success(true)
    }
    catch (e: Exception) {
        OneResult.Error(e, "SeekBarStyle is not applicable to $view: $attributes")
    }

    private fun SeekBar.setProgressColor(progressColor: Int) {
        // The ?. call skips a bar with no progress drawable; SRC_ATOP paints the color only where
        // the drawable already has pixels, so its shape is kept.
        progressDrawable?.colorFilter = PorterDuffColorFilter(progressColor, PorterDuff.Mode.SRC_ATOP)
    }

    private fun SeekBar.setButtonColor(buttonColor: Int) {
        // A null thumb is skipped the same way, leaving the bar without a tinted thumb.
        thumb?.colorFilter = PorterDuffColorFilter(buttonColor, PorterDuff.Mode.SRC_ATOP)
    }
}
