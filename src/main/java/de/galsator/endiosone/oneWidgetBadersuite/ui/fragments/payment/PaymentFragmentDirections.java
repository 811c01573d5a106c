/*
 * Describes the one navigation action leaving the payment screen, toWaiting, which carries a long
 * orderId and a non-null String token. The factory builds a ToWaiting whose map holds both values.
 * getArguments copies them into a Bundle with putLong and putString under the keys "orderId" and
 * "token", and getActionId supplies the action id; these are the two pieces a NavController needs
 * to navigate.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.payment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetBadersuite.R;

import java.util.HashMap;

public class PaymentFragmentDirections {
  private PaymentFragmentDirections() {
  }

  @NonNull
  public static ToWaiting toWaiting(long orderId, @NonNull String token) {
    return new ToWaiting(orderId,token);
  }

  public static class ToWaiting implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToWaiting(long orderId, @NonNull String token) {
      // The long is boxed into a Long for the map; getOrderId unboxes it with a cast, which works
      // because this key is always set here.
      this.arguments.put("orderId", orderId);
      if (token == null) {
        throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("token", token);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToWaiting setOrderId(long orderId) {
      // Any long is accepted, including zero or negative values; setToken, by contrast, refuses
      // null.
      this.arguments.put("orderId", orderId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToWaiting setToken(@NonNull String token) {
      if (token == null) {
        throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("token", token);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderId")) {
        // Reading the value back as a primitive long matches the putLong call below and keeps the
        // Bundle entry typed as long.
        long orderId = (long) arguments.get("orderId");
        __result.putLong("orderId", orderId);
      }
      if (arguments.containsKey("token")) {
        String token = (String) arguments.get("token");
        __result.putString("token", token);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toWaiting;
    }

    @SuppressWarnings("unchecked")
    public long getOrderId() {
      return (long) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getToken() {
      return (String) arguments.get("token");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToWaiting that = (ToWaiting) object;
      // Compares orderId, then token, then action id; any difference makes the two directions
      // unequal.
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      if (getOrderId() != that.getOrderId()) {
        return false;
      }
      if (arguments.containsKey("token") != that.arguments.containsKey("token")) {
        return false;
      }
      if (getToken() != null ? !getToken().equals(that.getToken()) : that.getToken() != null) {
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
      // Folds the 64-bit orderId into an int by XOR-ing its high and low halves: 5 gives 5,
      // 4294967296 gives 1, and -1 gives 0.
      result = 31 * result + (int)(getOrderId() ^ (getOrderId() >>> 32));
      result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToWaiting(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + ", token=" + getToken()
          + "}";
    }
  }
}
