/*
 * Inflates a layout holding a header text view and a sub-header text view, then fills them from a
 * OneHeaderViewState. Callers build the view first and then call setup, which writes the header
 * before the sub-header and passes each text through setTextOrGone.
 */
package de.galsator.endiosone.foundation.views.info

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.utils.setTextOrGone

class OneHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val headerView: OneTextView
    val subHeaderView: OneTextView

    init {
        inflate(context, R.layout.one_view_header, this)

        headerView = findViewById(R.id.one_view_header_header)
        subHeaderView = findViewById(R.id.one_view_header_sub_header)
    }

    fun setup(viewState: OneHeaderViewState) {
        setHeader(viewState)
        setSubheader(viewState)
    }

    private fun setHeader(viewState: OneHeaderViewState) {
        // The app-background text colour is applied only when the flag is set. Otherwise the
        // header keeps whatever colour it already had, including one left from an earlier setup.
        if (viewState.colorHeaderForAppBackground) {
            headerView.setTextColorForAppBackground()
        }
        headerView.setTextOrGone(viewState.header)
    }

    private fun setSubheader(viewState: OneHeaderViewState) {
        subHeaderView.setTextOrGone(viewState.subHeader)
    }
}
