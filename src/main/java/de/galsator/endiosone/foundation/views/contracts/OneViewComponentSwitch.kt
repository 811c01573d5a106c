/*
 * Abstract platform switch contract that the themed OneSwitch builds on.
 */
package de.galsator.endiosone.foundation.views.contracts

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

abstract class OneViewComponentSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.switchStyle
) : Switch(context, attrs, defStyleAttr)
