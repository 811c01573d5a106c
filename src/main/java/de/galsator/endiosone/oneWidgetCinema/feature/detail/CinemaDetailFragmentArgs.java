/*
 * Carries the single required cinema argument of the detail screen and moves it between a Bundle,
 * a SavedStateHandle and a typed getter. Values come in through fromBundle, fromSavedStateHandle
 * or the Builder, and each of these rejects a missing or null cinema. Values go out through
 * toBundle or toSavedStateHandle under the same "cinema" key. All state sits in one HashMap keyed
 * by that string, and equals, hashCode and toString read it through getCinema.
 */
package de.galsator.endiosone.oneWidgetCinema.feature.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.oneWidgetCinema.models.CinemaModel;

import java.io.Serializable;
import java.util.HashMap;

public class CinemaDetailFragmentArgs implements NavArgs {
  /**
   * Raw map: every reader casts the stored value back to CinemaModel, so only CinemaModel values
   * may be put under the key.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the factory methods, which fill the map before they return; an instance left
   * empty would return null from getCinema.
   */
  private CinemaDetailFragmentArgs() {
  }

  /**
   * Copies the builder's map, so later setCinema calls on the builder do not change an instance
   * that was already built.
   */
  private CinemaDetailFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static CinemaDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CinemaDetailFragmentArgs __result = new CinemaDetailFragmentArgs();
    // Points the Bundle at this class's loader so it can rebuild the CinemaModel it holds when the
    // value is read.
    bundle.setClassLoader(CinemaDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("cinema")) {
      // The check is made against the class, not the value, so if CinemaModel is neither
      // Parcelable nor Serializable the read fails with UnsupportedOperationException even though
      // the key is present.
      if (Parcelable.class.isAssignableFrom(CinemaModel.class) || Serializable.class.isAssignableFrom(CinemaModel.class)) {
        CinemaModel cinema = (CinemaModel) bundle.get("cinema");
        if (cinema == null) {
          throw new IllegalArgumentException("Argument \"cinema\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("cinema", cinema);
      } else {
        throw new UnsupportedOperationException(CinemaModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"cinema\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public static CinemaDetailFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    CinemaDetailFragmentArgs __result = new CinemaDetailFragmentArgs();
    if (savedStateHandle.contains("cinema")) {
      // No type check here: the stored object is cast directly, and a value that is not a
      // CinemaModel fails with ClassCastException.
      CinemaModel cinema = (CinemaModel) savedStateHandle.get("cinema");
      if (cinema == null) {
        throw new IllegalArgumentException("Argument \"cinema\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cinema", cinema);
    } else {
      throw new IllegalArgumentException("Required argument \"cinema\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public CinemaModel getCinema() {
    return (CinemaModel) arguments.get("cinema");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("cinema")) {
      CinemaModel cinema = (CinemaModel) arguments.get("cinema");
      // A null value takes the Parcelable branch, because casting null always succeeds. A non-null
      // value is written as Parcelable when the class implements it, otherwise as Serializable.
      if (Parcelable.class.isAssignableFrom(CinemaModel.class) || cinema == null) {
        __result.putParcelable("cinema", Parcelable.class.cast(cinema));
      } else if (Serializable.class.isAssignableFrom(CinemaModel.class)) {
        __result.putSerializable("cinema", Serializable.class.cast(cinema));
      } else {
        throw new UnsupportedOperationException(CinemaModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("cinema")) {
      CinemaModel cinema = (CinemaModel) arguments.get("cinema");
      if (Parcelable.class.isAssignableFrom(CinemaModel.class) || cinema == null) {
        __result.set("cinema", Parcelable.class.cast(cinema));
      } else if (Serializable.class.isAssignableFrom(CinemaModel.class)) {
        __result.set("cinema", Serializable.class.cast(cinema));
      } else {
        throw new UnsupportedOperationException(CinemaModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CinemaDetailFragmentArgs that = (CinemaDetailFragmentArgs) object;
    // Key presence is compared first, so an instance with no entry never equals one that holds a
    // cinema.
    if (arguments.containsKey("cinema") != that.arguments.containsKey("cinema")) {
      return false;
    }
    if (getCinema() != null ? !getCinema().equals(that.getCinema()) : that.getCinema() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a cinema whose hashCode is 5 gives 31 * 1 + 5 = 36; with no cinema the result is
    // 31.
    result = 31 * result + (getCinema() != null ? getCinema().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CinemaDetailFragmentArgs{"
        + "cinema=" + getCinema()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so calling setCinema on this builder leaves original unchanged.
     */
    public Builder(CinemaDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull CinemaModel cinema) {
      // Repeats the non-null rule at run time, because the @NonNull annotation alone does not stop
      // a null from being passed.
      if (cinema == null) {
        throw new IllegalArgumentException("Argument \"cinema\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cinema", cinema);
    }

    @NonNull
    public CinemaDetailFragmentArgs build() {
      CinemaDetailFragmentArgs result = new CinemaDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCinema(@NonNull CinemaModel cinema) {
      if (cinema == null) {
        throw new IllegalArgumentException("Argument \"cinema\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cinema", cinema);
      return this;
    }

    @NonNull
    public CinemaModel getCinema() {
      return (CinemaModel) arguments.get("cinema");
    }
  }
}
