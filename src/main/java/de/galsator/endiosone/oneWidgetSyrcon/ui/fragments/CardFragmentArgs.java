/*
 * Safe Args for the card screen: the number of the card to show.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

public class CardFragmentArgs implements NavArgs {
  private final String cardNumber;

  private CardFragmentArgs(@NonNull String cardNumber) {
    this.cardNumber = cardNumber;
  }

  @NonNull
  public static CardFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // The class loader is set before any value is read, as in the other Args classes of this
    // screen flow.
    bundle.setClassLoader(CardFragmentArgs.class.getClassLoader());
    // The card number has no default, so every navigation here must supply it, as
    // AddCardResultFragmentDirections.toCard does.
    if (!bundle.containsKey("cardNumber")) {
      throw new IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue");
    }
    String cardNumber = bundle.getString("cardNumber");
    // getString yields null both for a stored null and for a non-string value under the key, so
    // either case is refused here.
    if (cardNumber == null) {
      throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
    }
    return new CardFragmentArgs(cardNumber);
  }

  @NonNull
  public String getCardNumber() {
    return cardNumber;
  }
}
