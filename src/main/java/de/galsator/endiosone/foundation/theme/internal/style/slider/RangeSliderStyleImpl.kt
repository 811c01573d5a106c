/*
 * Tints a Material RangeSlider: the halo gets primary, and the active track and thumb get
 * secondary. The inactive track gets secondary passed through withAlpha(64). Each
 * ColorStateList.valueOf list holds one color for all states, and any exception comes back as an
 * Error.
 */
package de.galsator.endiosone.foundation.theme.internal.style.slider

import android.content.res.ColorStateList
import com.google.android.material.slider.RangeSlider
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.theme.domain.style.slider.RangeSliderStyle

internal class RangeSliderStyleImpl(
    private val colors: Colors.Common,
    override val attributes: ViewAttributes,
) : RangeSliderStyle {
    override fun applyTo(view: RangeSlider): OneResult<Boolean> = try {
        view.setHaloTintList(ColorStateList.valueOf(colors.primary))
        // The inactive track uses the same secondary color as the active track, changed only by
        // withAlpha(64), so the two differ just by alpha.
        view.setTrackInactiveTintList(ColorStateList.valueOf(colors.secondary.withAlpha(64)))
        view.setTrackActiveTintList(ColorStateList.valueOf(colors.secondary))
        view.setThumbTintList(ColorStateList.valueOf(colors.secondary))
        OneResult.Success(true)
    }
    catch (e: Exception) {
        OneResult.Error(e, "RangeSliderStyle is not applicable to $view: $attributes")
    }
}
