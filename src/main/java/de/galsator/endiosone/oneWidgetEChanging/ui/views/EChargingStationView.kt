/*
 * A frame layout that inflates the station row layout once, at construction, and is filled through
 * a single setup call. That call wraps the header, icon and optional action into one info-row view
 * state. The bottom separator is hidden for the last item, and an optional extra view can be
 * placed in the row's right placeholder.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoActionViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.getDrawable
import de.galsator.endiosone.oneWidgetEChanging.R

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * created from code or inflated from XML.
 */
class EChargingStationView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    init {
        inflate(context, R.layout.view_e_charging_station, this)
    }

    /**
     * The icon default is evaluated on each call, while passing null explicitly leaves the row
     * without a drawable. isLast has no default and must always be given.
     */
    fun setup(
        headerState: OneHeaderViewState,
        placeholderRightView: View? = null,
        drawableRes: Drawable? = getDrawable(R.drawable.ic_station_icon),
        actionState: OneItemInfoActionViewState? = null,
        isLast: Boolean
    ) {
        val infoRowView = findViewById<OneItemInfoRowView>(R.id.view_e_charging_info_row)
        infoRowView.setup(
            OneItemInfoRowViewState(
                headerState = headerState,
                iconViewState = OneItemInfoIconViewState(
                    iconDrawable = drawableRes,
                    tintIconBackground = true
                ),
                actionView = actionState,
                hasDivider = !isLast
            )
        )
        // The placeholder is made visible and the view is appended only when one is passed. With
        // null, the placeholder's visibility and children stay as they were.
        placeholderRightView?.let {
            infoRowView.placeholderRight.apply {
                isVisible = true
                addView(it)
            }
        }
    }
}
