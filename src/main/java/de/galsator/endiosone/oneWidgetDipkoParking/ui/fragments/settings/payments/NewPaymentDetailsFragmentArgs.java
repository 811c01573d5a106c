/*
 * Holds the one required boolean argument, isCardPayment, for the new payment details screen and
 * moves it between a Bundle, a SavedStateHandle and this object. fromBundle and
 * fromSavedStateHandle read the value, or throw IllegalArgumentException when the key is absent,
 * since no default exists. toBundle and toSavedStateHandle write it back under the same key. The
 * Builder makes an instance from a boolean or from a copy of an existing one, and build copies the
 * builder's map, so later setter calls do not change the result.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings.payments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("WeakerAccess")
public class NewPaymentDetailsFragmentArgs implements NavArgs {
  /**
   * Every public way of creating an instance puts isCardPayment here, so the getters below can
   * unbox it without a presence check.
   */
  private final HashMap arguments = new HashMap();

  private NewPaymentDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private NewPaymentDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NewPaymentDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NewPaymentDetailsFragmentArgs __result = new NewPaymentDetailsFragmentArgs();
    // Set before any read so that the Bundle unmarshals its contents with this class's loader.
    bundle.setClassLoader(NewPaymentDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isCardPayment")) {
      boolean isCardPayment;
      // getBoolean is only reached after containsKey succeeded, so its false fallback for a
      // missing key never stands in for an absent argument.
      isCardPayment = bundle.getBoolean("isCardPayment");
      __result.arguments.put("isCardPayment", isCardPayment);
    } else {
      throw new IllegalArgumentException("Required argument \"isCardPayment\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NewPaymentDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    NewPaymentDetailsFragmentArgs __result = new NewPaymentDetailsFragmentArgs();
    if (savedStateHandle.contains("isCardPayment")) {
      boolean isCardPayment;
      // The stored value is unboxed into a boolean, so the entry must hold a Boolean, not merely
      // exist.
      isCardPayment = savedStateHandle.<Boolean>get("isCardPayment");
      __result.arguments.put("isCardPayment", isCardPayment);
    } else {
      throw new IllegalArgumentException("Required argument \"isCardPayment\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsCardPayment() {
    return (boolean) arguments.get("isCardPayment");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Always true for instances made through this class's factories or Builder. The check keeps an
    // empty map from producing an unboxing failure.
    if (arguments.containsKey("isCardPayment")) {
      boolean isCardPayment = (boolean) arguments.get("isCardPayment");
      __result.putBoolean("isCardPayment", isCardPayment);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("isCardPayment")) {
      boolean isCardPayment = (boolean) arguments.get("isCardPayment");
      __result.set("isCardPayment", isCardPayment);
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
    NewPaymentDetailsFragmentArgs that = (NewPaymentDetailsFragmentArgs) object;
    // Both instances always hold the key, so the boolean comparison below is what decides
    // equality.
    if (arguments.containsKey("isCardPayment") != that.arguments.containsKey("isCardPayment")) {
      return false;
    }
    if (getIsCardPayment() != that.getIsCardPayment()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // true gives 31 * 1 + 1 = 32, false gives 31.
    result = 31 * result + (getIsCardPayment() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewPaymentDetailsFragmentArgs{"
        + "isCardPayment=" + getIsCardPayment()
        + "}";
  }

  @SuppressWarnings("WeakerAccess")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(NewPaymentDetailsFragmentArgs original) {
      // Copies the entries into the builder's own map, so the builder and the original never share
      // a map.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(boolean isCardPayment) {
      this.arguments.put("isCardPayment", isCardPayment);
    }

    @NonNull
    public NewPaymentDetailsFragmentArgs build() {
      // The private constructor copies the map again, so calling setIsCardPayment after build
      // leaves the built args unchanged.
      NewPaymentDetailsFragmentArgs result = new NewPaymentDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsCardPayment(boolean isCardPayment) {
      this.arguments.put("isCardPayment", isCardPayment);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCardPayment() {
      return (boolean) arguments.get("isCardPayment");
    }
  }
}
