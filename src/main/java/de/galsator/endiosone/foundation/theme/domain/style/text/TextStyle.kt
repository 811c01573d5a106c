/*
 * Theme style applied to a TextView.
 */
package de.galsator.endiosone.foundation.theme.domain.style.text

import android.widget.TextView
import de.galsator.endiosone.foundation.theme.domain.style.Style

interface TextStyle : Style<TextView>
