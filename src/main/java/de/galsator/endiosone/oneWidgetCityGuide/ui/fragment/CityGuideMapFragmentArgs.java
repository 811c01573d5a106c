/*
 * Carries the three navigation arguments of the map screen: a tour id, a first station id and an
 * overview flag. They are kept in a private map keyed by the same strings that the Bundle and
 * SavedStateHandle use. An instance comes either from fromBundle or fromSavedStateHandle, which
 * read all three keys back and throw if any is absent, or from a Builder via build. toBundle and
 * toSavedStateHandle write the values out under the same keys, so a round trip yields an equal
 * object. equals, hashCode and toString all read through the getters.
 */
package de.galsator.endiosone.oneWidgetCityGuide.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CityGuideMapFragmentArgs implements NavArgs {
  /**
   * Holds a boxed Integer or Boolean under each of the keys tourId, firstStationId and isOverview.
   * Every public way of making an instance fills all three keys, and the unboxing getters rely on
   * that.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factory methods, which fill the map key by key or throw before returning.
   */
  private CityGuideMapFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CityGuideMapFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's map, so setters called on the Builder after build leave this instance
    // unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CityGuideMapFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CityGuideMapFragmentArgs __result = new CityGuideMapFragmentArgs();
    // Sets the class loader before any read, so that unparcelling the Bundle's contents resolves
    // classes through this class's loader.
    bundle.setClassLoader(CityGuideMapFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("tourId")) {
      int tourId;
      // Bundle.getInt returns 0 instead of failing when the key holds a value of another type, so
      // only a missing key is rejected on this path.
      tourId = bundle.getInt("tourId");
      __result.arguments.put("tourId", tourId);
    } else {
      // There is no default, so a missing key stops construction. The checks run in declared
      // order, so when several keys are missing the message names tourId first.
      throw new IllegalArgumentException("Required argument \"tourId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("firstStationId")) {
      int firstStationId;
      firstStationId = bundle.getInt("firstStationId");
      __result.arguments.put("firstStationId", firstStationId);
    } else {
      throw new IllegalArgumentException("Required argument \"firstStationId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isOverview")) {
      boolean isOverview;
      isOverview = bundle.getBoolean("isOverview");
      __result.arguments.put("isOverview", isOverview);
    } else {
      throw new IllegalArgumentException("Required argument \"isOverview\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CityGuideMapFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CityGuideMapFragmentArgs __result = new CityGuideMapFragmentArgs();
    if (savedStateHandle.contains("tourId")) {
      int tourId;
      // The stored object is unboxed here. Unlike the Bundle path, a null or a value of another
      // type fails on this line with an exception.
      tourId = savedStateHandle.get("tourId");
      __result.arguments.put("tourId", tourId);
    } else {
      throw new IllegalArgumentException("Required argument \"tourId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("firstStationId")) {
      int firstStationId;
      firstStationId = savedStateHandle.get("firstStationId");
      __result.arguments.put("firstStationId", firstStationId);
    } else {
      throw new IllegalArgumentException("Required argument \"firstStationId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isOverview")) {
      boolean isOverview;
      isOverview = savedStateHandle.get("isOverview");
      __result.arguments.put("isOverview", isOverview);
    } else {
      throw new IllegalArgumentException("Required argument \"isOverview\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getTourId() {
    // Unboxes the stored Integer. Instances made by the factories or the Builder always hold this
    // key.
    return (int) arguments.get("tourId");
  }

  @SuppressWarnings("unchecked")
  public int getFirstStationId() {
    return (int) arguments.get("firstStationId");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsOverview() {
    return (boolean) arguments.get("isOverview");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only if present. Since every instance holds all three keys, the Bundle
    // receives tourId, firstStationId and isOverview.
    if (arguments.containsKey("tourId")) {
      int tourId = (int) arguments.get("tourId");
      __result.putInt("tourId", tourId);
    }
    if (arguments.containsKey("firstStationId")) {
      int firstStationId = (int) arguments.get("firstStationId");
      __result.putInt("firstStationId", firstStationId);
    }
    if (arguments.containsKey("isOverview")) {
      boolean isOverview = (boolean) arguments.get("isOverview");
      __result.putBoolean("isOverview", isOverview);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Returns a new handle on every call, with the same keys that fromSavedStateHandle reads back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("tourId")) {
      int tourId = (int) arguments.get("tourId");
      __result.set("tourId", tourId);
    }
    if (arguments.containsKey("firstStationId")) {
      int firstStationId = (int) arguments.get("firstStationId");
      __result.set("firstStationId", firstStationId);
    }
    if (arguments.containsKey("isOverview")) {
      boolean isOverview = (boolean) arguments.get("isOverview");
      __result.set("isOverview", isOverview);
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
    CityGuideMapFragmentArgs that = (CityGuideMapFragmentArgs) object;
    // Each field compares key presence on both sides before comparing values. Objects from the
    // factories or the Builder always hold all three keys, so the value checks decide the result.
    if (arguments.containsKey("tourId") != that.arguments.containsKey("tourId")) {
      return false;
    }
    if (getTourId() != that.getTourId()) {
      return false;
    }
    if (arguments.containsKey("firstStationId") != that.arguments.containsKey("firstStationId")) {
      return false;
    }
    if (getFirstStationId() != that.getFirstStationId()) {
      return false;
    }
    if (arguments.containsKey("isOverview") != that.arguments.containsKey("isOverview")) {
      return false;
    }
    if (getIsOverview() != that.getIsOverview()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the 31-multiplier scheme in int arithmetic that wraps on overflow. For example, tourId
    // 2, firstStationId 5 and isOverview true give 31*1+2=33, then 31*33+5=1028, then
    // 31*1028+1=31869.
    result = 31 * result + getTourId();
    result = 31 * result + getFirstStationId();
    result = 31 * result + (getIsOverview() ? 1 : 0);
    return result;
  }

  @Override
  @SuppressWarnings({"unchecked", "deprecation"})
  public String toString() {
    return "CityGuideMapFragmentArgs{"
        + "tourId=" + getTourId()
        + ", firstStationId=" + getFirstStationId()
        + ", isOverview=" + getIsOverview()
        + "}";
  }

  /**
   * Collects the three values in its own map. The first constructor sets every key at once; the
   * second copies an existing instance's map, so this Builder's setters never touch the original.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int tourId, int firstStationId, boolean isOverview) {
      this.arguments.put("tourId", tourId);
      this.arguments.put("firstStationId", firstStationId);
      this.arguments.put("isOverview", isOverview);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CityGuideMapFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public CityGuideMapFragmentArgs build() {
      // Each call returns a fresh instance holding its own copy of the map, so one Builder can
      // produce several independent argument objects.
      CityGuideMapFragmentArgs result = new CityGuideMapFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTourId(int tourId) {
      this.arguments.put("tourId", tourId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setFirstStationId(int firstStationId) {
      this.arguments.put("firstStationId", firstStationId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsOverview(boolean isOverview) {
      this.arguments.put("isOverview", isOverview);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public int getTourId() {
      return (int) arguments.get("tourId");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public int getFirstStationId() {
      return (int) arguments.get("firstStationId");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public boolean getIsOverview() {
      return (boolean) arguments.get("isOverview");
    }
  }
}
