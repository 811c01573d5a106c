/*
 * Carries the single required string argument addressId into the contract selection screen,
 * keeping it in a private HashMap keyed by the argument name. Instances come from a Bundle or
 * SavedStateHandle through the two static factories, which reject a missing or null value, or from
 * the nested Builder, which starts from a string or from an existing instance. toBundle and
 * toSavedStateHandle write the same key back, so a round trip through either form yields an equal
 * object.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.contractSelection;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ContractSelectionFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; only the key addressId is ever written, and every
   * accessor casts its value back to String.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; only the factories use it, and they fill the map before returning.
   */
  private ContractSelectionFragmentArgs() {
  }

  private ContractSelectionFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's entries, so later Builder changes do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static ContractSelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ContractSelectionFragmentArgs __result = new ContractSelectionFragmentArgs();
    // Sets the class loader before the first read, since Bundle uses it when unparcelling its
    // contents.
    bundle.setClassLoader(ContractSelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("addressId")) {
      String addressId;
      addressId = bundle.getString("addressId");
      if (addressId == null) {
        throw new IllegalArgumentException("Argument \"addressId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("addressId", addressId);
    } else {
      throw new IllegalArgumentException("Required argument \"addressId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Same checks as fromBundle, applied to a SavedStateHandle; a key that is present but holds null
   * still fails.
   */
  @NonNull
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public static ContractSelectionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ContractSelectionFragmentArgs __result = new ContractSelectionFragmentArgs();
    if (savedStateHandle.contains("addressId")) {
      String addressId;
      // A non-String value stored under this key would fail with ClassCastException at this
      // assignment.
      addressId = savedStateHandle.get("addressId");
      if (addressId == null) {
        throw new IllegalArgumentException("Argument \"addressId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("addressId", addressId);
    } else {
      throw new IllegalArgumentException("Required argument \"addressId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns null only when the map lacks the key, which none of the shown creation paths allow.
   */
  @NonNull
  public String getAddressId() {
    return (String) arguments.get("addressId");
  }

  /**
   * Writes the key only when it is present, so an instance without addressId yields an empty
   * bundle rather than one holding null.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("addressId")) {
      String addressId = (String) arguments.get("addressId");
      __result.putString("addressId", addressId);
    }
    return __result;
  }

  /**
   * Mirrors toBundle, so fromSavedStateHandle accepts its output.
   */
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("addressId")) {
      String addressId = (String) arguments.get("addressId");
      __result.set("addressId", addressId);
    }
    return __result;
  }

  /**
   * Equal only for the exact same class with matching addressId, so a subclass instance never
   * compares equal.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ContractSelectionFragmentArgs that = (ContractSelectionFragmentArgs) object;
    if (arguments.containsKey("addressId") != that.arguments.containsKey("addressId")) {
      return false;
    }
    if (getAddressId() != null ? !getAddressId().equals(that.getAddressId()) : that.getAddressId() != null) {
      return false;
    }
    return true;
  }

  /**
   * Seeds with 1 and folds in addressId's hash times 31; for addressId "a" (hash 97) the result is
   * 31*1+97 = 128.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getAddressId() != null ? getAddressId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ContractSelectionFragmentArgs{"
        + "addressId=" + getAddressId()
        + "}";
  }

  /**
   * Mutable staging map; build copies it, so one Builder can produce several independent
   * instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of another instance's arguments, so only the changed values need setting.
     */
    public Builder(@NonNull ContractSelectionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String addressId) {
      if (addressId == null) {
        throw new IllegalArgumentException("Argument \"addressId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("addressId", addressId);
    }

    @NonNull
    public ContractSelectionFragmentArgs build() {
      ContractSelectionFragmentArgs result = new ContractSelectionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setAddressId(@NonNull String addressId) {
      if (addressId == null) {
        throw new IllegalArgumentException("Argument \"addressId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("addressId", addressId);
      return this;
    }

    @NonNull
    public String getAddressId() {
      return (String) arguments.get("addressId");
    }
  }
}
