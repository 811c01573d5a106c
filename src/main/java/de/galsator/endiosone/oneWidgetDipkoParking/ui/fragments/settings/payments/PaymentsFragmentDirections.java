/*
 * Builds the navigation requests that leave the payments screen: one that carries only an action
 * id, and two that carry one argument each. Each request that carries an argument keeps its value
 * in a private map keyed by argument name. The navigation controller reads the destination through
 * getActionId and the argument through getArguments, which copies the map into a new Bundle. Their
 * constructors are private, so the static factories are the only way to create them, and setters
 * may replace the stored value before navigating.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings.payments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetDipkoParking.R;
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingProcess;
import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.UserPaymentType;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentsFragmentDirections {
  /**
   * Private, so the class only serves its static factories and is never instantiated.
   */
  private PaymentsFragmentDirections() {
  }

  @NonNull
  public static NavDirections paymentsToNewPayment() {
    // No argument is carried, so a plain ActionOnlyNavDirections suffices and its Bundle is empty.
    return new ActionOnlyNavDirections(R.id.paymentsToNewPayment);
  }

  @NonNull
  public static PaymentsToPurchaseTicket paymentsToPurchaseTicket(
      ParkingProcess extendProcess) {
    // extendProcess is not checked for null, so a null process is accepted and is later written
    // into the Bundle as a null entry.
    return new PaymentsToPurchaseTicket(extendProcess);
  }

  @NonNull
  public static PaymentsToPaymentDetails paymentsToPaymentDetails(@NonNull
      UserPaymentType userPaymentType) {
    return new PaymentsToPaymentDetails(userPaymentType);
  }

  public static class PaymentsToPurchaseTicket implements NavDirections {
    /**
     * Raw map keyed by argument name; the getters cast values back to their types, which is why
     * the unchecked warnings are suppressed.
     */
    private final HashMap arguments = new HashMap();

    private PaymentsToPurchaseTicket(ParkingProcess extendProcess) {
      this.arguments.put("extendProcess", extendProcess);
    }

    @NonNull
    public PaymentsToPurchaseTicket setExtendProcess(ParkingProcess extendProcess) {
      this.arguments.put("extendProcess", extendProcess);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("extendProcess")) {
        ParkingProcess extendProcess = (ParkingProcess) arguments.get("extendProcess");
        // A null value takes this branch whatever the type, because casting null always succeeds;
        // the key is then written with a null value instead of reaching the Serializable test or
        // the exception.
        if (Parcelable.class.isAssignableFrom(ParkingProcess.class) || extendProcess == null) {
          __result.putParcelable("extendProcess", Parcelable.class.cast(extendProcess));
        } else if (Serializable.class.isAssignableFrom(ParkingProcess.class)) {
          __result.putSerializable("extendProcess", Serializable.class.cast(extendProcess));
        } else {
          // Reached only for a non-null value of a type that is neither Parcelable nor
          // Serializable, so the failure shows up when the arguments are read, not when the
          // request is built.
          throw new UnsupportedOperationException(ParkingProcess.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.paymentsToPurchaseTicket;
    }

    @SuppressWarnings("unchecked")
    public ParkingProcess getExtendProcess() {
      return (ParkingProcess) arguments.get("extendProcess");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      PaymentsToPurchaseTicket that = (PaymentsToPurchaseTicket) object;
      // Presence is compared before value, so a null value and an absent key are not treated as
      // equal.
      if (arguments.containsKey("extendProcess") != that.arguments.containsKey("extendProcess")) {
        return false;
      }
      if (getExtendProcess() != null ? !getExtendProcess().equals(that.getExtendProcess()) : that.getExtendProcess() != null) {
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
      // With a null process this gives 31 * 1 + 0 = 31, and the next line yields 31 * 31 +
      // actionId = 961 + actionId.
      result = 31 * result + (getExtendProcess() != null ? getExtendProcess().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "PaymentsToPurchaseTicket(actionId=" + getActionId() + "){"
          + "extendProcess=" + getExtendProcess()
          + "}";
    }
  }

  public static class PaymentsToPaymentDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private PaymentsToPaymentDetails(@NonNull UserPaymentType userPaymentType) {
      // Enforces the @NonNull contract at runtime; setUserPaymentType repeats the check, so the
      // map never holds a null userPaymentType.
      if (userPaymentType == null) {
        throw new IllegalArgumentException("Argument \"userPaymentType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userPaymentType", userPaymentType);
    }

    @NonNull
    public PaymentsToPaymentDetails setUserPaymentType(@NonNull UserPaymentType userPaymentType) {
      if (userPaymentType == null) {
        throw new IllegalArgumentException("Argument \"userPaymentType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userPaymentType", userPaymentType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("userPaymentType")) {
        UserPaymentType userPaymentType = (UserPaymentType) arguments.get("userPaymentType");
        // Null is rejected on every write, so only the type of UserPaymentType decides between
        // putParcelable, putSerializable and the exception.
        if (Parcelable.class.isAssignableFrom(UserPaymentType.class) || userPaymentType == null) {
          __result.putParcelable("userPaymentType", Parcelable.class.cast(userPaymentType));
        } else if (Serializable.class.isAssignableFrom(UserPaymentType.class)) {
          __result.putSerializable("userPaymentType", Serializable.class.cast(userPaymentType));
        } else {
          throw new UnsupportedOperationException(UserPaymentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.paymentsToPaymentDetails;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public UserPaymentType getUserPaymentType() {
      // Never null for an instance of this class, given the checks in the constructor and the
      // setter.
      return (UserPaymentType) arguments.get("userPaymentType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      PaymentsToPaymentDetails that = (PaymentsToPaymentDetails) object;
      if (arguments.containsKey("userPaymentType") != that.arguments.containsKey("userPaymentType")) {
        return false;
      }
      if (getUserPaymentType() != null ? !getUserPaymentType().equals(that.getUserPaymentType()) : that.getUserPaymentType() != null) {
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
      result = 31 * result + (getUserPaymentType() != null ? getUserPaymentType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "PaymentsToPaymentDetails(actionId=" + getActionId() + "){"
          + "userPaymentType=" + getUserPaymentType()
          + "}";
    }
  }
}
