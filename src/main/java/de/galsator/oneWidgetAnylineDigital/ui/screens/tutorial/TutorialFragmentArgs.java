/*
 * Carries the single required tutorialType argument for the tutorial screen in a private map, and
 * moves it between that map and a Bundle or SavedStateHandle. fromBundle and fromSavedStateHandle
 * read the key, reject a missing or null value, and return a filled instance. toBundle and
 * toSavedStateHandle write the value back under the same key. The nested Builder starts from a
 * value or an existing instance, edits its own map and hands it to build, which copies it, so
 * instances never share a map. equals, hashCode and toString all read through getTutorialType.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.tutorial;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class TutorialFragmentArgs implements NavArgs {
  /**
   * Keyed by the argument name "tutorialType". Every reader and writer below uses that same
   * literal, so renaming it in only one place breaks the round trip.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty. Only the static readers use it, and they either fill the key or throw
   * before returning.
   */
  private TutorialFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TutorialFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the Builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TutorialFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TutorialFragmentArgs __result = new TutorialFragmentArgs();
    // Sets the class loader so that a Parcelable value can be unpacked into the app's own classes
    // when it is read from the bundle.
    bundle.setClassLoader(TutorialFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("tutorialType")) {
      // The value type must be Parcelable or Serializable to come out of a Bundle. Otherwise
      // reading fails with UnsupportedOperationException even though the key exists.
      if (Parcelable.class.isAssignableFrom(TutorialType.class) || Serializable.class.isAssignableFrom(TutorialType.class)) {
        TutorialType tutorialType = (TutorialType) bundle.get("tutorialType");
        if (tutorialType == null) {
          throw new IllegalArgumentException("Argument \"tutorialType\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("tutorialType", tutorialType);
      } else {
        throw new UnsupportedOperationException(TutorialType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"tutorialType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TutorialFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    TutorialFragmentArgs __result = new TutorialFragmentArgs();
    if (savedStateHandle.contains("tutorialType")) {
      TutorialType tutorialType;
      // Unlike fromBundle, there is no type check here. The generic get is assigned to
      // TutorialType, so a stored value of another type fails with ClassCastException at this
      // assignment.
      tutorialType = savedStateHandle.get("tutorialType");
      if (tutorialType == null) {
        throw new IllegalArgumentException("Argument \"tutorialType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tutorialType", tutorialType);
    } else {
      throw new IllegalArgumentException("Required argument \"tutorialType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public TutorialType getTutorialType() {
    // Would return null only if the key were absent, which the readers and the Builder never
    // allow. The cast unwraps the untyped map value.
    return (TutorialType) arguments.get("tutorialType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("tutorialType")) {
      TutorialType tutorialType = (TutorialType) arguments.get("tutorialType");
      // Parcelable is chosen first when the type supports it. A null value also takes this branch,
      // because Parcelable.class.cast accepts null for any type.
      if (Parcelable.class.isAssignableFrom(TutorialType.class) || tutorialType == null) {
        __result.putParcelable("tutorialType", Parcelable.class.cast(tutorialType));
      } else if (Serializable.class.isAssignableFrom(TutorialType.class)) {
        __result.putSerializable("tutorialType", Serializable.class.cast(tutorialType));
      } else {
        throw new UnsupportedOperationException(TutorialType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("tutorialType")) {
      TutorialType tutorialType = (TutorialType) arguments.get("tutorialType");
      // Uses the same Parcelable-first order as toBundle, so both outputs store the value the same
      // way.
      if (Parcelable.class.isAssignableFrom(TutorialType.class) || tutorialType == null) {
        __result.set("tutorialType", Parcelable.class.cast(tutorialType));
      } else if (Serializable.class.isAssignableFrom(TutorialType.class)) {
        __result.set("tutorialType", Serializable.class.cast(tutorialType));
      } else {
        throw new UnsupportedOperationException(TutorialType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    TutorialFragmentArgs that = (TutorialFragmentArgs) object;
    // Two instances are equal only if both hold the key or both lack it, and then only if their
    // values are equal or both null.
    if (arguments.containsKey("tutorialType") != that.arguments.containsKey("tutorialType")) {
      return false;
    }
    if (getTutorialType() != null ? !getTutorialType().equals(that.getTutorialType()) : that.getTutorialType() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds in the value's hash. A value whose hashCode is 7 gives 31 * 1 + 7 =
    // 38, and an absent value gives 31.
    result = 31 * result + (getTutorialType() != null ? getTutorialType().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "TutorialFragmentArgs{"
        + "tutorialType=" + getTutorialType()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull TutorialFragmentArgs original) {
      // Copies the original's entries, so setting a value here leaves the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull TutorialType tutorialType) {
      // The null check still runs at run time, because @NonNull is only an annotation and does not
      // stop a null from being passed.
      if (tutorialType == null) {
        throw new IllegalArgumentException("Argument \"tutorialType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tutorialType", tutorialType);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public TutorialFragmentArgs build() {
      // The constructor copies this map, so the Builder can keep being edited and built again
      // without changing earlier results.
      TutorialFragmentArgs result = new TutorialFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTutorialType(@NonNull TutorialType tutorialType) {
      if (tutorialType == null) {
        throw new IllegalArgumentException("Argument \"tutorialType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tutorialType", tutorialType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TutorialType getTutorialType() {
      return (TutorialType) arguments.get("tutorialType");
    }
  }
}
