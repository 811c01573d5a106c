/*
 * Builds the two navigation requests that leave the new payment details screen. One goes to a
 * status screen with a required status type; the other goes to a verification screen with a
 * redirect URL, a payment id and a reverification flag. Each request keeps its arguments in a
 * private HashMap keyed by argument name, filled by the private constructor and overwritten by
 * chainable setters. The Navigation library reads getActionId for the action and getArguments for
 * a new Bundle built from the map, and equals and hashCode compare the same entries plus the
 * action id.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings.payments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetDipkoParking.R;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings({"unchecked", "WeakerAccess"})
public class NewPaymentDetailsFragmentDirections {
  private NewPaymentDetailsFragmentDirections() {
  }

  @NonNull
  public static NewPaymentDetailsToStatus newPaymentDetailsToStatus(
      @NonNull StatusType statusType) {
    return new NewPaymentDetailsToStatus(statusType);
  }

  // Only redirectUrl can be null and is checked. paymentId and isReverification are primitives,
  // boxed when they are put into the map.
  @NonNull
  public static NewPaymentDetailsToNewPaymentVerify newPaymentDetailsToNewPaymentVerify(
      @NonNull String redirectUrl, long paymentId, boolean isReverification) {
    return new NewPaymentDetailsToNewPaymentVerify(redirectUrl, paymentId, isReverification);
  }

  public static class NewPaymentDetailsToStatus implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NewPaymentDetailsToStatus(@NonNull StatusType statusType) {
      // @NonNull is not enforced at run time, so a null status type is refused here with
      // IllegalArgumentException before it reaches the map.
      if (statusType == null) {
        throw new IllegalArgumentException("Argument \"statusType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("statusType", statusType);
    }

    @NonNull
    public NewPaymentDetailsToStatus setStatusType(@NonNull StatusType statusType) {
      if (statusType == null) {
        throw new IllegalArgumentException("Argument \"statusType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("statusType", statusType);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("statusType")) {
        StatusType statusType = (StatusType) arguments.get("statusType");
        // Object-typed arguments go through Parcelable, then Serializable, else
        // UnsupportedOperationException when getArguments runs. Null is refused on entry, so the
        // null test never decides the branch.
        if (Parcelable.class.isAssignableFrom(StatusType.class) || statusType == null) {
          __result.putParcelable("statusType", Parcelable.class.cast(statusType));
        } else if (Serializable.class.isAssignableFrom(StatusType.class)) {
          __result.putSerializable("statusType", Serializable.class.cast(statusType));
        } else {
          throw new UnsupportedOperationException(StatusType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.newPaymentDetailsToStatus;
    }

    @NonNull
    public StatusType getStatusType() {
      return (StatusType) arguments.get("statusType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NewPaymentDetailsToStatus that = (NewPaymentDetailsToStatus) object;
      // The key is set by the constructor on both sides, so the status type comparison decides
      // equality.
      if (arguments.containsKey("statusType") != that.arguments.containsKey("statusType")) {
        return false;
      }
      if (getStatusType() != null ? !getStatusType().equals(that.getStatusType()) : that.getStatusType() != null) {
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
      // 31 + status type hash, then times 31 plus the action id.
      result = 31 * result + (getStatusType() != null ? getStatusType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NewPaymentDetailsToStatus(actionId=" + getActionId() + "){"
          + "statusType=" + getStatusType()
          + "}";
    }
  }

  public static class NewPaymentDetailsToNewPaymentVerify implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NewPaymentDetailsToNewPaymentVerify(@NonNull String redirectUrl, long paymentId,
        boolean isReverification) {
      // The constructor stores all three keys, so every getter below finds its entry and the
      // unboxing casts do not meet a missing value.
      if (redirectUrl == null) {
        throw new IllegalArgumentException("Argument \"redirectUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("redirectUrl", redirectUrl);
      this.arguments.put("paymentId", paymentId);
      this.arguments.put("isReverification", isReverification);
    }

    @NonNull
    public NewPaymentDetailsToNewPaymentVerify setRedirectUrl(@NonNull String redirectUrl) {
      if (redirectUrl == null) {
        throw new IllegalArgumentException("Argument \"redirectUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("redirectUrl", redirectUrl);
      return this;
    }

    @NonNull
    public NewPaymentDetailsToNewPaymentVerify setPaymentId(long paymentId) {
      this.arguments.put("paymentId", paymentId);
      return this;
    }

    @NonNull
    public NewPaymentDetailsToNewPaymentVerify setIsReverification(boolean isReverification) {
      this.arguments.put("isReverification", isReverification);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // The String and the primitives map to typed Bundle puts, so no Parcelable or Serializable
      // test is needed.
      Bundle __result = new Bundle();
      if (arguments.containsKey("redirectUrl")) {
        String redirectUrl = (String) arguments.get("redirectUrl");
        __result.putString("redirectUrl", redirectUrl);
      }
      if (arguments.containsKey("paymentId")) {
        // The map only ever gets a boxed long under this key, from the constructor or
        // setPaymentId, so the cast matches.
        long paymentId = (long) arguments.get("paymentId");
        __result.putLong("paymentId", paymentId);
      }
      if (arguments.containsKey("isReverification")) {
        boolean isReverification = (boolean) arguments.get("isReverification");
        __result.putBoolean("isReverification", isReverification);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.newPaymentDetailsToNewPaymentVerify;
    }

    @NonNull
    public String getRedirectUrl() {
      return (String) arguments.get("redirectUrl");
    }

    public long getPaymentId() {
      return (long) arguments.get("paymentId");
    }

    public boolean getIsReverification() {
      return (boolean) arguments.get("isReverification");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NewPaymentDetailsToNewPaymentVerify that = (NewPaymentDetailsToNewPaymentVerify) object;
      // Each argument is checked in declaration order, presence before value, and the method
      // returns false at the first difference.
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
      // Folds the 64-bit id into an int by XOR-ing its high half onto its low half. Id 5 gives 5;
      // id 4294967297 (2^32 + 1) gives (2^32 + 1) ^ 1 = 2^32, which casts to 0.
      result = 31 * result + (int) (getPaymentId() ^ (getPaymentId() >>> 32));
      // The flag adds 1 when true and 0 when false before the action id is mixed in.
      result = 31 * result + (getIsReverification() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NewPaymentDetailsToNewPaymentVerify(actionId=" + getActionId() + "){"
          + "redirectUrl=" + getRedirectUrl()
          + ", paymentId=" + getPaymentId()
          + ", isReverification=" + getIsReverification()
          + "}";
    }
  }
}
