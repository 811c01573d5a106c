/*
 * Builds the navigation directions that lead away from the select-ticket screen. There are three:
 * an argument-free action toward personal data, ToError carrying a required ErrorArgs, and
 * ToPayment carrying a required payment URL string. Each argument-bearing class stores its value
 * in a private map that getArguments copies into a fresh Bundle on every call, under the same key
 * name. The navigation controller reads that Bundle together with getActionId, so the destination
 * must read the argument back under "errorArgs" or "paymentUrl".
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.selectticket;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetBadersuite.R;
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SelectTicketFragmentDirections {
  /**
   * Private, so no instance of this holder class can be created.
   */
  private SelectTicketFragmentDirections() {
  }

  @NonNull
  public static ToError toError(@NonNull ErrorArgs errorArgs) {
    return new ToError(errorArgs);
  }

  @NonNull
  public static NavDirections toPersonalData() {
    return new ActionOnlyNavDirections(R.id.toPersonalData);
  }

  @NonNull
  public static ToPayment toPayment(@NonNull String paymentUrl) {
    return new ToPayment(paymentUrl);
  }

  @SuppressWarnings("unchecked")
  public static class ToError implements NavDirections {
    /**
     * The only entry is "errorArgs". Both writers reject null, so getErrorArgs never returns null
     * for an existing instance.
     */
    private final HashMap arguments = new HashMap();

    private ToError(@NonNull ErrorArgs errorArgs) {
      if (errorArgs == null) {
        throw new IllegalArgumentException("Argument \"errorArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorArgs", errorArgs);
    }

    @NonNull
    public ToError setErrorArgs(@NonNull ErrorArgs errorArgs) {
      if (errorArgs == null) {
        throw new IllegalArgumentException("Argument \"errorArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorArgs", errorArgs);
      // Returns this, so a caller can adjust the argument fluently before navigating.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("errorArgs")) {
        ErrorArgs errorArgs = (ErrorArgs) arguments.get("errorArgs");
        // Dispatches on the declared class ErrorArgs. Parcelable types use putParcelable,
        // Serializable types use putSerializable, and any other type throws
        // UnsupportedOperationException when the Bundle is requested.
        if (Parcelable.class.isAssignableFrom(ErrorArgs.class) || errorArgs == null) {
          __outBundle.putParcelable("errorArgs", Parcelable.class.cast(errorArgs));
        } else if (Serializable.class.isAssignableFrom(ErrorArgs.class)) {
          __outBundle.putSerializable("errorArgs", Serializable.class.cast(errorArgs));
        } else {
          throw new UnsupportedOperationException(ErrorArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toError;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ErrorArgs getErrorArgs() {
      return (ErrorArgs) arguments.get("errorArgs");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToError that = (ToError) object;
      if (arguments.containsKey("errorArgs") != that.arguments.containsKey("errorArgs")) {
        return false;
      }
      // Uses ErrorArgs.equals with a null guard, so equal but distinct argument objects still make
      // two ToError instances equal.
      if (getErrorArgs() != null ? !getErrorArgs().equals(that.getErrorArgs()) : that.getErrorArgs() != null) {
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
      // Hashes the same fields that equals compares. For example, an argument hash of 3 and an
      // action id of 4 give 31+3=34, then 31*34+4=1058.
      result = 31 * result + (getErrorArgs() != null ? getErrorArgs().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToError(actionId=" + getActionId() + "){"
          + "errorArgs=" + getErrorArgs()
          + "}";
    }
  }

  @SuppressWarnings("unchecked")
  public static class ToPayment implements NavDirections {
    /**
     * Maps "paymentUrl" to a String. The constructor and setPaymentUrl reject null, so the value
     * is always present and non-null.
     */
    private final HashMap arguments = new HashMap();

    private ToPayment(@NonNull String paymentUrl) {
      if (paymentUrl == null) {
        throw new IllegalArgumentException("Argument \"paymentUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentUrl", paymentUrl);
    }

    @NonNull
    public ToPayment setPaymentUrl(@NonNull String paymentUrl) {
      // Throws instead of storing null, which keeps getPaymentUrl consistent with its NonNull
      // annotation.
      if (paymentUrl == null) {
        throw new IllegalArgumentException("Argument \"paymentUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentUrl", paymentUrl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("paymentUrl")) {
        String paymentUrl = (String) arguments.get("paymentUrl");
        // A String needs no type dispatch and is stored directly with putString under the same key
        // the map uses.
        __outBundle.putString("paymentUrl", paymentUrl);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // A fixed action id, distinct in meaning from the error action, so it is part of both equals
      // and hashCode.
      return R.id.toPayment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPaymentUrl() {
      return (String) arguments.get("paymentUrl");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToPayment that = (ToPayment) object;
      if (arguments.containsKey("paymentUrl") != that.arguments.containsKey("paymentUrl")) {
        return false;
      }
      // Compares URL strings by content, so two ToPayment instances built from equal strings are
      // equal.
      if (getPaymentUrl() != null ? !getPaymentUrl().equals(that.getPaymentUrl()) : that.getPaymentUrl() != null) {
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
      // For example, a URL hash of 10 and an action id of 2 give 31*1+10=41, then 31*41+2=1273.
      result = 31 * result + (getPaymentUrl() != null ? getPaymentUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPayment(actionId=" + getActionId() + "){"
          + "paymentUrl=" + getPaymentUrl()
          + "}";
    }
  }
}
