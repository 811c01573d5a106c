/*
 * Builds the navigation requests that leave the welcome screen: one carries an error code, the
 * other carries generated code text and its URL. Each request implements NavDirections by pairing
 * a fixed action id from R.id with a HashMap of named String arguments. getArguments copies that
 * map into a fresh Bundle under the same keys. The private constructors leave the static factories
 * as the only way to create a request. The setters return this, so a caller can chain replacements
 * before passing the object on.
 */
package de.galsator.endiosone.oneWidgetCodeGenerator.ui.fragments.welcome;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetCodeGenerator.R;

import java.util.HashMap;

/**
 * Holds only static factories, and the private constructor keeps it from being instantiated.
 */
public class WelcomeFragmentDirections {
  private WelcomeFragmentDirections() {
  }

  @NonNull
  public static NavToErrorFragment navToErrorFragment(@NonNull String errorCode) {
    return new NavToErrorFragment(errorCode);
  }

  @NonNull
  public static NavToGeneratedCodeFragment navToGeneratedCodeFragment(@NonNull String code,
      @NonNull String codeUrl) {
    return new NavToGeneratedCodeFragment(code, codeUrl);
  }

  public static class NavToErrorFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; every reader casts the values back to String, so only
     * Strings may be put in.
     */
    private final HashMap arguments = new HashMap();

    private NavToErrorFragment(@NonNull String errorCode) {
      arguments.put("errorCode", errorCode);
    }

    @NonNull
    public NavToErrorFragment setErrorCode(@NonNull String errorCode) {
      arguments.put("errorCode", errorCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changes to the returned Bundle never reach the
      // arguments map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("errorCode")) {
        String errorCode = (String) arguments.get("errorCode");
        __result.putString("errorCode", errorCode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navToErrorFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getErrorCode() {
      return (String) arguments.get("errorCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavToErrorFragment that = (NavToErrorFragment) object;
      // Key presence is compared before the values so that a missing key and a key mapped to null
      // are not treated alike.
      if (arguments.containsKey("errorCode") != that.arguments.containsKey("errorCode")) {
        return false;
      }
      // Null-safe comparison: two null codes count as equal, but a null code and a non-null code
      // do not.
      if (getErrorCode() != null ? !getErrorCode().equals(that.getErrorCode()) : that.getErrorCode() != null) {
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
      // Standard 31-multiplier fold: with a null code the result is 31*(31*1+0)+actionId, that is
      // 961 plus the action id.
      result = 31 * result + (getErrorCode() != null ? getErrorCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavToErrorFragment(actionId=" + getActionId() + "){"
          + "errorCode=" + getErrorCode()
          + "}";
    }
  }

  public static class NavToGeneratedCodeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavToGeneratedCodeFragment(@NonNull String code, @NonNull String codeUrl) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      arguments.put("code", code);
      if (codeUrl == null) {
        throw new IllegalArgumentException("Argument \"codeUrl\" is marked as non-null but was passed a null value.");
      }
      arguments.put("codeUrl", codeUrl);
    }

    @NonNull
    public NavToGeneratedCodeFragment setCode(@NonNull String code) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      arguments.put("code", code);
      return this;
    }

    @NonNull
    public NavToGeneratedCodeFragment setCodeUrl(@NonNull String codeUrl) {
      if (codeUrl == null) {
        throw new IllegalArgumentException("Argument \"codeUrl\" is marked as non-null but was passed a null value.");
      }
      arguments.put("codeUrl", codeUrl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Only keys present in the map are copied, and the constructor always puts both, so the
      // Bundle carries both code and codeUrl.
      Bundle __result = new Bundle();
      if (arguments.containsKey("code")) {
        String code = (String) arguments.get("code");
        __result.putString("code", code);
      }
      if (arguments.containsKey("codeUrl")) {
        String codeUrl = (String) arguments.get("codeUrl");
        __result.putString("codeUrl", codeUrl);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navToGeneratedCodeFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getCode() {
      return (String) arguments.get("code");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getCodeUrl() {
      return (String) arguments.get("codeUrl");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavToGeneratedCodeFragment that = (NavToGeneratedCodeFragment) object;
      if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
        return false;
      }
      if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
        return false;
      }
      if (arguments.containsKey("codeUrl") != that.arguments.containsKey("codeUrl")) {
        return false;
      }
      if (getCodeUrl() != null ? !getCodeUrl().equals(that.getCodeUrl()) : that.getCodeUrl() != null) {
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
      // Folds code, then codeUrl, then the action id, each step multiplying the running total by
      // 31, so swapping the two strings usually changes the hash.
      result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
      result = 31 * result + (getCodeUrl() != null ? getCodeUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavToGeneratedCodeFragment(actionId=" + getActionId() + "){"
          + "code=" + getCode()
          + ", codeUrl=" + getCodeUrl()
          + "}";
    }
  }
}
