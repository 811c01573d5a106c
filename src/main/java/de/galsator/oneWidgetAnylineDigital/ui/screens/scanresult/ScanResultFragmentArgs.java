/*
 * Carries the one required scanningState value into the scan result screen and stores it in a
 * private map under the same key that Bundle and SavedStateHandle use. An instance comes from
 * fromBundle or fromSavedStateHandle, which reject a missing or null value, or from Builder, whose
 * constructors require the value up front. toBundle and toSavedStateHandle write the value back
 * under that key. They pick a Parcelable or a Serializable put from ScanningState's declared type,
 * so the readers can find the value again.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.scanresult;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.oneWidgetAnylineDigital.ui.screens.scan.ScanningState;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class ScanResultFragmentArgs implements NavArgs {
  /**
   * Every way of creating an instance either stores a non-null "scanningState" here or throws, so
   * getScanningState does not return null for a finished instance.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unused")
  private ScanResultFragmentArgs() {
  }

  /**
   * Copies the builder's map, so later setter calls on the Builder leave an instance that is
   * already built unchanged.
   */
  private ScanResultFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ScanResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ScanResultFragmentArgs __result = new ScanResultFragmentArgs();
    // The class loader must be set before get is called below, so that the bundle can unparcel the
    // app's own ScanningState class.
    bundle.setClassLoader(ScanResultFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("scanningState")) {
      // The check looks at the declared class, not the stored value. If ScanningState were neither
      // Parcelable nor Serializable, a present key would throw here instead of being cast.
      if (Parcelable.class.isAssignableFrom(ScanningState.class) || Serializable.class.isAssignableFrom(ScanningState.class)) {
        ScanningState scanningState = (ScanningState) bundle.get("scanningState");
        if (scanningState == null) {
          throw new IllegalArgumentException("Argument \"scanningState\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("scanningState", scanningState);
      } else {
        throw new UnsupportedOperationException(ScanningState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // There is no default value, so a bundle without the key fails here instead of producing an
      // instance with an empty map.
      throw new IllegalArgumentException("Required argument \"scanningState\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ScanResultFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ScanResultFragmentArgs __result = new ScanResultFragmentArgs();
    // Unlike fromBundle, this path sets no class loader and makes no type check, because the
    // handle returns the stored object directly. A wrong type surfaces as a ClassCastException on
    // assignment.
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
  @SuppressWarnings("unused")
  public ScanningState getScanningState() {
    return (ScanningState) arguments.get("scanningState");
  }

  @SuppressWarnings("unused")
  @SuppressLint("RestrictedApi")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("scanningState")) {
      ScanningState scanningState = (ScanningState) arguments.get("scanningState");
      // A null value is sent to putParcelable because a null needs no real serialization. For a
      // non-null value, the declared type of ScanningState decides which put is used.
      if (Parcelable.class.isAssignableFrom(ScanningState.class) || scanningState == null) {
        __result.putParcelable("scanningState", (Parcelable) Parcelable.class.cast(scanningState));
      } else if (Serializable.class.isAssignableFrom(ScanningState.class)) {
        __result.putSerializable("scanningState", (Serializable) Serializable.class.cast(scanningState));
      } else {
        throw new UnsupportedOperationException(ScanningState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unused")
  @SuppressLint("RestrictedApi")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("scanningState")) {
      ScanningState scanningState = (ScanningState) arguments.get("scanningState");
      // Uses the same type-based choice as toBundle, so what is stored here is what
      // fromSavedStateHandle reads back under the same key.
      if (Parcelable.class.isAssignableFrom(ScanningState.class) || scanningState == null) {
        __result.set("scanningState", (Parcelable) Parcelable.class.cast(scanningState));
      } else if (Serializable.class.isAssignableFrom(ScanningState.class)) {
        __result.set("scanningState", (Serializable) Serializable.class.cast(scanningState));
      } else {
        throw new UnsupportedOperationException(ScanningState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("RedundantIfStatement")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ScanResultFragmentArgs that = (ScanResultFragmentArgs) object;
    // Key presence is compared before the values, and the values are then compared null-safely
    // with ScanningState.equals.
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
    // Starts from 1 and multiplies by 31. For a scanningState whose hashCode is 5 this gives 31 *
    // 1 + 5 = 36; a null value adds 0 and gives 31.
    result = 31 * result + (getScanningState() != null ? getScanningState().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ScanResultFragmentArgs{"
        + "scanningState=" + getScanningState()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressLint("RestrictedApi")
    public Builder(@NonNull ScanningState scanningState) {
      // The annotation alone does not stop a Java caller from passing null, so this check enforces
      // the rule at run time.
      if (scanningState == null) {
        throw new IllegalArgumentException("Argument \"scanningState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("scanningState", scanningState);
    }

    @SuppressWarnings("unused")
    @SuppressLint("RestrictedApi")
    public Builder(@NonNull ScanResultFragmentArgs original) {
      // Copies the original's map, so changing this builder leaves the original untouched. The
      // ScanningState object itself is shared, not copied.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unused")
    public ScanResultFragmentArgs build() {
      ScanResultFragmentArgs result = new ScanResultFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unused")
    public Builder setScanningState(@NonNull ScanningState scanningState) {
      if (scanningState == null) {
        throw new IllegalArgumentException("Argument \"scanningState\" is marked as non-null but was passed a null value.");
      }
      // put replaces any earlier value under the key, so repeated calls keep only the last one.
      this.arguments.put("scanningState", scanningState);
      return this;
    }

    @SuppressWarnings({"unchecked","GrazieInspection","RedundantSuppression"})
    @NonNull
    public ScanningState getScanningState() {
      return (ScanningState) arguments.get("scanningState");
    }
  }
}
