/*
 * Carries the single required errorArgs value that the Navigation library hands to the error
 * screen's fragment, and converts it between a Bundle, a SavedStateHandle and this typed object.
 * fromBundle and fromSavedStateHandle read the value under the key "errorArgs", reject a missing
 * or null entry with IllegalArgumentException, and store it in the private map. toBundle and
 * toSavedStateHandle write it back under that same key, so a round trip returns an equal object.
 * Builder is the other way in: it holds its own map, and build copies that map into a new
 * instance.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ErrorFragmentArgs implements NavArgs {
  /**
   * Maps the key "errorArgs" to its value; every public way of creating an instance puts a
   * non-null value here, so getErrorArgs does not return null.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ErrorFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ErrorFragmentArgs(HashMap argumentsMap) {
    // Copies the entries rather than keeping the passed map, so later changes made through the
    // Builder that passed it do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ErrorFragmentArgs fromBundle(Bundle bundle) {
    ErrorFragmentArgs __result = new ErrorFragmentArgs();
    // The class loader is set before reading so the Bundle can rebuild app-defined Parcelable or
    // Serializable classes such as ErrorArgs.
    bundle.setClassLoader(ErrorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("errorArgs")) {
      // This check runs at run time: only a Parcelable or Serializable ErrorArgs can travel in a
      // Bundle, and any other type ends in UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ErrorArgs.class) || Serializable.class.isAssignableFrom(ErrorArgs.class)) {
        ErrorArgs errorArgs = (ErrorArgs) bundle.get("errorArgs");
        if (errorArgs == null) {
          throw new IllegalArgumentException("Argument \"errorArgs\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("errorArgs", errorArgs);
      } else {
        throw new UnsupportedOperationException(ErrorArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"errorArgs\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static ErrorFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    ErrorFragmentArgs __result = new ErrorFragmentArgs();
    if (savedStateHandle.contains("errorArgs")) {
      ErrorArgs errorArgs;
      errorArgs = savedStateHandle.get("errorArgs");
      if (errorArgs == null) {
        throw new IllegalArgumentException("Argument \"errorArgs\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("errorArgs", errorArgs);
    } else {
      throw new IllegalArgumentException("Required argument \"errorArgs\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ErrorArgs getErrorArgs() {
    return (ErrorArgs) arguments.get("errorArgs");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("errorArgs")) {
      ErrorArgs errorArgs = (ErrorArgs) arguments.get("errorArgs");
      // A Parcelable type is stored with putParcelable, otherwise a Serializable one with
      // putSerializable, matching how fromBundle reads it back with get.
      if (Parcelable.class.isAssignableFrom(ErrorArgs.class) || errorArgs == null) {
        __result.putParcelable("errorArgs", Parcelable.class.cast(errorArgs));
      } else if (Serializable.class.isAssignableFrom(ErrorArgs.class)) {
        __result.putSerializable("errorArgs", Serializable.class.cast(errorArgs));
      } else {
        throw new UnsupportedOperationException(ErrorArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("errorArgs")) {
      ErrorArgs errorArgs = (ErrorArgs) arguments.get("errorArgs");
      if (Parcelable.class.isAssignableFrom(ErrorArgs.class) || errorArgs == null) {
        __result.set("errorArgs", Parcelable.class.cast(errorArgs));
      } else if (Serializable.class.isAssignableFrom(ErrorArgs.class)) {
        __result.set("errorArgs", Serializable.class.cast(errorArgs));
      } else {
        throw new UnsupportedOperationException(ErrorArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    ErrorFragmentArgs that = (ErrorFragmentArgs) object;
    // Two instances are equal only when both hold the key and their values are equal by
    // ErrorArgs.equals.
    if (arguments.containsKey("errorArgs") != that.arguments.containsKey("errorArgs")) {
      return false;
    }
    if (getErrorArgs() != null ? !getErrorArgs().equals(that.getErrorArgs()) : that.getErrorArgs() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash starts from 1, so a value whose hashCode is 4 gives 31 * 1 + 4 = 35.
    result = 31 * result + (getErrorArgs() != null ? getErrorArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ErrorFragmentArgs{"
        + "errorArgs=" + getErrorArgs()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ErrorArgs errorArgs) {
      if (errorArgs == null) {
        // Null is rejected at once so that a built instance always has a value to put into a
        // Bundle.
        throw new IllegalArgumentException("Argument \"errorArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorArgs", errorArgs);
    }

    @SuppressWarnings("unchecked")
    public Builder(ErrorFragmentArgs original) {
      // Copies the original's map, so setting a new value on this Builder leaves the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ErrorFragmentArgs build() {
      ErrorFragmentArgs result = new ErrorFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setErrorArgs(@NonNull ErrorArgs errorArgs) {
      if (errorArgs == null) {
        throw new IllegalArgumentException("Argument \"errorArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorArgs", errorArgs);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ErrorArgs getErrorArgs() {
      return (ErrorArgs) arguments.get("errorArgs");
    }
  }
}
