/*
 * Carries the single tour id argument of the stations list screen in a private map keyed by
 * tourId. fromBundle and fromSavedStateHandle read it back and throw when the key is absent, and
 * the Builder sets it directly. toBundle and toSavedStateHandle write it out under the same key.
 * This is also the key that the mapToStations and toursToStations actions put into their Bundles.
 */
package de.galsator.endiosone.oneWidgetCityGuide.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CityGuideStationsListFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private CityGuideStationsListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CityGuideStationsListFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's map, so later Builder setters leave this instance unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CityGuideStationsListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CityGuideStationsListFragmentArgs __result = new CityGuideStationsListFragmentArgs();
    // Sets the class loader before reading, so the Bundle's contents unparcel through this class's
    // loader.
    bundle.setClassLoader(CityGuideStationsListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("tourId")) {
      int tourId;
      // getInt yields 0 if tourId holds a non-int value, so only a missing key is treated as an
      // error.
      tourId = bundle.getInt("tourId");
      __result.arguments.put("tourId", tourId);
    } else {
      throw new IllegalArgumentException("Required argument \"tourId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CityGuideStationsListFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CityGuideStationsListFragmentArgs __result = new CityGuideStationsListFragmentArgs();
    if (savedStateHandle.contains("tourId")) {
      int tourId;
      // Unboxing the stored object throws if it is null or not an Integer.
      tourId = savedStateHandle.get("tourId");
      __result.arguments.put("tourId", tourId);
    } else {
      throw new IllegalArgumentException("Required argument \"tourId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getTourId() {
    // Unboxes without a check, because every instance made by the factories or the Builder holds
    // tourId.
    return (int) arguments.get("tourId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is always present, so the returned Bundle always carries tourId.
    if (arguments.containsKey("tourId")) {
      int tourId = (int) arguments.get("tourId");
      __result.putInt("tourId", tourId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("tourId")) {
      int tourId = (int) arguments.get("tourId");
      __result.set("tourId", tourId);
    }
    return __result;
  }

  @Override
  @SuppressWarnings({"unchecked", "deprecation"})
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CityGuideStationsListFragmentArgs that = (CityGuideStationsListFragmentArgs) object;
    if (arguments.containsKey("tourId") != that.arguments.containsKey("tourId")) {
      return false;
    }
    if (getTourId() != that.getTourId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For tourId 7 the hash is 31*1+7 = 38.
    result = 31 * result + getTourId();
    return result;
  }

  @Override
  @SuppressWarnings({"unchecked", "deprecation"})
  public String toString() {
    return "CityGuideStationsListFragmentArgs{"
        + "tourId=" + getTourId()
        + "}";
  }

  /**
   * Builds instances from a tour id or from a copy of an existing instance's map. build copies the
   * map again, so instances built earlier stay fixed.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int tourId) {
      this.arguments.put("tourId", tourId);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CityGuideStationsListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public CityGuideStationsListFragmentArgs build() {
      CityGuideStationsListFragmentArgs result = new CityGuideStationsListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTourId(int tourId) {
      this.arguments.put("tourId", tourId);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public int getTourId() {
      return (int) arguments.get("tourId");
    }
  }
}
