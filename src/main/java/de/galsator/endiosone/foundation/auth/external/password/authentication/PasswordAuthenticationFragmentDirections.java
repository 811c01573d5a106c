/*
 * Builds the navigation requests a password-authentication screen can issue: one toward the
 * reset-password-result destination carrying a success flag, one toward the password-recovery
 * destination carrying an objectHash string. Each request keeps its arguments in a private map
 * keyed by argument name, and getArguments copies them into a fresh Bundle. Each request also
 * reports a fixed action id from R. Equality and hashing cover both the argument values and the
 * action id, so two requests built with the same values are interchangeable.
 */
package de.galsator.endiosone.foundation.auth.external.password.authentication;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.foundation.auth.R;

import java.util.HashMap;

public class PasswordAuthenticationFragmentDirections {
  private PasswordAuthenticationFragmentDirections() {
  }

  @NonNull
  public static ToResetPasswordResult toResetPasswordResult(boolean success) {
    return new ToResetPasswordResult(success);
  }

  @NonNull
  public static ToPasswordRecovery toPasswordRecovery(@NonNull String objectHash) {
    return new ToPasswordRecovery(objectHash);
  }

  public static class ToResetPasswordResult implements NavDirections {
    /**
     * Raw map from argument name to boxed value; the constructor always stores "success", so no
     * later read finds the key absent.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToResetPasswordResult(boolean success) {
      arguments.put("success", success);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToResetPasswordResult setSuccess(boolean success) {
      arguments.put("success", success);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call, so edits to the returned Bundle never reach this
      // request; the flag is written as a primitive boolean under the same key name.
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
      // Unboxes the stored Boolean; it cannot meet null because the only writers, the constructor
      // and setSuccess, always put a boolean.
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
      // Example: success true gives 31*1+1 = 32, then 31*32 + actionId = 992 + actionId; false
      // gives 31, then 961 + actionId.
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

  public static class ToPasswordRecovery implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToPasswordRecovery(@NonNull String objectHash) {
      // Null is rejected here with IllegalArgumentException, not left to the annotation, so every
      // instance starts with a non-null hash.
      if (objectHash == null) {
        throw new IllegalArgumentException("Argument \"objectHash\" is marked as non-null but was passed a null value.");
      }
      arguments.put("objectHash", objectHash);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToPasswordRecovery setObjectHash(@NonNull String objectHash) {
      if (objectHash == null) {
        throw new IllegalArgumentException("Argument \"objectHash\" is marked as non-null but was passed a null value.");
      }
      arguments.put("objectHash", objectHash);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();

      if (arguments.containsKey("objectHash")) {
        // The key is always present after construction, so the Bundle always carries the hash as a
        // String under "objectHash".
        __result.putString("objectHash", (String) arguments.get("objectHash"));
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toPasswordRecovery;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getObjectHash() {
      return (String) arguments.get("objectHash");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      ToPasswordRecovery that = (ToPasswordRecovery) object;
      if (arguments.containsKey("objectHash") != that.arguments.containsKey("objectHash")) {
        return false;
      }
      // Compares the hashes by content through String.equals, so two separately built strings with
      // the same characters match.
      if (getObjectHash() != null ? !getObjectHash().equals(that.getObjectHash()) : that.getObjectHash() != null) {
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
      // Example: a hash whose hashCode is h gives 31*1 + h = 31 + h, then 31*(31 + h) + actionId.
      result = 31 * result + (getObjectHash() != null ? getObjectHash().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPasswordRecovery(actionId=" + getActionId() + "){"
          + "objectHash=" + getObjectHash()
          + "}";
    }
  }
}
