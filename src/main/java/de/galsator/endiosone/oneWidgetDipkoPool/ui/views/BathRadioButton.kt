/*
 * Places a OneRadioButton in the right placeholder of a OneItemInfoRowView, shown with a swimmer
 * icon and a half-transparent white divider, inside a FrameLayout. setState pushes the checked
 * flag, the header texts and the divider visibility into the row. setOnCheckedListener reports
 * only changes to checked. Because a tap anywhere on the row is forwarded to the radio button,
 * that listener fires for row taps too.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import de.galsator.endiosone.app.R
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.views.OneRadioButton
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.utils.setBackgroundColorFilter
import de.galsator.endiosone.foundation.views.utils.visibleOrGone

class BathRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {

    val radioButton = OneRadioButton(context)
    /**
     * attrs and defStyleAttr are passed on to the inner row, so XML attributes set on this view
     * also style the row.
     */
    private val infoRowView = OneItemInfoRowView(context, attrs, defStyleAttr).also {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        val layoutParams = LayoutParams(-1, -2)
        it.layoutParams = layoutParams
        it.placeholderRight.addView(radioButton)
        it.placeholderRight.visibility = View.VISIBLE
        it.iconView.setImageResource(R.drawable.ic_swimmer)
        it.iconView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        it.divider.setBackgroundColor(withAlpha(Color.WHITE, DIVIDER_ALPHA))
        it.subHeaderView.visibility = View.VISIBLE
        // performClick keeps the radio button's own click handling, so checking happens the same
        // way as a direct tap.
        it.setOnClickListener { radioButton.performClick() }
    }

    init {
        addView(infoRowView)
    }

    fun setBackgroundTintColor(@ColorInt backgroundColor: Int) {
        infoRowView.iconView.setBackgroundColorFilter(backgroundColor)
    }

    fun setState(
        isChecked: Boolean, headerState: OneHeaderViewState, hasDivider: Boolean
    ) {
        infoRowView.apply {
            radioButton.isChecked = isChecked
            headerView.text = headerState.header
            subHeaderView.text = headerState.subHeader
            divider.visibleOrGone(hasDivider)
        }
    }

    /**
     * Unchecking, for example when another button in a group is selected, never calls the
     * listener.
     */
    fun setOnCheckedListener(listener: () -> Unit) =
        radioButton.setOnCheckedChangeListener { _, isChecked -> if (isChecked) listener() }

    private companion object {
        /**
         * 255 / 2f is 127.5, and toInt truncates it to 127, about half opacity.
         */
        const val DIVIDER_ALPHA = (255 / 2f).toInt()
    }

}
