/*
 * Carries the two arguments the search screen needs, a long widget id and a non-null LatLng
 * location, in a private HashMap under the keys "widgetId" and "location". Instances come from a
 * Bundle, from a SavedStateHandle or from the nested Builder. Both factories throw
 * IllegalArgumentException when a key is missing or the location is null, so every instance holds
 * both keys. toBundle and toSavedStateHandle write the same keys back, so
 * fromBundle(args.toBundle()) gives an equal object.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.HashMap;

public class SearchFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to its boxed value; the widget id is kept as a Long and unboxed by the
   * getters.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private SearchFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SearchFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map, so later setter calls on that Builder do not change an object
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SearchFragmentArgs __result = new SearchFragmentArgs();
    // The class loader is set before any value is read so that the Parcelable location can be
    // recreated with this app's classes.
    bundle.setClassLoader(SearchFragmentArgs.class.getClassLoader());
    // Presence is tested first because getLong returns 0 for an absent key, which could not be
    // told apart from a real id of 0.
    if (bundle.containsKey("widgetId")) {
      long widgetId;
      widgetId = bundle.getLong("widgetId");
      __result.arguments.put("widgetId", widgetId);
    } else {
      throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("location")) {
      LatLng location;
      // The exception branch is only reached if LatLng implements neither Parcelable nor
      // Serializable; otherwise the stored value is cast back directly.
      if (Parcelable.class.isAssignableFrom(LatLng.class) || Serializable.class.isAssignableFrom(LatLng.class)) {
        location = (LatLng) bundle.get("location");
      } else {
        throw new UnsupportedOperationException(LatLng.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but mapped to null is rejected, because getLocation is declared
      // non-null.
      if (location == null) {
        throw new IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("location", location);
    } else {
      throw new IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SearchFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SearchFragmentArgs __result = new SearchFragmentArgs();
    // Same checks as fromBundle, but reads from a SavedStateHandle, which needs no class loader.
    if (savedStateHandle.contains("widgetId")) {
      long widgetId;
      widgetId = savedStateHandle.<Long>get("widgetId");
      __result.arguments.put("widgetId", widgetId);
    } else {
      throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("location")) {
      LatLng location;
      location = savedStateHandle.<LatLng>get("location");
      if (location == null) {
        throw new IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("location", location);
    } else {
      throw new IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getWidgetId() {
    return (long) arguments.get("widgetId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public LatLng getLocation() {
    return (LatLng) arguments.get("location");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only when present, which is always the case for instances made here,
    // under the same names fromBundle reads.
    if (arguments.containsKey("widgetId")) {
      long widgetId = (long) arguments.get("widgetId");
      __result.putLong("widgetId", widgetId);
    }
    if (arguments.containsKey("location")) {
      LatLng location = (LatLng) arguments.get("location");
      // A null location takes the Parcelable branch and is stored as a null entry; a non-null
      // LatLng is written as Parcelable if it implements that interface, otherwise as
      // Serializable.
      if (Parcelable.class.isAssignableFrom(LatLng.class) || location == null) {
        __result.putParcelable("location", Parcelable.class.cast(location));
      } else if (Serializable.class.isAssignableFrom(LatLng.class)) {
        __result.putSerializable("location", Serializable.class.cast(location));
      } else {
        throw new UnsupportedOperationException(LatLng.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("widgetId")) {
      long widgetId = (long) arguments.get("widgetId");
      __result.set("widgetId", widgetId);
    }
    if (arguments.containsKey("location")) {
      LatLng location = (LatLng) arguments.get("location");
      if (Parcelable.class.isAssignableFrom(LatLng.class) || location == null) {
        __result.set("location", Parcelable.class.cast(location));
      } else if (Serializable.class.isAssignableFrom(LatLng.class)) {
        __result.set("location", Serializable.class.cast(location));
      } else {
        throw new UnsupportedOperationException(LatLng.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SearchFragmentArgs that = (SearchFragmentArgs) object;
    // Key presence is compared before the values, so an object lacking a key never matches one
    // that has it; ids compare as primitives and locations with LatLng.equals.
    if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
      return false;
    }
    if (getWidgetId() != that.getWidgetId()) {
      return false;
    }
    if (arguments.containsKey("location") != that.arguments.containsKey("location")) {
      return false;
    }
    if (getLocation() != null ? !getLocation().equals(that.getLocation()) : that.getLocation() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into 32 bits by XOR of its halves: widgetId 4294967301 (2^32 + 5) gives
    // halves 1 and 5, hence 4, so result becomes 31 + 4 = 35 before the location hash is added.
    result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
    result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "SearchFragmentArgs{"
        + "widgetId=" + getWidgetId()
        + ", location=" + getLocation()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(long widgetId, @NonNull LatLng location) {
      this.arguments.put("widgetId", widgetId);
      if (location == null) {
        throw new IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("location", location);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SearchFragmentArgs original) {
      // Starts from a copy of an existing instance's map, so single values can be replaced with
      // the setters.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SearchFragmentArgs build() {
      SearchFragmentArgs result = new SearchFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setWidgetId(long widgetId) {
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @NonNull
    public Builder setLocation(@NonNull LatLng location) {
      // Null is rejected here so that build never yields an object whose non-null location getter
      // returns null.
      if (location == null) {
        throw new IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("location", location);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getWidgetId() {
      return (long) arguments.get("widgetId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LatLng getLocation() {
      return (LatLng) arguments.get("location");
    }
  }
}
