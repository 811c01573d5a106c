/*
 * Carries the single required navigation argument "area", a ParkingArea, keeping it in a private
 * map under that key. Instances are read from a Bundle or a SavedStateHandle, both of which reject
 * a missing key or a null value, or are made through the Builder. toBundle and toSavedStateHandle
 * write the value back out, choosing Parcelable over Serializable. equals, hashCode and toString
 * depend only on that one value.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.ParkingArea;

import java.io.Serializable;
import java.util.HashMap;

public class InfoFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; "area" is the only key ever stored.
   */
  private final HashMap arguments = new HashMap();

  private InfoFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private InfoFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InfoFragmentArgs __result = new InfoFragmentArgs();
    // Sets the class loader before reading so the bundle can rebuild a ParkingArea when the value
    // is read.
    bundle.setClassLoader(InfoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("area")) {
      ParkingArea area;
      // The check is on the class, not on the stored value, so it gives the same result on every
      // call and throws only if ParkingArea is neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(ParkingArea.class) || Serializable.class.isAssignableFrom(ParkingArea.class)) {
        area = (ParkingArea) bundle.get("area");
      } else {
        throw new UnsupportedOperationException(ParkingArea.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected with its own message, separately from a
      // missing key.
      if (area == null) {
        throw new IllegalArgumentException("Argument \"area\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("area", area);
    } else {
      throw new IllegalArgumentException("Required argument \"area\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static InfoFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    InfoFragmentArgs __result = new InfoFragmentArgs();
    // Same rules as fromBundle: both an absent key and a null value throw, so a returned instance
    // always holds an area.
    if (savedStateHandle.contains("area")) {
      ParkingArea area;
      area = (ParkingArea) savedStateHandle.get("area");
      if (area == null) {
        throw new IllegalArgumentException("Argument \"area\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("area", area);
    } else {
      throw new IllegalArgumentException("Required argument \"area\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ParkingArea getArea() {
    // Non-null for every instance from fromBundle, fromSavedStateHandle or the Builder, since each
    // of them rejects null.
    return (ParkingArea) arguments.get("area");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("area")) {
      ParkingArea area = (ParkingArea) arguments.get("area");
      // Parcelable is tried first, so a type implementing both interfaces is written as a
      // Parcelable, with Serializable as the fallback.
      if (Parcelable.class.isAssignableFrom(ParkingArea.class) || area == null) {
        __result.putParcelable("area", Parcelable.class.cast(area));
      } else if (Serializable.class.isAssignableFrom(ParkingArea.class)) {
        __result.putSerializable("area", Serializable.class.cast(area));
      } else {
        throw new UnsupportedOperationException(ParkingArea.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("area")) {
      ParkingArea area = (ParkingArea) arguments.get("area");
      if (Parcelable.class.isAssignableFrom(ParkingArea.class) || area == null) {
        // Uses the same Parcelable-then-Serializable order as toBundle, so both outputs store the
        // value the same way.
        __result.set("area", Parcelable.class.cast(area));
      } else if (Serializable.class.isAssignableFrom(ParkingArea.class)) {
        __result.set("area", Serializable.class.cast(area));
      } else {
        throw new UnsupportedOperationException(ParkingArea.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(@Nullable Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    InfoFragmentArgs that = (InfoFragmentArgs) object;
    // Compares key presence before values, so an instance without the key never equals one that
    // has it.
    if (arguments.containsKey("area") != that.arguments.containsKey("area")) {
      return false;
    }
    if (getArea() != null ? !getArea().equals(that.getArea()) : that.getArea() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one argument the result is 31 plus the area's hash; an area hashing to 5 gives 31 * 1 +
    // 5 = 36, and a missing area gives 31.
    result = 31 * result + (getArea() != null ? getArea().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InfoFragmentArgs{"
        + "area=" + getArea()
        + "}";
  }

  /**
   * Starts either from an existing instance or from a required area; setArea replaces the value
   * and build produces a new instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull InfoFragmentArgs original) {
      // Copies the original's map, so edits through this Builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ParkingArea area) {
      if (area == null) {
        throw new IllegalArgumentException("Argument \"area\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("area", area);
    }

    @NonNull
    public InfoFragmentArgs build() {
      // Each build copies the map, so instances built earlier are unaffected by later setArea
      // calls on the same Builder.
      InfoFragmentArgs result = new InfoFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setArea(@NonNull ParkingArea area) {
      // Same non-null rule as the constructor and fromBundle, so a Builder never holds a null
      // area.
      if (area == null) {
        throw new IllegalArgumentException("Argument \"area\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("area", area);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ParkingArea getArea() {
      return (ParkingArea) arguments.get("area");
    }
  }
}
