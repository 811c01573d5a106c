/*
 * Reads, holds and writes back the single required boolean "success" argument of the
 * reset-password result screen. fromBundle and fromSavedStateHandle fill a new instance from
 * stored state and throw IllegalArgumentException when the key is absent, so every instance holds
 * the flag. toBundle and toSavedStateHandle write it out under the same key. The Builder copies or
 * starts its own map and lets setSuccess change it. build copies that map into a new instance, so
 * later Builder changes do not reach an instance already built.
 */
package de.galsator.endiosone.foundation.auth.ui.resetPassword;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ResetPasswordResultFragmentArgs implements NavArgs {
  /**
   * Maps the key "success" to a boxed Boolean; only the two factories and the map constructor fill
   * it.
   */
  private final HashMap arguments = new HashMap();

  private ResetPasswordResultFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ResetPasswordResultFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ResetPasswordResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ResetPasswordResultFragmentArgs __result = new ResetPasswordResultFragmentArgs();
    // The class loader is set before the first read so that values the bundle unparcels resolve
    // against this class's loader.
    bundle.setClassLoader(ResetPasswordResultFragmentArgs.class.getClassLoader());
    // containsKey is checked first because getBoolean would return false for an absent key, which
    // would hide a missing argument.
    if (bundle.containsKey("success")) {
      boolean success;
      success = bundle.getBoolean("success");
      __result.arguments.put("success", success);
    } else {
      throw new IllegalArgumentException("Required argument \"success\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ResetPasswordResultFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ResetPasswordResultFragmentArgs __result = new ResetPasswordResultFragmentArgs();
    if (savedStateHandle.contains("success")) {
      boolean success;
      success = savedStateHandle.get("success");
      __result.arguments.put("success", success);
    } else {
      throw new IllegalArgumentException("Required argument \"success\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getSuccess() {
    return (boolean) arguments.get("success");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("success")) {
      boolean success = (boolean) arguments.get("success");
      __result.putBoolean("success", success);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("success")) {
      boolean success = (boolean) arguments.get("success");
      __result.set("success", success);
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
    ResetPasswordResultFragmentArgs that = (ResetPasswordResultFragmentArgs) object;
    if (arguments.containsKey("success") != that.arguments.containsKey("success")) {
      return false;
    }
    if (getSuccess() != that.getSuccess()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the flag contributes: true hashes to 32 and false to 31.
    result = 31 * result + (getSuccess() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ResetPasswordResultFragmentArgs{"
        + "success=" + getSuccess()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ResetPasswordResultFragmentArgs original) {
      // Copies the original's entries, so the Builder and the original never share one map.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(boolean success) {
      this.arguments.put("success", success);
    }

    @NonNull
    public ResetPasswordResultFragmentArgs build() {
      // The map constructor copies the Builder's entries into the new instance's own map.
      ResetPasswordResultFragmentArgs result = new ResetPasswordResultFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSuccess(boolean success) {
      this.arguments.put("success", success);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getSuccess() {
      return (boolean) arguments.get("success");
    }
  }
}
