/*
 * One text appearance of the theme: active and inactive text color, size in sp and typeface.
 */
package de.galsator.endiosone.foundation.publicservice.theme.attr.font

import android.graphics.Typeface

interface Font {
    val textColor: Int
    val textColorInactive: Int
    val textSizeSP: Float
    val typeFace: Typeface
}
