/*
 * Maps stored integer indices to bottom-sheet background styles.
 */
package de.galsator.endiosone.foundation.views.pickers

enum class BottomSheetBackgroundStyle(val index: Int) {
    SOLID(0),
    GRADIENT(1),
    ADAPTED_FOR_VISIBILITY(2),

    ;

    companion object {
        /**
         * An unknown index, such as 7, yields SOLID.
         */
        fun getForIndex(index: Int) = entries.find { it.index == index } ?: SOLID
    }
}
