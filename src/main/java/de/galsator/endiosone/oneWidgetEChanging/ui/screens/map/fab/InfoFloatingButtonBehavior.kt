/*
 * Hides the info button whenever either the station bottom sheet or the filter view rises above
 * the vertical middle of the CoordinatorLayout, and shows it otherwise. Naming both views in
 * layoutDependsOn is what makes CoordinatorLayout call onDependentViewChanged each time one of
 * them moves. isBehaviourEnabled lets callers suspend the toggling.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.fab

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import de.galsator.endiosone.oneWidgetEChanging.R

/**
 * Behavior for the info floating button that depends on the bottom sheet view movements.
 */
class InfoFloatingButtonBehavior(context: Context? = null, attrs: AttributeSet? = null) :
    CoordinatorLayout.Behavior<View>(context, attrs) {
    companion object {
        /**
         * Height of the parent - top part may overlap icon location.
         */
        const val HALF_CONTAINER_MULTIPLIER = 0.5f
    }

    /**
     * Enable/disable behavior for the floating action button
     * with listening to the bottom sheets.
     */
    var isBehaviourEnabled = true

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
        // While disabled, the button keeps whatever visibility it last had.
        if (!isBehaviourEnabled) return false

        val halfHeight = parent.height * HALF_CONTAINER_MULTIPLIER

        // The threshold is the parent's midpoint. With a 2000 px parent, a dependency at y 900
        // hides the button and one at y 1200 shows it.
        if (dependency.y < parent.height - halfHeight) {
            child.visibility = View.GONE
        } else {
            child.visibility = View.VISIBLE
        }

        return false
    }
}
