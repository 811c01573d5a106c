/*
 * Builds the navigation actions that lead away from the welcome screen. toAddCard yields an action
 * for R.id.toAddCard with no arguments, while toCard yields a ToCard that carries one card number.
 * ToCard keeps that number in a map and copies it into a Bundle under the key "cardNumber" when
 * the navigation component asks for arguments. Its equals and hashCode use that value plus the
 * action id, so two actions to the same card compare equal.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetSmartLoyalty.R;

import java.util.HashMap;

public class WelcomeFragmentDirections {
  /**
   * Private so the class can't be instantiated and serves only as a holder of static factory
   * methods.
   */
  private WelcomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections toAddCard() {
    return new ActionOnlyNavDirections(R.id.toAddCard);
  }

  @NonNull
  public static ToCard toCard(@NonNull String cardNumber) {
    return new ToCard(cardNumber);
  }

  public static class ToCard implements NavDirections {
    /**
     * Raw map that only ever holds the String stored under "cardNumber"; the unchecked casts in
     * the getters rely on no other type being put there.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToCard(@NonNull String cardNumber) {
      // Rejects null at runtime too, since the annotation alone does not stop a caller from
      // passing one.
      if (cardNumber == null) {
        throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardNumber", cardNumber);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToCard setCardNumber(@NonNull String cardNumber) {
      if (cardNumber == null) {
        throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardNumber", cardNumber);
      // Returns the same instance so the setter can be chained after toCard.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present after construction, so the Bundle always carries a "cardNumber"
      // string; the check only keeps an absent key from writing a null entry.
      if (arguments.containsKey("cardNumber")) {
        String cardNumber = (String) arguments.get("cardNumber");
        __result.putString("cardNumber", cardNumber);
      }
      return __result;
    }

    @Override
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
      ToCard that = (ToCard) object;
      if (arguments.containsKey("cardNumber") != that.arguments.containsKey("cardNumber")) {
        return false;
      }
      // Null-aware comparison of the card numbers; together with the key check above, actions with
      // different numbers never compare equal.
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
      // Example: card number "A" (hash 65) gives 31 * 1 + 65 = 96, and the next line makes it 96 *
      // 31 + actionId = 2976 + actionId.
      result = 31 * result + (getCardNumber() != null ? getCardNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // For example, card number 42 prints as ToCard(actionId=<id>){cardNumber=42}.
      return "ToCard(actionId=" + getActionId() + "){"
          + "cardNumber=" + getCardNumber()
          + "}";
    }
  }
}
