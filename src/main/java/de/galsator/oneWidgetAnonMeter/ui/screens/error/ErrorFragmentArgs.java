/*
 * Reads and writes the two arguments of the error screen: a required non-null config and a
 * required showOptions flag. fromBundle and fromSavedStateHandle check that both keys exist and
 * that config is not null, throwing IllegalArgumentException otherwise, and fill a private
 * HashMap. toBundle and toSavedStateHandle write that map back out under the same keys, so a round
 * trip keeps both values. Builder gives a mutable copy, started from explicit values or from an
 * existing instance, and build() copies its map into a new instance.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.error;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.oneWidgetAnonMeter.ui.config.page.error.Error;

import java.io.Serializable;
import java.util.HashMap;

public class ErrorFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ErrorFragmentArgs() {
  }

  private ErrorFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later changes to the source map, such as a Builder's, do not
    // reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ErrorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ErrorFragmentArgs __result = new ErrorFragmentArgs();
    // Lets a Parcelable config be unmarshalled with the app's own classes; the default loader may
    // fail to find Error.ErrorConfig.
    bundle.setClassLoader(ErrorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("config")) {
      // Checks the declared class before reading, so an unsupported type fails with a clear
      // message rather than a cast error.
      if (!Parcelable.class.isAssignableFrom(Error.ErrorConfig.class) && !Serializable.class.isAssignableFrom(Error.ErrorConfig.class)) {
        throw new UnsupportedOperationException(Error.ErrorConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // bundle.get returns the stored object whichever way it was written, so one read covers both
      // encodings.
      Error.ErrorConfig config = (Error.ErrorConfig) bundle.get("config");
      if (config == null) {
        throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("config", config);
    } else {
      throw new IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("showOptions")) {
      // getBoolean would return false for a missing key, which is why presence is checked first
      // and absence throws.
      boolean showOptions = bundle.getBoolean("showOptions");
      __result.arguments.put("showOptions", showOptions);
    } else {
      throw new IllegalArgumentException("Required argument \"showOptions\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ErrorFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    ErrorFragmentArgs __result = new ErrorFragmentArgs();
    if (savedStateHandle.contains("config")) {
      // The generic get still casts on assignment, so a value of another type would fail with
      // ClassCastException here.
      Error.ErrorConfig config = savedStateHandle.get("config");
      if (config == null) {
        throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("config", config);
    } else {
      throw new IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("showOptions")) {
      Boolean showOptions = savedStateHandle.get("showOptions");
      // unboxing fails on a null value
      showOptions.booleanValue();
      __result.arguments.put("showOptions", showOptions);
    } else {
      throw new IllegalArgumentException("Required argument \"showOptions\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public Error.ErrorConfig getConfig() {
    // Non-null on every instance reached through the public factories and Builder, since each of
    // them rejects a null config.
    return (Error.ErrorConfig) arguments.get("config");
  }

  @SuppressWarnings("unchecked")
  public boolean getShowOptions() {
    // Unboxing throws NullPointerException if the key is absent; every public path stores it.
    return (boolean) arguments.get("showOptions");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("config")) {
      Error.ErrorConfig config = (Error.ErrorConfig) arguments.get("config");
      // Same class-level choice as in fromBundle's check: Parcelable first, then Serializable,
      // otherwise throw.
      if (Parcelable.class.isAssignableFrom(Error.ErrorConfig.class) || config == null) {
        __result.putParcelable("config", Parcelable.class.cast(config));
      } else if (Serializable.class.isAssignableFrom(Error.ErrorConfig.class)) {
        __result.putSerializable("config", Serializable.class.cast(config));
      } else {
        throw new UnsupportedOperationException(Error.ErrorConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("showOptions")) {
      boolean showOptions = (boolean) arguments.get("showOptions");
      __result.putBoolean("showOptions", showOptions);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle but fills a new SavedStateHandle, so fromSavedStateHandle can read the
    // result back.
    if (arguments.containsKey("config")) {
      Error.ErrorConfig config = (Error.ErrorConfig) arguments.get("config");
      if (Parcelable.class.isAssignableFrom(Error.ErrorConfig.class) || config == null) {
        __result.set("config", Parcelable.class.cast(config));
      } else if (Serializable.class.isAssignableFrom(Error.ErrorConfig.class)) {
        __result.set("config", Serializable.class.cast(config));
      } else {
        throw new UnsupportedOperationException(Error.ErrorConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("showOptions")) {
      Boolean showOptions = (Boolean) arguments.get("showOptions");
      // unboxing fails on a null value
      showOptions.booleanValue();
      __result.set("showOptions", showOptions);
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
    ErrorFragmentArgs that = (ErrorFragmentArgs) object;
    // There is no action id here, so equality depends on the two arguments alone.
    if (arguments.containsKey("config") != that.arguments.containsKey("config")) {
      return false;
    }
    if (getConfig() != null ? !getConfig().equals(that.getConfig()) : that.getConfig() != null) {
      return false;
    }
    if (arguments.containsKey("showOptions") != that.arguments.containsKey("showOptions")) {
      return false;
    }
    if (getShowOptions() != that.getShowOptions()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a config hash of 7 and showOptions false: 1 -> 38 -> 38*31+0=1178.
    result = 31 * result + (getConfig() != null ? getConfig().hashCode() : 0);
    result = 31 * result + (getShowOptions() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ErrorFragmentArgs{"
        + "config=" + getConfig()
        + ", showOptions=" + getShowOptions()
        + "}";
  }

  /**
   * Mutable counterpart for deriving changed arguments; its map is independent of any instance it
   * was copied from or built into.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull Error.ErrorConfig config, boolean showOptions) {
      if (config == null) {
        throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("config", config);
      this.arguments.put("showOptions", showOptions);
    }

    public Builder(@NonNull ErrorFragmentArgs original) {
      // Copies the entries, so setter calls on the builder leave original unchanged; the config
      // object itself is shared.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ErrorFragmentArgs build() {
      // The constructor copies this map, so later builder changes do not alter the returned
      // instance.
      ErrorFragmentArgs result = new ErrorFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setConfig(@NonNull Error.ErrorConfig config) {
      if (config == null) {
        throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("config", config);
      return this;
    }

    @NonNull
    public Builder setShowOptions(boolean showOptions) {
      this.arguments.put("showOptions", showOptions);
      return this;
    }

    @NonNull
    public Error.ErrorConfig getConfig() {
      return (Error.ErrorConfig) arguments.get("config");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowOptions() {
      return (boolean) arguments.get("showOptions");
    }
  }
}
