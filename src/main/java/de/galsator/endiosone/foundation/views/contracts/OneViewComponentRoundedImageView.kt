/*
 * Image view that holds a corner radius and asks for a new layout pass whenever the radius is set.
 */
package de.galsator.endiosone.foundation.views.contracts

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class OneViewComponentRoundedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    public var cornerRadius = 0f
        set(value) {
            field = value
            // Every assignment triggers this, even one that repeats the current value.
            requestLayout()
        }
}
