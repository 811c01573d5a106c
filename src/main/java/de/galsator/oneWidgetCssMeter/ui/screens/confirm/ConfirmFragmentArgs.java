/*
 * Carries the single required boolean skipPlausibilityCheck into the confirm screen as navigation
 * arguments. An instance is read from a Bundle or a SavedStateHandle by the two static factories,
 * which throw if the key is absent, or is assembled through Builder. toBundle and
 * toSavedStateHandle write the same key back out. All values live in one untyped map keyed by the
 * argument name, so the getters cast from it and rely on a factory or the Builder having stored
 * the key first.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.confirm;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConfirmFragmentArgs implements NavArgs {
  @SuppressWarnings("CanBeFinal")
  private final HashMap arguments = new HashMap();

  private ConfirmFragmentArgs() {
  }

  /**
   * Copies the Builder's entries into this instance's own map, so later Builder setters do not
   * change an instance that was already built.
   */
  private ConfirmFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("CanBeFinal")
  public static ConfirmFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ConfirmFragmentArgs __result = new ConfirmFragmentArgs();
    // Sets the class loader on the bundle before any value is read from it, as Bundle needs for
    // unparcelling application types.
    bundle.setClassLoader(ConfirmFragmentArgs.class.getClassLoader());
    // A missing key is an error rather than a default of false, because the argument declares no
    // default value. A present key always yields a boolean, including false.
    if (bundle.containsKey("skipPlausibilityCheck")) {
      boolean skipPlausibilityCheck = bundle.getBoolean("skipPlausibilityCheck");
      __result.arguments.put("skipPlausibilityCheck", skipPlausibilityCheck);
    } else {
      throw new IllegalArgumentException("Required argument \"skipPlausibilityCheck\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("CanBeFinal")
  @NonNull
  public static ConfirmFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ConfirmFragmentArgs __result = new ConfirmFragmentArgs();
    if (savedStateHandle.contains("skipPlausibilityCheck")) {
      // SavedStateHandle returns the value boxed, so it is unboxed before it is stored in the map.
      Boolean skipPlausibilityCheck = savedStateHandle.get("skipPlausibilityCheck");
      __result.arguments.put("skipPlausibilityCheck", skipPlausibilityCheck.booleanValue());
    } else {
      throw new IllegalArgumentException("Required argument \"skipPlausibilityCheck\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getSkipPlausibilityCheck() {
    // Unboxes the stored value, so the key must be present. Every factory and the Builder's
    // boolean constructor put it.
    return (boolean) arguments.get("skipPlausibilityCheck");
  }

  @SuppressWarnings("CanBeFinal")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the key only when it is held, so a round trip through fromBundle and toBundle keeps
    // the same content.
    if (arguments.containsKey("skipPlausibilityCheck")) {
      boolean skipPlausibilityCheck = (boolean) arguments.get("skipPlausibilityCheck");
      __result.putBoolean("skipPlausibilityCheck", skipPlausibilityCheck);
    }
    return __result;
  }

  @SuppressWarnings("CanBeFinal")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("skipPlausibilityCheck")) {
      boolean skipPlausibilityCheck = (boolean) arguments.get("skipPlausibilityCheck");
      __result.set("skipPlausibilityCheck", skipPlausibilityCheck);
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
    ConfirmFragmentArgs that = (ConfirmFragmentArgs) object;
    // Compares key presence first and then the value. Two instances holding the same flag are
    // equal whether they came from a bundle, a handle or the Builder.
    if (arguments.containsKey("skipPlausibilityCheck") != that.arguments.containsKey("skipPlausibilityCheck")) {
      return false;
    }
    if (getSkipPlausibilityCheck() != that.getSkipPlausibilityCheck()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("CanBeFinal")
  public int hashCode() {
    int result = 1;
    // Folds the flag into the usual 31-multiplier hash: true gives 31*1+1 = 32, and false gives
    // 31.
    result = 31 * result + (getSkipPlausibilityCheck() ? 1 : 0);
    return result;
  }

  @Override
  @SuppressWarnings("CanBeFinal")
  public String toString() {
    return "ConfirmFragmentArgs{"
        + "skipPlausibilityCheck=" + getSkipPlausibilityCheck()
        + "}";
  }

  @SuppressWarnings("CanBeFinal")
  public static final class Builder {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    /**
     * Copies another instance's entries, so the flag can be changed and a new instance built
     * without touching the original.
     */
    public Builder(ConfirmFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Takes the flag up front because the argument has no default, so a built instance always
     * holds the key.
     */
    public Builder(boolean skipPlausibilityCheck) {
      this.arguments.put("skipPlausibilityCheck", skipPlausibilityCheck);
    }

    @NonNull
    public ConfirmFragmentArgs build() {
      ConfirmFragmentArgs result = new ConfirmFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSkipPlausibilityCheck(boolean skipPlausibilityCheck) {
      this.arguments.put("skipPlausibilityCheck", skipPlausibilityCheck);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getSkipPlausibilityCheck() {
      return (boolean) arguments.get("skipPlausibilityCheck");
    }
  }
}
