/*
 * Builds the navigation requests that leave the welcome screen. toAddCard and toRequestCard carry
 * only an action id, while toCard wraps a card number in a ToCard. ToCard stores the number in a
 * private map after a null check and writes it into a new Bundle under "cardNumber" when
 * getArguments is called. It compares equal to another ToCard with the same number and action id.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.fragments;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetSyrcon.R;

import java.util.HashMap;

public class WelcomeFragmentDirections {
  /**
   * Private, so the class is used only through its static factory methods.
   */
  private WelcomeFragmentDirections() {
  }

  /**
   * ActionOnlyNavDirections supplies an empty argument Bundle, so these destinations receive no
   * values.
   */
  @NonNull
  public static NavDirections toAddCard() {
    return new ActionOnlyNavDirections(R.id.toAddCard);
  }

  @NonNull
  public static NavDirections toRequestCard() {
    return new ActionOnlyNavDirections(R.id.toRequestCard);
  }

  @NonNull
  public static WelcomeFragmentDirections.ToCard toCard(@NonNull String cardNumber) {
    return new WelcomeFragmentDirections.ToCard(cardNumber);
  }

  public static class ToCard implements NavDirections {
    /**
     * Maps "cardNumber" to its value; every value stored here has passed a null check.
     */
    private final HashMap arguments = new HashMap();

    private ToCard(@NonNull String cardNumber) {
      if (cardNumber == null) {
        throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardNumber", cardNumber);
    }

    /**
     * Replaces the number after the same null check and returns this for chaining.
     */
    @NonNull
    public WelcomeFragmentDirections.ToCard setCardNumber(@NonNull String cardNumber) {
      if (cardNumber == null) {
        throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardNumber", cardNumber);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call; the containsKey guard skips the key only if it was
      // never stored.
      Bundle __result = new Bundle();
      if (arguments.containsKey("cardNumber")) {
        String cardNumber = (String) arguments.get("cardNumber");
        __result.putString("cardNumber", cardNumber);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toCard;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCardNumber() {
      return (String) arguments.get("cardNumber");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      WelcomeFragmentDirections.ToCard that = (WelcomeFragmentDirections.ToCard) object;
      if (arguments.containsKey("cardNumber") != that.arguments.containsKey("cardNumber")) {
        return false;
      }
      if (getCardNumber() != null ? !getCardNumber().equals(that.getCardNumber()) : that.getCardNumber() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // For card number hash h and action id a the result is 961 + 31·h + a, matching the fields
      // equals compares.
      int result = 1;
      result = 31 * result + (getCardNumber() != null ? getCardNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToCard(actionId=" + getActionId() + "){"
          + "cardNumber=" + getCardNumber()
          + "}";
    }
  }
}
