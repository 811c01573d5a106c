/*
 * Holds one spacing value as a data class.
 */
package de.galsator.endiosone.foundation.theme.internal.attr.dimen

import de.galsator.endiosone.foundation.theme.domain.attr.dimen.Dimensions

data class SpacingImpl(override val value: Int) : Dimensions.Spacing {

    companion object {
        /**
         * A null spacing becomes 0, so the result always carries a number.
         */
        fun instance(spacing: Int?): SpacingImpl {

            return SpacingImpl(
                value = spacing ?: 0
            )
        }

    }
}
