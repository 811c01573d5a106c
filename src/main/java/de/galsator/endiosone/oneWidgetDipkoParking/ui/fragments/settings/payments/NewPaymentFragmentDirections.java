/*
 * Builds the one navigation request from the new payment screen to the payment details screen,
 * carrying the boolean isCardPayment. The private constructor stores the flag in a HashMap,
 * setIsCardPayment overwrites it, and getArguments copies it into a new Bundle. It uses the same
 * key that NewPaymentDetailsFragmentArgs.fromBundle reads back.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings.payments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetDipkoParking.R;

import java.util.HashMap;

public class NewPaymentFragmentDirections {
  private NewPaymentFragmentDirections() {
  }

  @NonNull
  public static NewPaymentToNewPaymentDetails newPaymentToNewPaymentDetails(boolean isCardPayment) {
    return new NewPaymentToNewPaymentDetails(isCardPayment);
  }

  public static class NewPaymentToNewPaymentDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The flag is always stored, so the Bundle always carries it, and fromBundle on the receiving
     * side never hits its missing-argument exception.
     */
    private NewPaymentToNewPaymentDetails(boolean isCardPayment) {
      this.arguments.put("isCardPayment", isCardPayment);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public NewPaymentToNewPaymentDetails setIsCardPayment(boolean isCardPayment) {
      this.arguments.put("isCardPayment", isCardPayment);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isCardPayment")) {
        // The stored value is always a boxed boolean, so the unboxing cast matches.
        boolean isCardPayment = (boolean) arguments.get("isCardPayment");
        __result.putBoolean("isCardPayment", isCardPayment);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.newPaymentToNewPaymentDetails;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCardPayment() {
      return (boolean) arguments.get("isCardPayment");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NewPaymentToNewPaymentDetails that = (NewPaymentToNewPaymentDetails) object;
      if (arguments.containsKey("isCardPayment") != that.arguments.containsKey("isCardPayment")) {
        return false;
      }
      if (getIsCardPayment() != that.getIsCardPayment()) {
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
      // true gives 32, then 992 + actionId after the next line; false gives 31, then 961 +
      // actionId.
      result = 31 * result + (getIsCardPayment() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NewPaymentToNewPaymentDetails(actionId=" + getActionId() + "){"
          + "isCardPayment=" + getIsCardPayment()
          + "}";
    }
  }
}
