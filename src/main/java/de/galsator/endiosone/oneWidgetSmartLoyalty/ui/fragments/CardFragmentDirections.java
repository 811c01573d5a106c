/*
 * Lists the navigation actions that leave the card screen. toCardBlocked and toWelcome carry no
 * arguments and wrap only their action ids. toHistory returns a ToHistory action that holds the
 * required card number and hands it to the navigation library as a Bundle. HistoryFragmentArgs
 * reads the same "cardNumber" key, so the strings must stay identical.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetSmartLoyalty.R;

import java.util.HashMap;

public class CardFragmentDirections {
  private CardFragmentDirections() {
  }

  @NonNull
  public static NavDirections toCardBlocked() {
    return new ActionOnlyNavDirections(R.id.toCardBlocked);
  }

  @NonNull
  public static ToHistory toHistory(@NonNull String cardNumber) {
    return new ToHistory(cardNumber);
  }

  @NonNull
  public static NavDirections toWelcome() {
    return new ActionOnlyNavDirections(R.id.toWelcome);
  }

  /**
   * Navigation action with one required String argument. setCardNumber can replace the value after
   * creation and returns this for chaining.
   */
  public static class ToHistory implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToHistory(@NonNull String cardNumber) {
      if (cardNumber == null) {
        throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
      }
      // A null card number is rejected here, so getCardNumber on any ToHistory returns a non-null
      // string.
      this.arguments.put("cardNumber", cardNumber);
    }

    @NonNull
    public ToHistory setCardNumber(@NonNull String cardNumber) {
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
      Bundle __result = new Bundle();
      if (arguments.containsKey("cardNumber")) {
        String cardNumber = (String) arguments.get("cardNumber");
        // The Bundle is rebuilt on every call, so a number changed with setCardNumber shows up the
        // next time the arguments are requested.
        __result.putString("cardNumber", cardNumber);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toHistory;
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
      ToHistory that = (ToHistory) object;
      // Equal when the card numbers match and the action ids match. For example, toHistory("42")
      // equals another toHistory("42") but not toHistory("43").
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
      int result = 1;
      result = 31 * result + (getCardNumber() != null ? getCardNumber().hashCode() : 0);
      // Mixes the card number hash with the action id as (31 + hash) * 31 + actionId, which gives
      // 961 + actionId when the number is null.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToHistory(actionId=" + getActionId() + "){"
          + "cardNumber=" + getCardNumber()
          + "}";
    }
  }
}
