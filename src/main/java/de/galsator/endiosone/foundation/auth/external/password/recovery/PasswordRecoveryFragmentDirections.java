/*
 * Produces the one navigation request the password-recovery screen can issue, toward the
 * reset-password-result destination with a success flag. The flag sits in a private map that
 * getArguments copies into a new Bundle under the key "success", paired with the fixed action id
 * R.id.toResetPasswordResult. Equality and hashing cover both the flag and the action id.
 */
package de.galsator.endiosone.foundation.auth.external.password.recovery;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.foundation.auth.R;

import java.util.HashMap;

public class PasswordRecoveryFragmentDirections {
  private PasswordRecoveryFragmentDirections() {
  }

  @NonNull
  public static ToResetPasswordResult toResetPasswordResult(boolean success) {
    return new ToResetPasswordResult(success);
  }

  public static class ToResetPasswordResult implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToResetPasswordResult(boolean success) {
      // Storing the flag here ensures the "success" key exists for the whole life of the request,
      // so the unboxing in getSuccess and the putBoolean in getArguments always find a value.
      arguments.put("success", success);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToResetPasswordResult setSuccess(boolean success) {
      // Overwrites the single entry and returns this, so calls can be chained before the request
      // is handed to navigation.
      arguments.put("success", success);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();

      if (arguments.containsKey("success")) {
        __result.putBoolean("success", (Boolean) arguments.get("success"));
      }
      return __result;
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
      // Both sides always hold the key, so equality rests on the flag and the action id.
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
      // Example: success false gives 31*1+0 = 31, then 31*31 + actionId = 961 + actionId.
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
