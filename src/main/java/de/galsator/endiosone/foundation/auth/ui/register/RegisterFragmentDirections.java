/*
 * Navigation requests of the register screen: toResult carries the required "success" flag and
 * the nullable "title" and "description" texts shown by the result screen; toForgotPassword is a
 * plain action without arguments (used when the username is already taken).
 */
package de.galsator.endiosone.foundation.auth.ui.register;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.foundation.auth.R;

import java.util.HashMap;

/**
 * Holds only static factories; the private constructor prevents instances.
 */
public class RegisterFragmentDirections {
  private RegisterFragmentDirections() {
  }

  @NonNull
  public static ToResult toResult(boolean success, @Nullable String title,
      @Nullable String description) {
    // The constructor puts all three values into the map, so every key of a ToResult is present
    // from the start.
    return new ToResult(success, title, description);
  }

  @NonNull
  public static NavDirections toForgotPassword() {
    // ActionOnlyNavDirections carries only the action id and an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.toForgotPassword);
  }

  /**
   * Each setter overwrites its value in the map and returns this same instance, so values can be
   * changed in a chain before navigating.
   */
  public static class ToResult implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToResult(boolean success, @Nullable String title, @Nullable String description) {
      this.arguments.put("success", success);
      this.arguments.put("title", title);
      this.arguments.put("description", description);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToResult setSuccess(boolean success) {
      this.arguments.put("success", success);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToResult setTitle(@Nullable String title) {
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToResult setDescription(@Nullable String description) {
      this.arguments.put("description", description);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each key is copied only if present; since the constructor sets all three, the bundle
      // always has success, title and description, which RegisterResultFragmentArgs.fromBundle
      // requires even when a text is null.
      Bundle __result = new Bundle();
      if (arguments.containsKey("success")) {
        // The stored value is a boxed Boolean and is unboxed for putBoolean.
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

    @Override
    public int getActionId() {
      return R.id.toResult;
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToResult that = (ToResult) object;
      if (getSuccess() != that.getSuccess()) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
        return false;
      }
      // The action id is compared as well, though it is fixed for this class.
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: success true with null title and description gives 31 + 1 = 32, then 992, then
      // 30752, then 30752 * 31 plus the action id.
      result = 31 * result + (getSuccess() ? 1 : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToResult(actionId=" + getActionId() + "){"
          + "success=" + getSuccess()
          + ", title=" + getTitle()
          + ", description=" + getDescription()
          + "}";
    }
  }
}
