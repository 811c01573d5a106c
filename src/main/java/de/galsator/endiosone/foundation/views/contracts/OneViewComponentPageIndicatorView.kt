/*
 * Abstract view contract for the page dots that PageIndicatorView draws.
 */
package de.galsator.endiosone.foundation.views.contracts

import android.content.Context
import android.util.AttributeSet
import android.view.View

abstract class OneViewComponentPageIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
