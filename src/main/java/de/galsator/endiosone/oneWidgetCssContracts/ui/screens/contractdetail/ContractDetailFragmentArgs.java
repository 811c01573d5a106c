/*
 * Carries the contract detail screen's single required argument, priceLabel, a non-null String,
 * between a Bundle, a SavedStateHandle and a typed object. fromBundle and fromSavedStateHandle
 * validate the input, and toBundle and toSavedStateHandle write it back. Builder creates or copies
 * instances. Every public way to obtain an instance stores priceLabel, so getPriceLabel does not
 * return null for them.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.contractdetail;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ContractDetailFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. The only key used is "priceLabel".
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the from methods, which fill the map before returning or throw.
   */
  private ContractDetailFragmentArgs() {
  }

  /**
   * Copies the map, so later changes on the Builder that supplied it do not reach the built
   * instance.
   */
  @SuppressWarnings("unchecked")
  private ContractDetailFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ContractDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ContractDetailFragmentArgs __result = new ContractDetailFragmentArgs();
    // Lets the bundle resolve classes with this class's loader before any value is read.
    bundle.setClassLoader(ContractDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("priceLabel")) {
      String priceLabel;
      priceLabel = bundle.getString("priceLabel");
      // The key can be present with a null value, which is rejected separately from a missing key.
      if (priceLabel == null) {
        throw new IllegalArgumentException("Argument \"priceLabel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("priceLabel", priceLabel);
    } else {
      // A missing key always throws, because no default is defined for this argument.
      throw new IllegalArgumentException("Required argument \"priceLabel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
  @NonNull
  public static ContractDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ContractDetailFragmentArgs __result = new ContractDetailFragmentArgs();
    if (savedStateHandle.contains("priceLabel")) {
      String priceLabel;
      // Mirrors fromBundle: the argument must be both present and non-null.
      priceLabel = savedStateHandle.get("priceLabel");
      if (priceLabel == null) {
        throw new IllegalArgumentException("Argument \"priceLabel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("priceLabel", priceLabel);
    } else {
      throw new IllegalArgumentException("Required argument \"priceLabel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPriceLabel() {
    return (String) arguments.get("priceLabel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The map always holds the key for instances built here, so the output always contains
    // priceLabel.
    if (arguments.containsKey("priceLabel")) {
      String priceLabel = (String) arguments.get("priceLabel");
      __result.putString("priceLabel", priceLabel);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("priceLabel")) {
      String priceLabel = (String) arguments.get("priceLabel");
      __result.set("priceLabel", priceLabel);
    }
    return __result;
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
    ContractDetailFragmentArgs that = (ContractDetailFragmentArgs) object;
    // Compares presence first, then values, treating two nulls as equal.
    if (arguments.containsKey("priceLabel") != that.arguments.containsKey("priceLabel")) {
      return false;
    }
    if (getPriceLabel() != null ? !getPriceLabel().equals(that.getPriceLabel()) : that.getPriceLabel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With priceLabel "a", whose hash is 97, the result is 31 * 1 + 97 = 128.
    result = 31 * result + (getPriceLabel() != null ? getPriceLabel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ContractDetailFragmentArgs{"
        + "priceLabel=" + getPriceLabel()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ContractDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String priceLabel) {
      // @NonNull is not enforced at runtime, so a null passed from Java is caught here explicitly.
      if (priceLabel == null) {
        throw new IllegalArgumentException("Argument \"priceLabel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("priceLabel", priceLabel);
    }

    @NonNull
    public ContractDetailFragmentArgs build() {
      // Each build copies the current map, so calling it repeatedly yields independent instances.
      ContractDetailFragmentArgs result = new ContractDetailFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setPriceLabel(@NonNull String priceLabel) {
      if (priceLabel == null) {
        throw new IllegalArgumentException("Argument \"priceLabel\" is marked as non-null but was passed a null value.");
      }
      // Overwrites any earlier value and returns this for chaining.
      this.arguments.put("priceLabel", priceLabel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPriceLabel() {
      return (String) arguments.get("priceLabel");
    }
  }
}
