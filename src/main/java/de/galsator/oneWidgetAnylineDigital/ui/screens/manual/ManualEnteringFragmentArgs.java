/*
 * Carries the single required navigation argument into the manual-entry screen: a ScanningState
 * stored under the key "scanningState". An instance comes from reading a Bundle with fromBundle,
 * from reading a SavedStateHandle with fromSavedStateHandle, or from the nested Builder. Every
 * path stores the value in one private HashMap keyed by argument name. toBundle and
 * toSavedStateHandle write that map back out, choosing Parcelable or Serializable storage by the
 * ScanningState type. equals and hashCode depend only on that one value.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.manual;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.oneWidgetAnylineDigital.ui.screens.scan.ScanningState;

import java.io.Serializable;
import java.util.HashMap;

public class ManualEnteringFragmentArgs implements NavArgs {
  @SuppressWarnings("ArraysAsListWithZeroOrOneArgument")
  private final HashMap arguments = new HashMap();

  /**
   * Left empty on purpose, because fromBundle and fromSavedStateHandle fill the map after
   * construction.
   */
  private ManualEnteringFragmentArgs() {
  }

  @SuppressWarnings("ArraysAsListWithZeroOrOneArgument")
  private ManualEnteringFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's entries, so later Builder setters cannot change an object that is
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("ArraysAsListWithZeroOrOneArgument")
  public static ManualEnteringFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ManualEnteringFragmentArgs __result = new ManualEnteringFragmentArgs();
    // Set before reading so that a Parcelable or Serializable ScanningState is resolved with this
    // class's loader.
    bundle.setClassLoader(ManualEnteringFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("scanningState")) {
      // Checked at run time. The value is read with the untyped get and cast only when its type
      // can be stored in a Bundle at all; otherwise the exception names the type.
      if (Parcelable.class.isAssignableFrom(ScanningState.class) || Serializable.class.isAssignableFrom(ScanningState.class)) {
        ScanningState scanningState = (ScanningState) bundle.get("scanningState");
        // A key that is present but holds null is rejected like a missing key, so no instance
        // built here carries a null state.
        if (scanningState == null) {
          throw new IllegalArgumentException("Argument \"scanningState\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("scanningState", scanningState);
      } else {
        throw new UnsupportedOperationException(ScanningState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // There is no default value, so a Bundle without the key cannot produce an instance.
      throw new IllegalArgumentException("Required argument \"scanningState\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("ArraysAsListWithZeroOrOneArgument")
  public static ManualEnteringFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ManualEnteringFragmentArgs __result = new ManualEnteringFragmentArgs();
    // Same rules as fromBundle but without the Parcelable/Serializable check: the handle returns
    // the stored object, and the assignment casts it.
    if (savedStateHandle.contains("scanningState")) {
      ScanningState scanningState = savedStateHandle.get("scanningState");
      if (scanningState == null) {
        throw new IllegalArgumentException("Argument \"scanningState\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("scanningState", scanningState);
    } else {
      throw new IllegalArgumentException("Required argument \"scanningState\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public ScanningState getScanningState() {
    // Never null for objects from the shown factories or Builder, since each of them stores a
    // non-null value or throws.
    return (ScanningState) arguments.get("scanningState");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("scanningState")) {
      ScanningState scanningState = (ScanningState) arguments.get("scanningState");
      // Parcelable storage is preferred. The null clause routes a null value to putParcelable,
      // because casting null succeeds for any type.
      if (Parcelable.class.isAssignableFrom(ScanningState.class) || scanningState == null) {
        __result.putParcelable("scanningState", Parcelable.class.cast(scanningState));
      } else if (Serializable.class.isAssignableFrom(ScanningState.class)) {
        __result.putSerializable("scanningState", Serializable.class.cast(scanningState));
      } else {
        throw new UnsupportedOperationException(ScanningState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("scanningState")) {
      ScanningState scanningState = (ScanningState) arguments.get("scanningState");
      if (Parcelable.class.isAssignableFrom(ScanningState.class) || scanningState == null) {
        // Mirrors toBundle, so the handle holds the same key and value a Bundle would.
        __result.set("scanningState", Parcelable.class.cast(scanningState));
      } else if (Serializable.class.isAssignableFrom(ScanningState.class)) {
        __result.set("scanningState", Serializable.class.cast(scanningState));
      } else {
        throw new UnsupportedOperationException(ScanningState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    ManualEnteringFragmentArgs that = (ManualEnteringFragmentArgs) object;
    // Key presence is compared first, then the values with ScanningState.equals. Two instances
    // that both lack the key count as equal.
    if (arguments.containsKey("scanningState") != that.arguments.containsKey("scanningState")) {
      return false;
    }
    if (getScanningState() != null ? !getScanningState().equals(that.getScanningState()) : that.getScanningState() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the same field as equals, so equal objects get equal hashes. For example, a state whose
    // hash is 5 gives 31*1+5 = 36.
    result = 31 * result + (getScanningState() != null ? getScanningState().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ManualEnteringFragmentArgs{"
        + "scanningState=" + getScanningState()
        + "}";
  }

  /**
   * A mutable way to create or modify args. build() snapshots the map, so one Builder can produce
   * several independent instances.
   */
  public static final class Builder {
    @SuppressWarnings("ArraysAsListWithZeroOrOneArgument")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("ArraysAsListWithZeroOrOneArgument")
    public Builder(ManualEnteringFragmentArgs original) {
      // Copies the existing argument, so a caller only sets the values that change.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull ScanningState scanningState) {
      if (scanningState == null) {
        throw new IllegalArgumentException("Argument \"scanningState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("scanningState", scanningState);
    }

    @NonNull
    public ManualEnteringFragmentArgs build() {
      ManualEnteringFragmentArgs result = new ManualEnteringFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setScanningState(@NonNull ScanningState scanningState) {
      if (scanningState == null) {
        throw new IllegalArgumentException("Argument \"scanningState\" is marked as non-null but was passed a null value.");
      }
      // Overwrites any earlier value and returns this, so calls can be chained before build().
      this.arguments.put("scanningState", scanningState);
      return this;
    }

    @NonNull
    public ScanningState getScanningState() {
      return (ScanningState) arguments.get("scanningState");
    }
  }
}
