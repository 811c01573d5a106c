/*
 * Holds four corner radii in Dp, with companion factories for a uniform set and for top-only or
 * bottom-only sets; the corners a partial factory does not name get 0.dp.
 */
package de.galsator.endiosone.foundation.compose.ui.models

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class CornerRadius(
    val topStart: Dp,
    val topEnd: Dp,
    val bottomStart: Dp,
    val bottomEnd: Dp
) {

    companion object {
        /**
         * Built with All(0.dp), so every corner is square.
         */
        val Zero = All(0.dp)

        fun All(radius: Dp): CornerRadius = CornerRadius(
            topStart = radius,
            topEnd = radius,
            bottomStart = radius,
            bottomEnd = radius
        )

        /**
         * For example, Top(8.dp) gives topStart and topEnd 8.dp and both bottom corners 0.dp;
         * Bottom mirrors this.
         */
        fun Top(topRadius: Dp): CornerRadius = CornerRadius(
            topStart = topRadius,
            topEnd = topRadius,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        )

        fun Bottom(bottomRadius: Dp): CornerRadius = CornerRadius(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomStart = bottomRadius,
            bottomEnd = bottomRadius
        )
    }

}
