/*
 * The overlay sheet's behavior: the lockable bottom sheet behavior of the pickers, under the name
 * the overlay layout declares.
 */
package de.galsator.endiosone.foundation.views.overlays

import android.content.Context
import android.util.AttributeSet
import android.view.View

import de.galsator.endiosone.foundation.views.pickers.detail.installLockable

class LockableBottomSheetBehavior<V : View> :
    de.galsator.endiosone.foundation.views.pickers.detail.LockableBottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    companion object {
        /**
         * The view must be a direct child of a CoordinatorLayout.
         */
        fun <V : View> from(view: V): LockableBottomSheetBehavior<V> =
            installLockable(view, { it is LockableBottomSheetBehavior<*> }) { LockableBottomSheetBehavior() }
    }
}
