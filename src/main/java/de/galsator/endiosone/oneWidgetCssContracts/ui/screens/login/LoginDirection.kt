/*
 * Navigation direction that always reports action id 0 and returns a new, empty argument bundle on
 * each read.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.login

import android.os.Bundle

import androidx.navigation.NavDirections

public class LoginDirection : NavDirections {
  override val actionId: Int
    get() = 0

  override val arguments: Bundle
    get() = Bundle()

  /**
   * Every LoginDirection equals every other, which matches the constant hash code.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LoginDirection) return false
    return true
  }

  override fun hashCode(): Int =
      actionId
}
