/*
 * Carries the single required argument of the consent-management error screen, a
 * ConsentBodyItemList under the key "bodyItemList". fromBundle and fromSavedStateHandle read that
 * value and reject a missing or null value with IllegalArgumentException. Otherwise they store it
 * in a private map. toBundle and toSavedStateHandle write it back under the same key, as a
 * Parcelable or as a Serializable depending on which interface the class implements. Builder
 * creates an instance, or copies one, and lets the list be replaced before build.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.ui.fragments.error;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.oneWidgetConsentManagement.data.network.model.ConsentBodyItemList;

import java.io.Serializable;
import java.util.HashMap;

public class ErrorFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only "bodyItemList" is ever stored, and it always holds a
   * ConsentBodyItemList.
   */
  private final HashMap arguments = new HashMap();

  private ErrorFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ErrorFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this object's own map, so a Builder that keeps changing its map
    // after build does not alter the built instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ErrorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ErrorFragmentArgs __result = new ErrorFragmentArgs();
    // The Bundle needs this class loader to rebuild an app-defined ConsentBodyItemList; without
    // it, unparceling can fail with ClassNotFoundException.
    bundle.setClassLoader(ErrorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("bodyItemList")) {
      // Runtime type check: if ConsentBodyItemList is neither Parcelable nor Serializable, the
      // read is refused with UnsupportedOperationException instead of being cast.
      if (Parcelable.class.isAssignableFrom(ConsentBodyItemList.class) || Serializable.class.isAssignableFrom(ConsentBodyItemList.class)) {
        ConsentBodyItemList bodyItemList = (ConsentBodyItemList) bundle.get("bodyItemList");
        if (bodyItemList == null) {
          throw new IllegalArgumentException("Argument \"bodyItemList\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("bodyItemList", bodyItemList);
      } else {
        throw new UnsupportedOperationException(ConsentBodyItemList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key is an error because the argument has no default value to fall back on.
      throw new IllegalArgumentException("Required argument \"bodyItemList\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ErrorFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ErrorFragmentArgs __result = new ErrorFragmentArgs();
    if (savedStateHandle.contains("bodyItemList")) {
      ConsentBodyItemList bodyItemList = savedStateHandle.get("bodyItemList");
      if (bodyItemList == null) {
        throw new IllegalArgumentException("Argument \"bodyItemList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("bodyItemList", bodyItemList);
    } else {
      throw new IllegalArgumentException("Required argument \"bodyItemList\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public ConsentBodyItemList getBodyItemList() {
    return (ConsentBodyItemList) arguments.get("bodyItemList");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("bodyItemList")) {
      ConsentBodyItemList bodyItemList = (ConsentBodyItemList) arguments.get("bodyItemList");
      // Prefers Parcelable when the class implements it; a null value also takes this branch,
      // because casting null succeeds and the key is then written with null.
      if (Parcelable.class.isAssignableFrom(ConsentBodyItemList.class) || bodyItemList == null) {
        __result.putParcelable("bodyItemList", Parcelable.class.cast(bodyItemList));
      } else if (Serializable.class.isAssignableFrom(ConsentBodyItemList.class)) {
        __result.putSerializable("bodyItemList", Serializable.class.cast(bodyItemList));
      } else {
        throw new UnsupportedOperationException(ConsentBodyItemList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("bodyItemList")) {
      ConsentBodyItemList bodyItemList = (ConsentBodyItemList) arguments.get("bodyItemList");
      if (Parcelable.class.isAssignableFrom(ConsentBodyItemList.class) || bodyItemList == null) {
        // Mirrors toBundle under the same key, so fromSavedStateHandle can read back what is
        // written here.
        __result.set("bodyItemList", Parcelable.class.cast(bodyItemList));
      } else if (Serializable.class.isAssignableFrom(ConsentBodyItemList.class)) {
        __result.set("bodyItemList", Serializable.class.cast(bodyItemList));
      } else {
        throw new UnsupportedOperationException(ConsentBodyItemList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ErrorFragmentArgs that = (ErrorFragmentArgs) object;
    // Key presence is compared first, then the values with a null-safe equals, so equality rests
    // on the list's own equals.
    if (arguments.containsKey("bodyItemList") != that.arguments.containsKey("bodyItemList")) {
      return false;
    }
    if (getBodyItemList() != null ? !getBodyItemList().equals(that.getBodyItemList()) : that.getBodyItemList() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // For a list with hash h the result is 31*1+h, for example 31 when h is 0 or the list is null.
    result = 31 * result + (getBodyItemList() != null ? getBodyItemList().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "ErrorFragmentArgs{"
        + "bodyItemList=" + getBodyItemList()
        + "}";
  }

  /**
   * Creates args either from an existing instance, to change a copy, or from a fresh list; both
   * paths keep bodyItemList non-null.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ErrorFragmentArgs original) {
      // Copies the original's map, so setters on the builder leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ConsentBodyItemList bodyItemList) {
      if (bodyItemList == null) {
        throw new IllegalArgumentException("Argument \"bodyItemList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bodyItemList", bodyItemList);
    }

    @NonNull
    public ErrorFragmentArgs build() {
      // Each build makes a new instance with its own copy of the map, so one builder can produce
      // several independent args objects.
      ErrorFragmentArgs result = new ErrorFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setBodyItemList(@NonNull ConsentBodyItemList bodyItemList) {
      if (bodyItemList == null) {
        throw new IllegalArgumentException("Argument \"bodyItemList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bodyItemList", bodyItemList);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ConsentBodyItemList getBodyItemList() {
      return (ConsentBodyItemList) arguments.get("bodyItemList");
    }
  }
}
