/*
 * Builds the navigation request that leaves the reset-password screen for its result screen, under
 * action R.id.toResetPasswordResult, with one boolean "success" argument. The static factory
 * creates a ToResetPasswordResult and setSuccess may overwrite the flag. The navigation library
 * then calls getActionId to pick the destination and getArguments to hand the flag over as a
 * Bundle.
 */
package de.galsator.endiosone.foundation.auth.ui.resetPassword;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.foundation.auth.R;

import java.util.HashMap;

public class ResetPasswordFragmentDirections {
  private ResetPasswordFragmentDirections() {
  }

  public static ToResetPasswordResult toResetPasswordResult(boolean success) {
    return new ToResetPasswordResult(success);
  }

  public static class ToResetPasswordResult implements NavDirections {
    /**
     * Holds the "success" flag as a boxed Boolean; the constructor always stores it, so getSuccess
     * and getArguments always find the key.
     */
    private final HashMap arguments = new HashMap();

    private ToResetPasswordResult(boolean success) {
      this.arguments.put("success", success);
    }

    @NonNull
    public ToResetPasswordResult setSuccess(boolean success) {
      this.arguments.put("success", success);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outArgs = new Bundle();
      if (arguments.containsKey("success")) {
        boolean success = (boolean) arguments.get("success");
        __outArgs.putBoolean("success", success);
      }
      return __outArgs;
    }

    @Override
    public int getActionId() {
      return R.id.toResetPasswordResult;
    }

    @SuppressWarnings("unchecked")
    public boolean getSuccess() {
      return (boolean) arguments.get("success");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToResetPasswordResult that = (ToResetPasswordResult) object;
      if (arguments.containsKey("success") != that.arguments.containsKey("success")) {
        return false;
      }
      // The action id is compared as well, although every instance of this class returns the same
      // one.
      if (getSuccess() != that.getSuccess()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With success true: 31 * 1 + 1 = 32, then 31 * 32 + action id = 992 + action id; with false
      // the result is 961 + action id.
      result = 31 * result + (getSuccess() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToResetPasswordResult(actionId=" + getActionId() + "){"
          + "success=" + getSuccess()
          + "}";
    }
  }
}
