/*
 * A FrameLayout that holds a nullable header title; its three constructors only forward to the
 * matching FrameLayout constructors, so it can be built in code or inflated from XML.
 */
package de.galsator.endiosone.oneWidgetMessages.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class OverviewItemView : FrameLayout {
    var headerTitle: String? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context, attributeSet
    )

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    )
}
