/*
 * Arguments of the registration result screen: the required "success" flag and the nullable
 * "title" and "description" texts (the first server error's subject and body on failure).
 */
package de.galsator.endiosone.foundation.auth.ui.register;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Values live in an untyped map keyed by argument name; success is stored boxed and unboxed on
 * each read.
 */
public class RegisterResultFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private RegisterResultFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RegisterResultFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later builder changes do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RegisterResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RegisterResultFragmentArgs __result = new RegisterResultFragmentArgs();
    // The class loader is set before the bundle reads its values.
    bundle.setClassLoader(RegisterResultFragmentArgs.class.getClassLoader());
    // Each of the three keys must be present or IllegalArgumentException is thrown, even title and
    // description, whose value may itself be null.
    if (bundle.containsKey("success")) {
      __result.arguments.put("success", bundle.getBoolean("success"));
    } else {
      throw new IllegalArgumentException("Required argument \"success\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("title")) {
      // A key present with a null value reads back as null, which is accepted.
      __result.arguments.put("title", bundle.getString("title"));
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("description")) {
      __result.arguments.put("description", bundle.getString("description"));
    } else {
      throw new IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RegisterResultFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RegisterResultFragmentArgs __result = new RegisterResultFragmentArgs();
    // The same presence rule as fromBundle, checked against the handle's keys.
    if (savedStateHandle.contains("success")) {
      Boolean success = savedStateHandle.get("success");
      __result.arguments.put("success", success);
    } else {
      throw new IllegalArgumentException("Required argument \"success\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("title")) {
      String title = savedStateHandle.get("title");
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("description")) {
      String description = savedStateHandle.get("description");
      __result.arguments.put("description", description);
    } else {
      throw new IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getSuccess() {
    // Unboxes the Boolean stored under success.
    return (boolean) arguments.get("success");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getDescription() {
    return (String) arguments.get("description");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Only present keys are written; args from fromBundle or from the three-value Builder
    // constructor hold all three, so the bundle passes fromBundle again.
    Bundle __result = new Bundle();
    if (arguments.containsKey("success")) {
      __result.putBoolean("success", (boolean) arguments.get("success"));
    }
    if (arguments.containsKey("title")) {
      __result.putString("title", (String) arguments.get("title"));
    }
    if (arguments.containsKey("description")) {
      __result.putString("description", (String) arguments.get("description"));
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Writes the same keys as toBundle, so the handle passes fromSavedStateHandle again.
    if (arguments.containsKey("success")) {
      __result.set("success", (boolean) arguments.get("success"));
    }
    if (arguments.containsKey("title")) {
      __result.set("title", (String) arguments.get("title"));
    }
    if (arguments.containsKey("description")) {
      __result.set("description", (String) arguments.get("description"));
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
    RegisterResultFragmentArgs that = (RegisterResultFragmentArgs) object;
    // Compared field by field: success by value, texts with equals, where null matches only null.
    if (getSuccess() != that.getSuccess()) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: success false with null title and description gives 31 * 1 + 0 = 31, then 961, then
    // 29791.
    result = 31 * result + (getSuccess() ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Null texts are printed as "null".
    return "RegisterResultFragmentArgs{"
        + "success=" + getSuccess()
        + ", title=" + getTitle()
        + ", description=" + getDescription()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RegisterResultFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Takes all three values up front, so a built instance holds every key that fromBundle and
     * fromSavedStateHandle demand.
     */
    @SuppressWarnings("unchecked")
    public Builder(boolean success, @Nullable String title, @Nullable String description) {
      this.arguments.put("success", success);
      this.arguments.put("title", title);
      this.arguments.put("description", description);
    }

    @NonNull
    public RegisterResultFragmentArgs build() {
      return new RegisterResultFragmentArgs(arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSuccess(boolean success) {
      // Each setter overwrites the earlier value and returns the builder for chaining.
      this.arguments.put("success", success);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTitle(@Nullable String title) {
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setDescription(@Nullable String description) {
      this.arguments.put("description", description);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getSuccess() {
      // Reads the builder's current value, including changes made by setters.
      return (boolean) arguments.get("success");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDescription() {
      return (String) arguments.get("description");
    }
  }
}
