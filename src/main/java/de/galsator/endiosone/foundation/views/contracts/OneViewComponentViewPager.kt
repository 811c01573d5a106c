/*
 * Open ViewPager subclass exposing the two-argument constructor that XML inflation calls.
 */
package de.galsator.endiosone.foundation.views.contracts

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

open class OneViewComponentViewPager(
    context: Context,
    attrs: AttributeSet?
): ViewPager(context, attrs)
