/*
 * Holds the tutorial screen's single required navigation argument, "scanMode", a OneScanMode, and
 * converts it between a Bundle, a SavedStateHandle and a typed object. fromBundle and
 * fromSavedStateHandle read the key, reject it when it is missing or null, and store it in the
 * private map. getScanMode reads it back, and toBundle and toSavedStateHandle write it out again
 * under the same key. The Builder fills its own map the same way and hands it to the private
 * constructor, so the key string "scanMode" must match in every method for a round trip to work.
 */
package de.galsator.oneWidgetAnyline.ui.screens.tutorial;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.oneWidgetAnylineShared.domain.models.OneScanMode;

import java.io.Serializable;
import java.util.HashMap;

public class TutorialFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value; because the map is a raw type every read needs a cast, and every
   * path that fills it uses only the key "scanMode".
   */
  private final HashMap arguments = new HashMap();

  private TutorialFragmentArgs() {
  }

  /**
   * Copies the entries in, so setters called on the Builder after build() leave this instance
   * unchanged.
   */
  private TutorialFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TutorialFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TutorialFragmentArgs __result = new TutorialFragmentArgs();
    // Set before any read so the bundle can load the OneScanMode class when it unmarshals the
    // stored value.
    bundle.setClassLoader(TutorialFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("scanMode")) {
      // Type check done at run time: if OneScanMode were neither Parcelable nor Serializable,
      // reading fails with UnsupportedOperationException rather than a cast error.
      if (Parcelable.class.isAssignableFrom(OneScanMode.class) || Serializable.class.isAssignableFrom(OneScanMode.class)) {
        OneScanMode scanMode = (OneScanMode) bundle.get("scanMode");
        // A present key holding null is rejected just like a missing key, so instances from this
        // factory always carry a non-null mode.
        if (scanMode == null) {
          throw new IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("scanMode", scanMode);
      } else {
        throw new UnsupportedOperationException(OneScanMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"scanMode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TutorialFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TutorialFragmentArgs __result = new TutorialFragmentArgs();
    if (savedStateHandle.contains("scanMode")) {
      // Unlike fromBundle there is no class-loader step or type check; the handle returns the
      // stored object and the assignment casts it.
      OneScanMode scanMode = savedStateHandle.get("scanMode");
      if (scanMode == null) {
        throw new IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("scanMode", scanMode);
    } else {
      throw new IllegalArgumentException("Required argument \"scanMode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OneScanMode getScanMode() {
    return (OneScanMode) arguments.get("scanMode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("scanMode")) {
      OneScanMode scanMode = (OneScanMode) arguments.get("scanMode");
      // Parcelable is tried first, and a null value also goes this way; Serializable is the
      // fallback, and either way the key written is the one fromBundle reads.
      if (Parcelable.class.isAssignableFrom(OneScanMode.class) || scanMode == null) {
        __result.putParcelable("scanMode", Parcelable.class.cast(scanMode));
      } else if (Serializable.class.isAssignableFrom(OneScanMode.class)) {
        __result.putSerializable("scanMode", Serializable.class.cast(scanMode));
      } else {
        throw new UnsupportedOperationException(OneScanMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("scanMode")) {
      OneScanMode scanMode = (OneScanMode) arguments.get("scanMode");
      if (Parcelable.class.isAssignableFrom(OneScanMode.class) || scanMode == null) {
        __result.set("scanMode", Parcelable.class.cast(scanMode));
      } else if (Serializable.class.isAssignableFrom(OneScanMode.class)) {
        __result.set("scanMode", Serializable.class.cast(scanMode));
      } else {
        throw new UnsupportedOperationException(OneScanMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    TutorialFragmentArgs that = (TutorialFragmentArgs) object;
    // Key presence is compared before the values, then OneScanMode.equals decides, so two
    // instances built by different paths with equal modes are equal.
    if (arguments.containsKey("scanMode") != that.arguments.containsKey("scanMode")) {
      return false;
    }
    if (getScanMode() != null ? !getScanMode().equals(that.getScanMode()) : that.getScanMode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash uses the same single field as equals; for example, a mode whose hashCode is 7 gives
    // 31*1+7 = 38, and a null mode contributes 0.
    result = 31 * result + (getScanMode() != null ? getScanMode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TutorialFragmentArgs{"
        + "scanMode=" + getScanMode()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of the original's map, so changes made here never alter the original.
     */
    public Builder(TutorialFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull OneScanMode scanMode) {
      if (scanMode == null) {
        throw new IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("scanMode", scanMode);
    }

    @NonNull
    public TutorialFragmentArgs build() {
      TutorialFragmentArgs result = new TutorialFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setScanMode(@NonNull OneScanMode scanMode) {
      if (scanMode == null) {
        throw new IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("scanMode", scanMode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OneScanMode getScanMode() {
      return (OneScanMode) arguments.get("scanMode");
    }
  }
}
