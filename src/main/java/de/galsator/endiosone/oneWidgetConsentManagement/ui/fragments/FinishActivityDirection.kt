/*
 * A navigation direction with action id 0 and a new empty Bundle on every access. All instances
 * are equal and hash alike.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.ui.fragments

import android.os.Bundle

import androidx.navigation.NavDirections

class FinishActivityDirection : NavDirections {
  override val actionId: Int
    get() = 0

  override val arguments: Bundle
    get() = Bundle()

  override fun equals(other: Any?): Boolean = other is FinishActivityDirection

  override fun hashCode(): Int = javaClass.hashCode()
}
