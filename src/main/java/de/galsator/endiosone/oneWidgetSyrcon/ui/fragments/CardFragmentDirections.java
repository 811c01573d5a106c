/*
 * Builds the navigation requests that leave the card screen. toWelcome and toCardBlocked carry
 * only an action id, while toHistory wraps a card number, birth date and zip code in a ToHistory.
 * ToHistory keeps those values in a private map and lets callers replace them through chained
 * setters. When the navigation library calls getArguments, it writes them into a Bundle under
 * "cardNumber", "birthDate" and "zipCode". HistoryFragmentArgs.fromBundle requires those same
 * keys, so renaming one here without the other makes that side throw.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.fragments;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetSyrcon.R;

import java.util.HashMap;

public class CardFragmentDirections {
  /**
   * Private, so the class is used only through its static factory methods.
   */
  private CardFragmentDirections() {
  }

  /**
   * ActionOnlyNavDirections supplies an empty argument Bundle, so the destination receives no
   * values through this action.
   */
  @NonNull
  public static NavDirections toWelcome() {
    return new ActionOnlyNavDirections(R.id.toWelcome);
  }

  @NonNull
  public static NavDirections toCardBlocked() {
    return new ActionOnlyNavDirections(R.id.toCardBlocked);
  }

  /**
   * Each call returns a fresh ToHistory; the three values are checked for null in its constructor,
   * not here.
   */
  @NonNull
  public static CardFragmentDirections.ToHistory toHistory(@NonNull String cardNumber,
      @NonNull String birthDate, @NonNull String zipCode) {
    return new CardFragmentDirections.ToHistory(cardNumber, birthDate, zipCode);
  }

  /**
   * Holds the three string arguments for the toHistory action, and through equals and hashCode
   * lets two requests with the same values and action compare equal.
   */
  public static class ToHistory implements NavDirections {
    /**
     * Raw map from argument name to value; keys are always the literal names also used in
     * getArguments, and every value put here has passed a null check.
     */
    private final HashMap arguments = new HashMap();

    private ToHistory(@NonNull String cardNumber, @NonNull String birthDate,
        @NonNull String zipCode) {
      // Checks run in parameter order, so a null birthDate throws after cardNumber is already
      // stored, but the half-filled object is never returned to the caller.
      if (cardNumber == null) {
        throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardNumber", cardNumber);
      if (birthDate == null) {
        throw new IllegalArgumentException("Argument \"birthDate\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("birthDate", birthDate);
      if (zipCode == null) {
        throw new IllegalArgumentException("Argument \"zipCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("zipCode", zipCode);
    }

    /**
     * Overwrites the stored value and returns this so calls can be chained, e.g. toHistory(a, b,
     * c).setZipCode(d) yields a request whose Bundle holds a, b and d.
     */
    @NonNull
    public CardFragmentDirections.ToHistory setCardNumber(@NonNull String cardNumber) {
      if (cardNumber == null) {
        throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardNumber", cardNumber);
      return this;
    }

    @NonNull
    public CardFragmentDirections.ToHistory setBirthDate(@NonNull String birthDate) {
      if (birthDate == null) {
        throw new IllegalArgumentException("Argument \"birthDate\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("birthDate", birthDate);
      return this;
    }

    @NonNull
    public CardFragmentDirections.ToHistory setZipCode(@NonNull String zipCode) {
      if (zipCode == null) {
        throw new IllegalArgumentException("Argument \"zipCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("zipCode", zipCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("cardNumber")) {
        String cardNumber = (String) arguments.get("cardNumber");
        __result.putString("cardNumber", cardNumber);
      }
      if (arguments.containsKey("birthDate")) {
        String birthDate = (String) arguments.get("birthDate");
        __result.putString("birthDate", birthDate);
      }
      if (arguments.containsKey("zipCode")) {
        String zipCode = (String) arguments.get("zipCode");
        __result.putString("zipCode", zipCode);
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

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBirthDate() {
      return (String) arguments.get("birthDate");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getZipCode() {
      return (String) arguments.get("zipCode");
    }

    /**
     * Two requests are equal only when each name is present in both or neither, the stored values
     * match, and both target the same action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      CardFragmentDirections.ToHistory that = (CardFragmentDirections.ToHistory) object;
      if (arguments.containsKey("cardNumber") != that.arguments.containsKey("cardNumber")) {
        return false;
      }
      if (getCardNumber() != null ? !getCardNumber().equals(that.getCardNumber()) : that.getCardNumber() != null) {
        return false;
      }
      if (arguments.containsKey("birthDate") != that.arguments.containsKey("birthDate")) {
        return false;
      }
      if (getBirthDate() != null ? !getBirthDate().equals(that.getBirthDate()) : that.getBirthDate() != null) {
        return false;
      }
      if (arguments.containsKey("zipCode") != that.arguments.containsKey("zipCode")) {
        return false;
      }
      if (getZipCode() != null ? !getZipCode().equals(that.getZipCode()) : that.getZipCode() != null) {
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
      result = 31 * result + (getBirthDate() != null ? getBirthDate().hashCode() : 0);
      result = 31 * result + (getZipCode() != null ? getZipCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToHistory(actionId=" + getActionId() + "){"
          + "cardNumber=" + getCardNumber()
          + ", birthDate=" + getBirthDate()
          + ", zipCode=" + getZipCode()
          + "}";
    }
  }
}
