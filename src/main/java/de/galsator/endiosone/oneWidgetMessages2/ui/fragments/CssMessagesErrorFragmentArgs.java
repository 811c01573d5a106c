/*
 * Holds one required String under the key "messageError" and moves it between a Bundle or
 * SavedStateHandle and this object. The from... factories reject a missing key or a null value.
 * The to... methods write it back under the same key, so that string must stay identical in every
 * method. Builder creates instances from a string or by copying another instance's map, and equals
 * and hashCode compare only that string.
 */
package de.galsator.endiosone.oneWidgetMessages2.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CssMessagesErrorFragmentArgs implements NavArgs {
  /**
   * Maps "messageError" to the text; only non-null strings are ever stored through the shown
   * paths.
   */
  private final HashMap arguments = new HashMap();

  private CssMessagesErrorFragmentArgs() {
  }

  private CssMessagesErrorFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static CssMessagesErrorFragmentArgs fromBundle(Bundle bundle) {
    CssMessagesErrorFragmentArgs __result = new CssMessagesErrorFragmentArgs();
    bundle.setClassLoader(CssMessagesErrorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("messageError")) {
      String messageError;
      // getString returns null when the key holds something other than a String, so a wrongly
      // typed value is caught by the null check below.
      messageError = bundle.getString("messageError");
      if (messageError == null) {
        throw new IllegalArgumentException("Argument \"messageError\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("messageError", messageError);
    } else {
      throw new IllegalArgumentException("Required argument \"messageError\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static CssMessagesErrorFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    CssMessagesErrorFragmentArgs __result = new CssMessagesErrorFragmentArgs();
    if (savedStateHandle.contains("messageError")) {
      String messageError;
      // The generic get is cast by the assignment to String, so a value of another type throws
      // ClassCastException here instead of reaching the null check.
      messageError = savedStateHandle.get("messageError");
      if (messageError == null) {
        throw new IllegalArgumentException("Argument \"messageError\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("messageError", messageError);
    } else {
      throw new IllegalArgumentException("Required argument \"messageError\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getMessageError() {
    return (String) arguments.get("messageError");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("messageError")) {
      String messageError = (String) arguments.get("messageError");
      // An empty string is stored as is; only null is ever refused.
      __result.putString("messageError", messageError);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("messageError")) {
      String messageError = (String) arguments.get("messageError");
      __result.set("messageError", messageError);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CssMessagesErrorFragmentArgs that = (CssMessagesErrorFragmentArgs) object;
    if (arguments.containsKey("messageError") != that.arguments.containsKey("messageError")) {
      return false;
    }
    // Uses String.equals, so two instances holding equal text are equal even if they are different
    // String objects.
    if (getMessageError() != null ? !getMessageError().equals(that.getMessageError()) : that.getMessageError() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For the text "x" (hashCode 120), the result is 31*1+120 = 151.
    result = 31 * result + (getMessageError() != null ? getMessageError().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CssMessagesErrorFragmentArgs{"
        + "messageError=" + getMessageError()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(CssMessagesErrorFragmentArgs original) {
      // Copies the entries, so setMessageError on this builder leaves the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(String messageError) {
      if (messageError == null) {
        throw new IllegalArgumentException("Argument \"messageError\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageError", messageError);
    }

    @NonNull
    public CssMessagesErrorFragmentArgs build() {
      // Each build copies the current map, so one builder can produce several independent
      // instances.
      CssMessagesErrorFragmentArgs result = new CssMessagesErrorFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setMessageError(String messageError) {
      if (messageError == null) {
        throw new IllegalArgumentException("Argument \"messageError\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageError", messageError);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getMessageError() {
      return (String) arguments.get("messageError");
    }
  }
}
