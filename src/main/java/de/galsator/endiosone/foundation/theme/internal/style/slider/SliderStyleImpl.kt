/*
 * Applies the same tinting as the range slider style to a single-value Material Slider: primary
 * for the halo and secondary for the active track and thumb. The inactive track gets secondary
 * passed through withAlpha(64), and failures come back as an Error instead of being thrown.
 */
package de.galsator.endiosone.foundation.theme.internal.style.slider

import android.content.res.ColorStateList
import com.google.android.material.slider.Slider
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.theme.domain.style.slider.SliderStyle

internal class SliderStyleImpl(
    private val colors: Colors.Common,
    override val attributes: ViewAttributes,
) : SliderStyle {
    override fun applyTo(view: Slider): OneResult<Boolean> = try {
        // ColorStateList.valueOf gives one color for every state, so pressed, focused and disabled
        // sliders share these tints.
        view.setHaloTintList(ColorStateList.valueOf(colors.primary))
        view.setTrackInactiveTintList(ColorStateList.valueOf(colors.secondary.withAlpha(64)))
        view.setTrackActiveTintList(ColorStateList.valueOf(colors.secondary))
        view.setThumbTintList(ColorStateList.valueOf(colors.secondary))
        OneResult.Success(true)
    }
    catch (e: Exception) {
        OneResult.Error(e, "SliderStyle is not applicable to $view: $attributes")
    }
}
