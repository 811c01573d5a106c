/*
 * A navigation direction with action id zero and an empty argument bundle; every instance equals
 * every other and hashes to that same id.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.login

import android.os.Bundle

import androidx.navigation.NavDirections

public class LoginDirection() : NavDirections {
  override val actionId: Int = 0

  override val arguments: Bundle = Bundle()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is LoginDirection
  }

  override fun hashCode(): Int {
    return actionId
  }
}
