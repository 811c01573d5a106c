/*
 * Exposes a view's parent-relative edges as floats and builds a RectF from them, shifting top and
 * bottom by optional margins, e.g. top 10 with topMargin 4 gives 14.
 */
@file:JvmName("ViewExtKt")

package de.galsator.endiosone.oneWidgetCssProfile.ui.profile.util

import android.graphics.RectF
import android.view.View

internal val View.leftF get() = left.toFloat()

internal val View.rightF get() = right.toFloat()

internal val View.topF get() = top.toFloat()

internal val View.bottomF get() = bottom.toFloat()

internal fun View.toRectF(topMargin: Float = 0F, bottomMargin: Float = 0F) =
		RectF(
				leftF,
				topF + topMargin,
				rightF,
				bottomF + bottomMargin
		)
