/*
 * Describes the one navigation step out of the verify screen, to the status screen, and it carries
 * a single non-null StatusType. The static factory returns a NavDirections object. Its
 * getArguments method packs statusType into a Bundle under the key "statusType", and its
 * getActionId method returns the action resource that the navigation library matches against the
 * graph. The value can be replaced through a chained setter before the object is handed over for
 * navigation.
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

public class NewPaymentVerifyFragmentDirections {
  /**
   * Private, so the class serves only as a holder for its static factory.
   */
  private NewPaymentVerifyFragmentDirections() {
  }

  @NonNull
  public static NewPaymentVerifyToStatus newPaymentVerifyToStatus(
      @NonNull StatusType statusType) {
    return new NewPaymentVerifyToStatus(statusType);
  }

  public static class NewPaymentVerifyToStatus implements NavDirections {
    @SuppressWarnings("unchecked")
    @NonNull
    @SuppressLint("NullableCollection")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NewPaymentVerifyToStatus(@NonNull StatusType statusType) {
      // A runtime check, because @NonNull alone does not stop a null from being passed.
      if (statusType == null) {
        throw new IllegalArgumentException("Argument \"statusType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("statusType", statusType);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NewPaymentVerifyToStatus setStatusType(@NonNull StatusType statusType) {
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
        // The storage call is chosen by StatusType's declared class, not by the runtime value. An
        // enum type would take the Serializable branch, because every enum implements
        // Serializable.
        if (Parcelable.class.isAssignableFrom(StatusType.class) || statusType == null) {
          __outBundle.putParcelable("statusType", Parcelable.class.cast(statusType));
        } else if (Serializable.class.isAssignableFrom(StatusType.class)) {
          __outBundle.putSerializable("statusType", Serializable.class.cast(statusType));
        } else {
          // Reached only when StatusType is neither Parcelable nor Serializable, and then it fails
          // on every call to getArguments.
          throw new UnsupportedOperationException(StatusType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.newPaymentVerifyToStatus;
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
      NewPaymentVerifyToStatus that = (NewPaymentVerifyToStatus) object;
      if (arguments.containsKey("statusType") != that.arguments.containsKey("statusType")) {
        return false;
      }
      if (getStatusType() != null ? !getStatusType().equals(that.getStatusType()) : that.getStatusType() != null) {
        return false;
      }
      // The action id is part of equality, so two direction objects with the same status but
      // different actions are never equal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getStatusType() != null ? getStatusType().hashCode() : 0);
      // Adds the action id to the hash to match its use in equals.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NewPaymentVerifyToStatus(actionId=" + getActionId() + "){"
          + "statusType=" + getStatusType()
          + "}";
    }
  }
}
