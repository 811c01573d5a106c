/*
 * Theme style applied to a SeekBar.
 */
package de.galsator.endiosone.foundation.theme.domain.style.seekbar

import android.widget.SeekBar
import de.galsator.endiosone.foundation.theme.domain.style.Style

interface SeekBarStyle : Style<SeekBar>
