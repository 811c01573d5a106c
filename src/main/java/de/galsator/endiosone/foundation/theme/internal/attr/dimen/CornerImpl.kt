/*
 * Holds a corner radius as a data class value; the instance factory passes the radius through
 * unchanged.
 */
package de.galsator.endiosone.foundation.theme.internal.attr.dimen

import de.galsator.endiosone.foundation.theme.domain.attr.dimen.Dimensions

data class CornerImpl(override val radius: Int) : Dimensions.Corner {

    companion object {
        fun instance(radius: Int): CornerImpl {

            return CornerImpl(
                radius = radius
            )
        }
    }
}
