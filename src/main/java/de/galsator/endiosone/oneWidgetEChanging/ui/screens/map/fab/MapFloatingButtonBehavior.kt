/*
 * Positions and shows or hides a floating button against the station bottom sheet and the filter
 * view, recalculated each time either one moves. For the bottom sheet, the button rides just above
 * the sheet's top edge until the sheet passes the parent's midpoint; it is then pinned above that
 * midpoint and set GONE. For the filter view, only visibility changes, switching when the view's
 * top crosses the button's bottom edge.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.fab

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import de.galsator.endiosone.oneWidgetEChanging.R

/**
 * Behavior for [FloatingActionButton] that depends on the bottom sheet view movements.
 */
class MapFloatingButtonBehavior(context: Context? = null, attrs: AttributeSet? = null) :
    CoordinatorLayout.Behavior<View>(context, attrs) {
    companion object {
        /**
         * Height of the parent - top part may overlap icon location.
         */
        const val HALF_CONTAINER_MULTIPLIER = 0.5f
    }

    /**
     * Check if there is any dependency to the floating action button
     * in the view hierarchy.
     */
    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        return dependency.id == R.id.fragment_e_charging_map_view_bottom_sheet ||
                dependency.id == R.id.fragment_e_charging_map_view_filter_bottom_filter
    }

    /**
     * Action for each dependecy's changed position.
     * It  changes visibility of the floating button,
     * when bottom sheet is in the top half of the parent view.
     */
    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        val height = parent.height * HALF_CONTAINER_MULTIPLIER

        val targetPosition = when (dependency.id) {
            R.id.fragment_e_charging_map_view_bottom_sheet -> parent.height - height
            else -> child.y + child.height
        }

        // For the filter view, a button at y 1700 with height 150 gives a threshold of 1850, so
        // the filter at y 1800 hides it.
        val isShouldShow = dependency.y < targetPosition
        if (dependency.id == R.id.fragment_e_charging_map_view_bottom_sheet) {
            // For example, with a 2000 px parent and a 150 px button, a sheet at y 1500 puts the
            // button at y 1350 and visible, while a sheet at y 800 puts it at y 850 and gone.
            child.y = if (isShouldShow) {
                parent.height - height - child.height
            } else {
                dependency.y - child.height
            }
        }

        child.visibility = if (isShouldShow) View.GONE else View.VISIBLE
        return false
    }
}
