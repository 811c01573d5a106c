/*
 * Carries the error screen's two required arguments, an ErrorConfig and a showOptions flag,
 * between a Bundle, a SavedStateHandle and a typed object. The static factories check that both
 * keys exist and that config is non-null, and throw IllegalArgumentException otherwise. Builder
 * enforces the same rules on construction and in setConfig. When writing out, config is stored as
 * a Parcelable if ErrorConfig implements Parcelable, else as a Serializable, which matches the
 * type check fromBundle makes before reading it back.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.error;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.oneWidgetCssMeter.ui.config.page.error.Error.ErrorConfig;

import java.io.Serializable;
import java.util.HashMap;

public class ErrorFragmentArgs implements NavArgs {
  @SuppressWarnings("CanBeFinal")
  private final HashMap arguments = new HashMap();

  private ErrorFragmentArgs() {
  }

  private ErrorFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("CanBeFinal")
  public static ErrorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ErrorFragmentArgs __result = new ErrorFragmentArgs();
    bundle.setClassLoader(ErrorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("config")) {
      // Checks the ErrorConfig type itself, not the instance. A type that is neither Parcelable
      // nor Serializable cannot travel in a Bundle, so reading fails with
      // UnsupportedOperationException instead.
      if (Parcelable.class.isAssignableFrom(ErrorConfig.class) || Serializable.class.isAssignableFrom(ErrorConfig.class)) {
        // bundle.get returns the value whether it was stored with putParcelable or
        // putSerializable, so this one read covers both branches of toBundle.
        ErrorConfig config = (ErrorConfig) bundle.get("config");
        // A present key holding null is rejected separately from a missing key, because config is
        // declared non-null.
        if (config != null) {
          __result.arguments.put("config", config);
        } else {
          throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
        }
      } else {
        throw new UnsupportedOperationException(ErrorConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue");
    }
    // showOptions is read only after config has passed its checks, so a bundle missing both keys
    // reports config first.
    if (bundle.containsKey("showOptions")) {
      boolean showOptions = bundle.getBoolean("showOptions");
      __result.arguments.put("showOptions", showOptions);
    } else {
      throw new IllegalArgumentException("Required argument \"showOptions\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("CanBeFinal")
  @NonNull
  public static ErrorFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ErrorFragmentArgs __result = new ErrorFragmentArgs();
    if (savedStateHandle.contains("config")) {
      // Unlike fromBundle, this path makes no Parcelable or Serializable check on the type before
      // reading.
      ErrorConfig config = savedStateHandle.get("config");
      if (config != null) {
        __result.arguments.put("config", config);
      } else {
        throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("showOptions")) {
      Boolean showOptions = savedStateHandle.get("showOptions");
      __result.arguments.put("showOptions", showOptions.booleanValue());
    } else {
      throw new IllegalArgumentException("Required argument \"showOptions\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ErrorConfig getConfig() {
    return (ErrorConfig) arguments.get("config");
  }

  @SuppressWarnings("unchecked")
  public boolean getShowOptions() {
    return (boolean) arguments.get("showOptions");
  }

  @SuppressWarnings("CanBeFinal")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("config")) {
      ErrorConfig config = (ErrorConfig) arguments.get("config");
      // Parcelable takes priority when ErrorConfig implements it, and Serializable is used only
      // otherwise. The type decides the branch, not the instance.
      if (Parcelable.class.isAssignableFrom(ErrorConfig.class) || config == null) {
        __result.putParcelable("config", (Parcelable) Parcelable.class.cast(config));
      } else if (Serializable.class.isAssignableFrom(ErrorConfig.class)) {
        __result.putSerializable("config", (Serializable) Serializable.class.cast(config));
      } else {
        throw new UnsupportedOperationException(ErrorConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("showOptions")) {
      boolean showOptions = (boolean) arguments.get("showOptions");
      __result.putBoolean("showOptions", showOptions);
    }
    return __result;
  }

  @SuppressWarnings("CanBeFinal")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("config")) {
      ErrorConfig config = (ErrorConfig) arguments.get("config");
      // Uses the same type choice as toBundle, so both writers store config in the same form.
      if (Parcelable.class.isAssignableFrom(ErrorConfig.class) || config == null) {
        __result.set("config", (Parcelable) Parcelable.class.cast(config));
      } else if (Serializable.class.isAssignableFrom(ErrorConfig.class)) {
        __result.set("config", (Serializable) Serializable.class.cast(config));
      } else {
        throw new UnsupportedOperationException(ErrorConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("showOptions")) {
      boolean showOptions = (boolean) arguments.get("showOptions");
      __result.set("showOptions", showOptions);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("CanBeFinal")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ErrorFragmentArgs that = (ErrorFragmentArgs) object;
    if (arguments.containsKey("config") != that.arguments.containsKey("config")) {
      return false;
    }
    // Uses ErrorConfig's own equals, so that class decides whether two argument sets match on
    // config.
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
  @SuppressWarnings("CanBeFinal")
  public int hashCode() {
    int result = 1;
    // For example, a config hash of h with showOptions true gives 31*(31*1+h)+1 = 962+31h.
    result = 31 * result + (getConfig() != null ? getConfig().hashCode() : 0);
    result = 31 * result + (getShowOptions() ? 1 : 0);
    return result;
  }

  @Override
  @SuppressWarnings("CanBeFinal")
  public String toString() {
    return "ErrorFragmentArgs{"
        + "config=" + getConfig()
        + ", showOptions=" + getShowOptions()
        + "}";
  }

  @SuppressWarnings("CanBeFinal")
  public static final class Builder {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    /**
     * Starts from an existing instance's entries, so single arguments can be replaced before
     * build.
     */
    public Builder(ErrorFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Requires both arguments because neither has a default, so build always yields a complete
     * set.
     */
    public Builder(@NonNull ErrorConfig config, boolean showOptions) {
      // The annotation alone does not stop a null passed from Java callers, so this check enforces
      // non-null at run time.
      if (config == null) {
        throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("config", config);
      this.arguments.put("showOptions", showOptions);
    }

    @NonNull
    public ErrorFragmentArgs build() {
      ErrorFragmentArgs result = new ErrorFragmentArgs(arguments);
      return result;
    }

    /**
     * Replaces config in the Builder only. Instances built earlier keep their own copied map.
     */
    @NonNull
    public Builder setConfig(@NonNull ErrorConfig config) {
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

    @SuppressWarnings("unchecked")
    @NonNull
    public ErrorConfig getConfig() {
      return (ErrorConfig) arguments.get("config");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowOptions() {
      return (boolean) arguments.get("showOptions");
    }
  }
}
