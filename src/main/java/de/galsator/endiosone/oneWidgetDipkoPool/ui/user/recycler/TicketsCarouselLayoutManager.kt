/*
 * Lays the user's tickets out side by side, as a horizontal carousel.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.user.recycler

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

internal class TicketsCarouselLayoutManager(context: Context) :
    LinearLayoutManager(context, HORIZONTAL, false)
