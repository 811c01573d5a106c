/*
 * Caps the measured height of a ScrollView at a pixel value read once from the maxHeight XML
 * attribute. onMeasure swaps the parent's height spec for an AT_MOST spec of that value before
 * delegating, so content beyond the cap scrolls.
 */
package de.galsator.endiosone.foundation.views.layout

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ScrollView
import de.galsator.endiosone.foundation.views.R

/**
 * A [ScrollView] that respects [R.styleable.OneScrollView_maxHeight]
 */
class OneScrollView : ScrollView {

    private companion object {
        @Deprecated("Usage of ScrollView with max height set to this constant is strongly discouraged.")
        const val MAX_HEIGHT_UNRESTRICTED = -1
    }

    /**
     * Minus one means no cap; it is set only from XML attributes.
     */
    private var maxHeightPx: Int = -1

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = android.R.attr.scrollViewStyle
    ) : super(context, attrs, defStyle) {
        if (attrs != null) {
            val array: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.OneScrollView)
            maxHeightPx = array.getDimensionPixelSize(R.styleable.OneScrollView_maxHeight, -1)
            array.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newHeightMeasureSpec = heightMeasureSpec
        if (maxHeightPx != -1) {
            // Overrides even an EXACTLY spec from the parent, e.g. a 300px cap turns a 500px
            // parent limit into AT_MOST 300.
            val cap = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) maxHeightPx
                else minOf(maxHeightPx, MeasureSpec.getSize(heightMeasureSpec))
            newHeightMeasureSpec =
                MeasureSpec.makeMeasureSpec(cap, MeasureSpec.AT_MOST)
        }

        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }
}
