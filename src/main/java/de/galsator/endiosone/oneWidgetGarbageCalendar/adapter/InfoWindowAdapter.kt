/*
 * Supplies a custom Google Maps info window built from the foundation map layout. One view is
 * inflated once and its info icon is hidden for good. getInfoWindow then refills the title and
 * snippet for whichever marker is shown and returns that same view.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import de.galsator.endiosone.foundation.component.map.R
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible

class InfoWindowAdapter(val context: Context) : GoogleMap.InfoWindowAdapter {

    /**
     * Inflated without a parent because the map renders the returned view itself.
     */
    private val view: View = LayoutInflater.from(context).inflate(R.layout.one_info_window, null)
    private val titleView: OneTextView = view.findViewById(R.id.titleView)
    private val snippetView: OneTextView = view.findViewById(R.id.snippetView)
    private val infoIcon: ImageView = view.findViewById(R.id.infoIcon)

    init {
        infoIcon.gone()
    }

    override fun getInfoWindow(marker: Marker): View {
        titleView.text = marker.title
        // Null and empty snippets both hide the snippet view, so no blank line appears under the
        // title.
        if (marker.snippet.isNullOrEmpty())
            snippetView.gone()
        else {
            // The view is reused for every marker, so a previously hidden snippet has to be shown again
            snippetView.visible()
            snippetView.text = marker.snippet
        }
        return view
    }

    override fun getInfoContents(marker: Marker): View {
        TODO("not implemented")
    }
}
