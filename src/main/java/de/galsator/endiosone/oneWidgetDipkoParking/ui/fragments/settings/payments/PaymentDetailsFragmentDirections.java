/*
 * Describes the two navigation steps out of the payment details screen: one to the status screen
 * carrying a StatusType, and one to the verify screen carrying a redirect URL, a payment id and a
 * re-verification flag. The static factories create NavDirections objects. Each one stores its
 * arguments in a private map, exposes chained setters, and turns the map into a Bundle in
 * getArguments. The verify action writes the keys "redirectUrl", "paymentId" and
 * "isReverification", which NewPaymentVerifyFragmentArgs.fromBundle requires, so renaming a key on
 * either side makes that parser throw IllegalArgumentException.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings.payments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetDipkoParking.R;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentDetailsFragmentDirections {
  /**
   * Private, so the class serves only as a holder for its static factories.
   */
  private PaymentDetailsFragmentDirections() {
  }

  @NonNull
  public static PaymentDetailsToStatus paymentDetailsToStatus(@NonNull StatusType statusType) {
    // Passes the value to the private constructor, which rejects null before anything is stored.
    return new PaymentDetailsToStatus(statusType);
  }

  @NonNull
  public static PaymentDetailsToNewPaymentVerify paymentDetailsToNewPaymentVerify(
      @NonNull String redirectUrl, long paymentId, boolean isReverification) {
    // All three values are required here, matching the three keys that the verify screen's
    // argument parser demands.
    return new PaymentDetailsToNewPaymentVerify(redirectUrl, paymentId, isReverification);
  }

  /**
   * Action to the status screen; it keeps and packs statusType the same way the verify screen's
   * own status action does.
   */
  public static class PaymentDetailsToStatus implements NavDirections {
    @SuppressWarnings("unchecked")
    @NonNull
    @SuppressLint("NullableCollection")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private PaymentDetailsToStatus(@NonNull StatusType statusType) {
      // A runtime check, because @NonNull alone does not stop a null from being passed.
      if (statusType == null) {
        throw new IllegalArgumentException("Argument \"statusType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("statusType", statusType);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentDetailsToStatus setStatusType(@NonNull StatusType statusType) {
      if (statusType == null) {
        throw new IllegalArgumentException("Argument \"statusType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("statusType", statusType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("statusType")) {
        StatusType statusType = (StatusType) arguments.get("statusType");
        // Chooses the Bundle call from StatusType's declared class rather than from the value; an
        // enum type would go through putSerializable.
        if (Parcelable.class.isAssignableFrom(StatusType.class) || statusType == null) {
          __outBundle.putParcelable("statusType", Parcelable.class.cast(statusType));
        } else if (Serializable.class.isAssignableFrom(StatusType.class)) {
          __outBundle.putSerializable("statusType", Serializable.class.cast(statusType));
        } else {
          // Fails on every call to getArguments if StatusType is neither Parcelable nor
          // Serializable.
          throw new UnsupportedOperationException(StatusType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Identifies this step in the navigation graph; equals and hashCode include it.
      return R.id.paymentDetailsToStatus;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public StatusType getStatusType() {
      return (StatusType) arguments.get("statusType");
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
      PaymentDetailsToStatus that = (PaymentDetailsToStatus) object;
      if (arguments.containsKey("statusType") != that.arguments.containsKey("statusType")) {
        return false;
      }
      if (getStatusType() != null ? !getStatusType().equals(that.getStatusType()) : that.getStatusType() != null) {
        return false;
      }
      // Also compares action ids, although both objects are of this same class and so return the
      // same id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getStatusType() != null ? getStatusType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "PaymentDetailsToStatus(actionId=" + getActionId() + "){"
          + "statusType=" + getStatusType()
          + "}";
    }
  }

  /**
   * Action to the verify screen. Its three values are always present, because the only constructor
   * stores all of them and the setters only replace them.
   */
  public static class PaymentDetailsToNewPaymentVerify implements NavDirections {
    @SuppressWarnings("unchecked")
    @NonNull
    @SuppressLint("NullableCollection")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private PaymentDetailsToNewPaymentVerify(@NonNull String redirectUrl, long paymentId,
        boolean isReverification) {
      // A runtime check, because @NonNull alone does not stop a null from being passed.
      if (redirectUrl == null) {
        throw new IllegalArgumentException("Argument \"redirectUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("redirectUrl", redirectUrl);
      // The long and the boolean are boxed to Long and Boolean in the map and unboxed again by the
      // getters and getArguments.
      this.arguments.put("paymentId", paymentId);
      this.arguments.put("isReverification", isReverification);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentDetailsToNewPaymentVerify setRedirectUrl(@NonNull String redirectUrl) {
      if (redirectUrl == null) {
        throw new IllegalArgumentException("Argument \"redirectUrl\" is marked as non-null but was passed a null value.");
      }
      // Replaces the URL that the constructor stored and returns this object, so several setter
      // calls can be chained before navigating.
      this.arguments.put("redirectUrl", redirectUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentDetailsToNewPaymentVerify setPaymentId(long paymentId) {
      // Allows any long, including 0 or a negative value; nothing here checks the range.
      this.arguments.put("paymentId", paymentId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentDetailsToNewPaymentVerify setIsReverification(boolean isReverification) {
      this.arguments.put("isReverification", isReverification);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes a fresh Bundle on every call, so editing the returned Bundle does not change this
      // object.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("redirectUrl")) {
        String redirectUrl = (String) arguments.get("redirectUrl");
        // Uses putString, matching the getString call that fromBundle uses on the receiving side.
        __outBundle.putString("redirectUrl", redirectUrl);
      }
      if (arguments.containsKey("paymentId")) {
        long paymentId = (long) arguments.get("paymentId");
        // Uses putLong, so the receiving getLong finds a value of the matching type instead of
        // falling back to its default of 0.
        __outBundle.putLong("paymentId", paymentId);
      }
      if (arguments.containsKey("isReverification")) {
        boolean isReverification = (boolean) arguments.get("isReverification");
        __outBundle.putBoolean("isReverification", isReverification);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Resource id of this action, used by the navigation library together with the Bundle from
      // getArguments.
      return R.id.paymentDetailsToNewPaymentVerify;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRedirectUrl() {
      return (String) arguments.get("redirectUrl");
    }

    @SuppressWarnings("unchecked")
    public long getPaymentId() {
      // Unboxes the Long that the constructor or setPaymentId stored.
      return (long) arguments.get("paymentId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsReverification() {
      return (boolean) arguments.get("isReverification");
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
      PaymentDetailsToNewPaymentVerify that = (PaymentDetailsToNewPaymentVerify) object;
      // For each argument, compares whether both maps contain it and then compares the values,
      // then finally compares the action ids.
      if (arguments.containsKey("redirectUrl") != that.arguments.containsKey("redirectUrl")) {
        return false;
      }
      if (getRedirectUrl() != null ? !getRedirectUrl().equals(that.getRedirectUrl()) : that.getRedirectUrl() != null) {
        return false;
      }
      if (arguments.containsKey("paymentId") != that.arguments.containsKey("paymentId")) {
        return false;
      }
      if (getPaymentId() != that.getPaymentId()) {
        return false;
      }
      if (arguments.containsKey("isReverification") != that.arguments.containsKey("isReverification")) {
        return false;
      }
      if (getIsReverification() != that.getIsReverification()) {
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
      result = 31 * result + (getRedirectUrl() != null ? getRedirectUrl().hashCode() : 0);
      // XORs the upper and lower 32 bits of paymentId, so for example 2^32 + 1 contributes 0, and
      // so do other ids whose two halves are equal.
      result = 31 * result + (int)(getPaymentId() ^ (getPaymentId() >>> 32));
      result = 31 * result + (getIsReverification() ? 1 : 0);
      // Adds the action id to the hash, to match its use in equals.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Puts the action id first and then every argument value, which is useful when logging
      // navigation calls.
      return "PaymentDetailsToNewPaymentVerify(actionId=" + getActionId() + "){"
          + "redirectUrl=" + getRedirectUrl()
          + ", paymentId=" + getPaymentId()
          + ", isReverification=" + getIsReverification()
          + "}";
    }
  }
}
