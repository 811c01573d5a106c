/*
 * Carries the single required cardNumber string into the card screen. fromBundle and
 * fromSavedStateHandle read it under the "cardNumber" key and throw IllegalArgumentException when
 * the key is missing or its value is null. A parsed instance therefore always holds a non-null
 * string, though no format or length is checked. toBundle and toSavedStateHandle write it back
 * under the same key. The Builder assembles or edits the map before build copies it into a new
 * instance.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CardFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private CardFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CardFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CardFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CardFragmentArgs __result = new CardFragmentArgs();
    bundle.setClassLoader(CardFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("cardNumber")) {
      String cardNumber;
      // getString returns null both for a stored null and for a key that holds a non-String value,
      // so either case ends in the exception below.
      cardNumber = bundle.getString("cardNumber");
      if (cardNumber == null) {
        throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cardNumber", cardNumber);
    } else {
      // The argument has no default value, so a missing key is treated as a caller error.
      throw new IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CardFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CardFragmentArgs __result = new CardFragmentArgs();
    if (savedStateHandle.contains("cardNumber")) {
      String cardNumber;
      // The generic get infers String from the variable. A stored value of another type therefore
      // fails here with ClassCastException instead of becoming null.
      cardNumber = savedStateHandle.get("cardNumber");
      if (cardNumber == null) {
        throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cardNumber", cardNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCardNumber() {
    return (String) arguments.get("cardNumber");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("cardNumber")) {
      String cardNumber = (String) arguments.get("cardNumber");
      // Written with putString, the same type that fromBundle reads back with getString.
      __result.putString("cardNumber", cardNumber);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("cardNumber")) {
      String cardNumber = (String) arguments.get("cardNumber");
      // Stored as a plain String under the same key that fromSavedStateHandle reads.
      __result.set("cardNumber", cardNumber);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CardFragmentArgs that = (CardFragmentArgs) object;
    // Two instances are equal when both hold the key and their card numbers are equal strings, for
    // example "123" and "123". No action id takes part.
    if (arguments.containsKey("cardNumber") != that.arguments.containsKey("cardNumber")) {
      return false;
    }
    if (getCardNumber() != null ? !getCardNumber().equals(that.getCardNumber()) : that.getCardNumber() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Follows equals: the result is 31 plus the card number's hash, or 31 when the value is null.
    result = 31 * result + (getCardNumber() != null ? getCardNumber().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CardFragmentArgs{"
        + "cardNumber=" + getCardNumber()
        + "}";
  }

  /**
   * Mutable helper for creating or editing arguments. Begin from a card number or an existing
   * instance, optionally replace the number with setCardNumber, then call build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull CardFragmentArgs original) {
      // Copies the entries, so changes made through the builder never reach the original instance.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String cardNumber) {
      if (cardNumber == null) {
        throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardNumber", cardNumber);
    }

    @NonNull
    public CardFragmentArgs build() {
      // The constructor copies the builder's map, so later setCardNumber calls on the same builder
      // do not alter instances already built.
      CardFragmentArgs result = new CardFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCardNumber(@NonNull String cardNumber) {
      if (cardNumber == null) {
        throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardNumber", cardNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCardNumber() {
      return (String) arguments.get("cardNumber");
    }
  }
}
