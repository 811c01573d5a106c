/*
 * Lists the navigation requests the login screen can issue. Forgot-password and
 * password-authentication are plain actions that carry only an action id. Two request classes
 * carry a prefilled_credentials map and differ only in the action id they report: R.id.toRegister
 * versus R.id.action_loginFragment_to_registerFragment. For those two, the caller's map is held in
 * a private argument map and written into a fresh Bundle by getArguments. Equality, hashing and
 * toString all read it through getPrefilledCredentials.
 */
package de.galsator.endiosone.foundation.auth.ui.login;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.foundation.auth.R;

import java.io.Serializable;
import java.util.HashMap;

public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  @NonNull
  public static ToRegister toRegister(@Nullable HashMap _prefilled_credentials) {
    return new ToRegister(_prefilled_credentials);
  }

  @NonNull
  public static NavDirections toForgotPassword() {
    return new ActionOnlyNavDirections(R.id.toForgotPassword);
  }

  @NonNull
  public static NavDirections toPasswordAuthentication() {
    return new ActionOnlyNavDirections(R.id.toPasswordAuthentication);
  }

  @NonNull
  public static ActionLoginFragmentToRegisterFragment actionLoginFragmentToRegisterFragment(
      @Nullable HashMap _prefilled_credentials) {
    return new ActionLoginFragmentToRegisterFragment(_prefilled_credentials);
  }

  public static class ToRegister implements NavDirections {
    /**
     * Raw map whose single "prefilled_credentials" entry is the caller's HashMap object.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToRegister(@NonNull HashMap _prefilled_credentials) {
      arguments.put("prefilled_credentials", _prefilled_credentials);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToRegister setPrefilledCredentials(@NonNull HashMap _prefilled_credentials) {
      arguments.put("prefilled_credentials", _prefilled_credentials);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();

      if (arguments.containsKey("prefilled_credentials")) {
        HashMap<String, String> _prefilled_credentials = (HashMap<String, String>) arguments.get("prefilled_credentials");
        // HashMap does not implement Parcelable, so this branch is taken only when the stored map
        // is null, which writes a null Parcelable entry; a non-null map falls through to the
        // Serializable branch.
        if (Parcelable.class.isAssignableFrom(HashMap.class) || _prefilled_credentials == null) {
          __result.putParcelable("prefilled_credentials", Parcelable.class.cast(_prefilled_credentials));
        } else if (Serializable.class.isAssignableFrom(HashMap.class)) {
          // HashMap is Serializable, so a non-null map is stored through putSerializable and must
          // be read back as a Serializable under the same key.
          __result.putSerializable("prefilled_credentials", Serializable.class.cast(_prefilled_credentials));
        } else {
          throw new UnsupportedOperationException(HashMap.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toRegister;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HashMap<String, String> getPrefilledCredentials() {
      // Returns the stored map object itself, so edits through the returned map also change this
      // request's argument.
      return (HashMap<String, String>) arguments.get("prefilled_credentials");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      ToRegister that = (ToRegister) object;
      // Equality needs the same key presence, equal map contents by HashMap.equals and the same
      // action id; two distinct maps with identical entries still compare equal.
      if (arguments.containsKey("prefilled_credentials") != that.arguments.containsKey("prefilled_credentials")) {
        return false;
      }
      if (getPrefilledCredentials() != null ? !getPrefilledCredentials().equals(that.getPrefilledCredentials()) : that.getPrefilledCredentials() != null) {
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
      // Example: an empty map hashes to 0, giving 31 and then 961 + actionId; a non-empty map puts
      // its hash, the sum of its entry hashes, in place of the 0.
      result = 31 * result + (getPrefilledCredentials() != null ? getPrefilledCredentials().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text includes every key and value of the map as rendered by its own toString.
      return "ToRegister(actionId=" + getActionId() + "){"
          + "prefilledCredentials=" + getPrefilledCredentials()
          + "}";
    }
  }

  /**
   * Same argument and Bundle handling as ToRegister; only getActionId differs, so the two route
   * through different actions even with the same map.
   */
  public static class ActionLoginFragmentToRegisterFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLoginFragmentToRegisterFragment(
        @NonNull HashMap _prefilled_credentials) {
      // Held by reference like ToRegister, so the caller's later edits to the map carry through.
      arguments.put("prefilled_credentials", _prefilled_credentials);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToRegisterFragment setPrefilledCredentials(
        @NonNull HashMap _prefilled_credentials) {
      arguments.put("prefilled_credentials", _prefilled_credentials);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();

      if (arguments.containsKey("prefilled_credentials")) {
        HashMap<String, String> _prefilled_credentials = (HashMap<String, String>) arguments.get("prefilled_credentials");
        // The same null-only Parcelable branch as in ToRegister; non-null maps are written with
        // putSerializable.
        if (Parcelable.class.isAssignableFrom(HashMap.class) || _prefilled_credentials == null) {
          __result.putParcelable("prefilled_credentials", Parcelable.class.cast(_prefilled_credentials));
        } else if (Serializable.class.isAssignableFrom(HashMap.class)) {
          __result.putSerializable("prefilled_credentials", Serializable.class.cast(_prefilled_credentials));
        } else {
          throw new UnsupportedOperationException(HashMap.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_loginFragment_to_registerFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HashMap<String, String> getPrefilledCredentials() {
      return (HashMap<String, String>) arguments.get("prefilled_credentials");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      // The getClass comparison keeps this class unequal to a ToRegister holding the same map.
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      ActionLoginFragmentToRegisterFragment that = (ActionLoginFragmentToRegisterFragment) object;
      if (arguments.containsKey("prefilled_credentials") != that.arguments.containsKey("prefilled_credentials")) {
        return false;
      }
      if (getPrefilledCredentials() != null ? !getPrefilledCredentials().equals(that.getPrefilledCredentials()) : that.getPrefilledCredentials() != null) {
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
      result = 31 * result + (getPrefilledCredentials() != null ? getPrefilledCredentials().hashCode() : 0);
      // Hashes the same way as ToRegister, so the two types differ in hash only through their
      // distinct action ids.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Like ToRegister, prints every map entry next to the action id.
      return "ActionLoginFragmentToRegisterFragment(actionId=" + getActionId() + "){"
          + "prefilledCredentials=" + getPrefilledCredentials()
          + "}";
    }
  }
}
