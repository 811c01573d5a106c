/*
 * Carries the one argument the payment details screen needs: a non-null UserPaymentType stored
 * under the key "userPaymentType". fromBundle and fromSavedStateHandle reject a missing key or a
 * null value. toBundle and toSavedStateHandle write the value back, choosing the Parcelable or the
 * Serializable form according to UserPaymentType's declared class. Both directions use the same
 * type check, so a value read by one factory can be written back and read again with the same key.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings.payments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.UserPaymentType;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentDetailsFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  @NonNull
  @SuppressLint("NullableCollection")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private PaymentDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PaymentDetailsFragmentArgs(@NonNull HashMap argumentsMap) {
    // Takes a copy of the builder's map, so the builder can keep changing without affecting this
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PaymentDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PaymentDetailsFragmentArgs returnValue = new PaymentDetailsFragmentArgs();
    // This step matters here, because UserPaymentType can be an app class, and the bundle needs
    // this loader to recreate it when it unparcels.
    bundle.setClassLoader(PaymentDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("userPaymentType")) {
      @NonNull UserPaymentType userPaymentType;
      // This checks the class, not the value, so it gives the same result on every call and fails
      // the same way for any bundle if UserPaymentType is neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(UserPaymentType.class) || Serializable.class.isAssignableFrom(UserPaymentType.class)) {
        // Reads the value untyped and casts it, so an object of a different type under this key
        // fails with a ClassCastException.
        userPaymentType = (UserPaymentType) bundle.get("userPaymentType");
      } else {
        throw new UnsupportedOperationException(UserPaymentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (userPaymentType == null) {
        throw new IllegalArgumentException("Argument \"userPaymentType\" is marked as non-null but was passed a null value.");
      }
      returnValue.arguments.put("userPaymentType", userPaymentType);
    } else {
      throw new IllegalArgumentException("Required argument \"userPaymentType\" is missing and does not have an android:defaultValue");
    }
    return returnValue;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PaymentDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PaymentDetailsFragmentArgs returnValue = new PaymentDetailsFragmentArgs();
    if (savedStateHandle.contains("userPaymentType")) {
      @NonNull UserPaymentType userPaymentType;
      // The generic get infers UserPaymentType from the assignment, and a stored value of another
      // type fails when it is assigned.
      userPaymentType = savedStateHandle.get("userPaymentType");
      if (userPaymentType == null) {
        throw new IllegalArgumentException("Argument \"userPaymentType\" is marked as non-null but was passed a null value.");
      }
      returnValue.arguments.put("userPaymentType", userPaymentType);
    } else {
      throw new IllegalArgumentException("Required argument \"userPaymentType\" is missing and does not have an android:defaultValue");
    }
    return returnValue;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public UserPaymentType getUserPaymentType() {
    // Never null on an instance of this class, because every construction path stores a non-null
    // value under this key.
    return (UserPaymentType) arguments.get("userPaymentType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("userPaymentType")) {
      UserPaymentType userPaymentType = (UserPaymentType) arguments.get("userPaymentType");
      // Picks putParcelable or putSerializable from UserPaymentType's declared class; an enum type
      // would go through putSerializable.
      if (Parcelable.class.isAssignableFrom(UserPaymentType.class) || userPaymentType == null) {
        __outBundle.putParcelable("userPaymentType", Parcelable.class.cast(userPaymentType));
      } else if (Serializable.class.isAssignableFrom(UserPaymentType.class)) {
        __outBundle.putSerializable("userPaymentType", Serializable.class.cast(userPaymentType));
      } else {
        throw new UnsupportedOperationException(UserPaymentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("userPaymentType")) {
      UserPaymentType userPaymentType = (UserPaymentType) arguments.get("userPaymentType");
      if (Parcelable.class.isAssignableFrom(UserPaymentType.class) || userPaymentType == null) {
        // SavedStateHandle.set takes any object, so these casts only check the value's type and
        // still store the same object under the same key.
        __outSavedStateHandle.set("userPaymentType", Parcelable.class.cast(userPaymentType));
      } else if (Serializable.class.isAssignableFrom(UserPaymentType.class)) {
        __outSavedStateHandle.set("userPaymentType", Serializable.class.cast(userPaymentType));
      } else {
        throw new UnsupportedOperationException(UserPaymentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outSavedStateHandle;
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
    PaymentDetailsFragmentArgs that = (PaymentDetailsFragmentArgs) object;
    if (arguments.containsKey("userPaymentType") != that.arguments.containsKey("userPaymentType")) {
      return false;
    }
    // Defers to UserPaymentType.equals, so equality is only as precise as that type defines it.
    if (getUserPaymentType() != null ? !getUserPaymentType().equals(that.getUserPaymentType()) : that.getUserPaymentType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and multiplies by 31, consistent with equals comparing only this one value.
    result = 31 * result + (getUserPaymentType() != null ? getUserPaymentType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentDetailsFragmentArgs{"
        + "userPaymentType=" + getUserPaymentType()
        + "}";
  }

  /**
   * Mutable companion class: start it from a value or from an existing instance, optionally
   * replace the value, then call build() to take a snapshot.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull UserPaymentType userPaymentType) {
      // A runtime check, because @NonNull alone does not stop a null from being passed.
      if (userPaymentType == null) {
        throw new IllegalArgumentException("Argument \"userPaymentType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userPaymentType", userPaymentType);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PaymentDetailsFragmentArgs original) {
      // Copies the original's entries, so setUserPaymentType on this builder leaves the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public PaymentDetailsFragmentArgs build() {
      PaymentDetailsFragmentArgs result = new PaymentDetailsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setUserPaymentType(@NonNull UserPaymentType userPaymentType) {
      if (userPaymentType == null) {
        throw new IllegalArgumentException("Argument \"userPaymentType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userPaymentType", userPaymentType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public UserPaymentType getUserPaymentType() {
      return (UserPaymentType) arguments.get("userPaymentType");
    }
  }
}
