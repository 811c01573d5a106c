/*
 * A BottomSheetBehavior that can be locked: while locked, touches and nested scrolls no longer
 * drag the sheet, though code can still change its state. from(view) returns the view's lockable
 * behavior; a view without one gets a new lockable behavior, carrying over the settings of a
 * plain BottomSheetBehavior it had.
 */
package de.galsator.endiosone.foundation.views.pickers.detail

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

open class LockableBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var locked: Boolean = false

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        !locked && super.onInterceptTouchEvent(parent, child, event)

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        !locked && super.onTouchEvent(parent, child, event)

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int,
    ): Boolean = !locked && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int,
    ) {
        if (!locked) super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, type: Int) {
        if (!locked) super.onStopNestedScroll(coordinatorLayout, child, target, type)
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velocityX: Float,
        velocityY: Float,
    ): Boolean = !locked && super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)

    companion object {
        /**
         * The view must be a direct child of a CoordinatorLayout.
         */
        fun <V : View> from(view: V): LockableBottomSheetBehavior<V> =
            installLockable(view, { it is LockableBottomSheetBehavior<*> }) { LockableBottomSheetBehavior() }
    }
}

/**
 * Returns the view's behavior when isLockable accepts it, else puts create() in its place, taking
 * over the settings of a plain BottomSheetBehavior it replaces.
 */
@Suppress("UNCHECKED_CAST")
internal fun <V : View, B : BottomSheetBehavior<V>> installLockable(
    view: V,
    isLockable: (CoordinatorLayout.Behavior<*>?) -> Boolean,
    create: () -> B,
): B {
    val params = view.layoutParams as? CoordinatorLayout.LayoutParams
        ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
    val current = params.behavior
    if (isLockable(current)) {
        return current as B
    }
    val lockable = create()
    (current as? BottomSheetBehavior<*>)?.let { plain ->
        lockable.peekHeight = plain.peekHeight
        lockable.isHideable = plain.isHideable
        lockable.skipCollapsed = plain.skipCollapsed
        lockable.isFitToContents = plain.isFitToContents
        lockable.halfExpandedRatio = plain.halfExpandedRatio
        val state = plain.state
        if (state != BottomSheetBehavior.STATE_DRAGGING && state != BottomSheetBehavior.STATE_SETTLING) lockable.state = state
    }
    params.behavior = lockable
    return lockable
}
