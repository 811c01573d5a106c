/*
 * Theme style applied to a Slider.
 */
package de.galsator.endiosone.foundation.theme.domain.style.slider

import com.google.android.material.slider.Slider
import de.galsator.endiosone.foundation.theme.domain.style.Style

interface SliderStyle : Style<Slider>
