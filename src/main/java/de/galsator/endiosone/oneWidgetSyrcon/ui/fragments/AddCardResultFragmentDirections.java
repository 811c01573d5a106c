/*
 * Safe Args for leaving the add-card result: to the linked card, or back to the welcome screen.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetSyrcon.R;

public class AddCardResultFragmentDirections {
  private AddCardResultFragmentDirections() {
  }

  /**
   * Leads to the card screen with the linked card's number, which CardFragmentArgs reads back.
   */
  @NonNull
  public static ToCard toCard(@NonNull String cardNumber) {
    return new ToCard(cardNumber);
  }

  /**
   * Returns to the welcome screen without arguments.
   */
  @NonNull
  public static NavDirections toWelcome() {
    return new ActionOnlyNavDirections(R.id.toWelcome);
  }

  public static class ToCard implements NavDirections {
    private final String cardNumber;

    private ToCard(@NonNull String cardNumber) {
      // A null number is rejected here, just as CardFragmentArgs would reject it on arrival.
      if (cardNumber == null) {
        throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
      }
      this.cardNumber = cardNumber;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key "cardNumber" must match the one CardFragmentArgs.fromBundle requires.
      __result.putString("cardNumber", cardNumber);
      return __result;
    }

    @Override
    public int getActionId() {
      // The navigation graph decides which screen this action id leads to.
      return R.id.toCard;
    }
  }
}
