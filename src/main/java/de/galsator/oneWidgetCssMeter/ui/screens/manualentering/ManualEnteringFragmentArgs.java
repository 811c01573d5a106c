/*
 * Holds the single focusObisNumber argument for the manual entry screen in a private map and
 * converts it to and from a Bundle or a SavedStateHandle. Instances come only from fromBundle,
 * fromSavedStateHandle or Builder.build. The two from-methods reject input that lacks the key, so
 * every instance holds that key, though its value may be null. toBundle and toSavedStateHandle
 * write the key back only when it is present, so a round trip keeps the same value, and equals and
 * hashCode look at that one entry alone.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.manualentering;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public class ManualEnteringFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the only key ever stored is "focusObisNumber", and every read
   * casts the value back to String.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unused")
  private ManualEnteringFragmentArgs() {
  }

  /**
   * Copies the entries so the instance does not share the caller's map, which keeps Builder.build
   * results unchanged by later builder edits.
   */
  private ManualEnteringFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static ManualEnteringFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ManualEnteringFragmentArgs __result = new ManualEnteringFragmentArgs();
    // Sets the class loader before any read so the bundle unparcels its contents with this app's
    // loader.
    bundle.setClassLoader(ManualEnteringFragmentArgs.class.getClassLoader());
    // Only presence is checked: a missing key throws, but a key mapped to null is accepted and
    // stored as null.
    if (bundle.containsKey("focusObisNumber")) {
      String focusObisNumber;
      focusObisNumber = bundle.getString("focusObisNumber");
      __result.arguments.put("focusObisNumber", focusObisNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"focusObisNumber\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static ManualEnteringFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ManualEnteringFragmentArgs __result = new ManualEnteringFragmentArgs();
    if (savedStateHandle.contains("focusObisNumber")) {
      String focusObisNumber;
      focusObisNumber = savedStateHandle.get("focusObisNumber");
      __result.arguments.put("focusObisNumber", focusObisNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"focusObisNumber\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unused")
  @Nullable
  public String getFocusObisNumber() {
    // Gives null both for a stored null and for an absent key; callers cannot tell these apart
    // here.
    return (String) arguments.get("focusObisNumber");
  }

  @SuppressWarnings("unused")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key check keeps an absent argument out of the bundle instead of writing an explicit
    // null.
    if (arguments.containsKey("focusObisNumber")) {
      String focusObisNumber = (String) arguments.get("focusObisNumber");
      __result.putString("focusObisNumber", focusObisNumber);
    }
    return __result;
  }

  @SuppressWarnings("unused")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("focusObisNumber")) {
      String focusObisNumber = (String) arguments.get("focusObisNumber");
      __result.set("focusObisNumber", focusObisNumber);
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
    // Presence is compared first, so an absent key and a key mapped to null count as different
    // even though the getter returns null for both.
    if (arguments.containsKey("focusObisNumber") != that.arguments.containsKey("focusObisNumber")) {
      return false;
    }
    if (getFocusObisNumber() != null ? !getFocusObisNumber().equals(that.getFocusObisNumber()) : that.getFocusObisNumber() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null value hashes as 0, giving 31*1+0 = 31; otherwise the result is 31 plus the string's
    // hash, wrapping silently on int overflow.
    result = 31 * result + (getFocusObisNumber() != null ? getFocusObisNumber().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ManualEnteringFragmentArgs{"
        + "focusObisNumber=" + getFocusObisNumber()
        + "}";
  }

  @SuppressWarnings("WeakerAccess")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries so setters on this builder never change the original instance.
     */
    public Builder(ManualEnteringFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unused")
    public Builder(@NonNull String focusObisNumber) {
      this.arguments.put("focusObisNumber", focusObisNumber);
    }

    @SuppressWarnings("unused")
    @NonNull
    public ManualEnteringFragmentArgs build() {
      ManualEnteringFragmentArgs result = new ManualEnteringFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unused")
    @NonNull
    public Builder setFocusObisNumber(@NonNull String focusObisNumber) {
      // Overwrites any earlier value and returns this so calls can be chained before build.
      this.arguments.put("focusObisNumber", focusObisNumber);
      return this;
    }

    @SuppressWarnings("unused")
    @Nullable
    public String getFocusObisNumber() {
      return (String) arguments.get("focusObisNumber");
    }
  }
}
