/*
 * Holds the three arguments a station bottom sheet is opened with: a station name, a station id
 * and a widget id, all kept in one untyped HashMap keyed by argument name. An instance is made in
 * one of two ways. fromBundle or fromSavedStateHandle reads the values and throws if any is absent
 * or a string is null. Otherwise a Builder is filled and build is called. The getters cast the map
 * entries back to their types, and toBundle and toSavedStateHandle write the same keys out again,
 * so the key strings must stay identical across every method.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.station;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class StationBottomSheetFragmentArgs implements NavArgs {
  /**
   * Keys are "stationName", "stationId" and "widgetId". The two strings are stored as String and
   * the widget id as a boxed Long, which is exactly what the getters cast back to.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factory methods, which put every entry into the map themselves.
   */
  @SuppressWarnings("unchecked")
  private StationBottomSheetFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private StationBottomSheetFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the Builder's entries into this instance's own map, so a later set call on the
    // Builder does not change an instance it has already built.
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Checks stationName, then stationId, then widgetId, and throws IllegalArgumentException on the
   * first one that fails. A successful call therefore returns an instance with all three entries
   * present.
   */
  @Nullable
  @SuppressWarnings("unchecked")
  public static StationBottomSheetFragmentArgs fromBundle(@NonNull Bundle bundle) {
    StationBottomSheetFragmentArgs __result = new StationBottomSheetFragmentArgs();
    // Gives the bundle this class's loader before any value is read, so unparcelling its contents
    // can resolve classes.
    bundle.setClassLoader(StationBottomSheetFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("stationName")) {
      String stationName;
      stationName = bundle.getString("stationName");
      // getString also yields null when the key holds a value of another type, so a wrongly typed
      // entry is rejected here as well.
      if (stationName == null) {
        throw new IllegalArgumentException("Argument \"stationName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("stationName", stationName);
    } else {
      throw new IllegalArgumentException("Required argument \"stationName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("stationId")) {
      String stationId;
      stationId = bundle.getString("stationId");
      if (stationId == null) {
        throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("stationId", stationId);
    } else {
      throw new IllegalArgumentException("Required argument \"stationId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("widgetId")) {
      long widgetId;
      // A present key holding a non-long value reads as 0 rather than throwing.
      widgetId = bundle.getLong("widgetId");
      __result.arguments.put("widgetId", widgetId);
    } else {
      throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Runs the same checks in the same order as fromBundle, but reads a SavedStateHandle. Its get is
   * unchecked, so a value of the wrong type fails with ClassCastException at the assignment.
   */
  @Nullable
  @SuppressWarnings("unchecked")
  public static StationBottomSheetFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    StationBottomSheetFragmentArgs __result = new StationBottomSheetFragmentArgs();
    if (savedStateHandle.contains("stationName")) {
      String stationName;
      stationName = savedStateHandle.get("stationName");
      if (stationName == null) {
        throw new IllegalArgumentException("Argument \"stationName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("stationName", stationName);
    } else {
      throw new IllegalArgumentException("Required argument \"stationName\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("stationId")) {
      String stationId;
      stationId = savedStateHandle.get("stationId");
      if (stationId == null) {
        throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("stationId", stationId);
    } else {
      throw new IllegalArgumentException("Required argument \"stationId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("widgetId")) {
      long widgetId;
      widgetId = savedStateHandle.get("widgetId");
      __result.arguments.put("widgetId", widgetId);
    } else {
      throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getStationName() {
    // Does no presence check. Every instance the factories or the argument Builder constructor
    // produce holds this key.
    return (String) arguments.get("stationName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getStationId() {
    return (String) arguments.get("stationId");
  }

  @SuppressWarnings("unchecked")
  public long getWidgetId() {
    // Unboxes the stored Long, and would throw NullPointerException if the entry were absent.
    return (long) arguments.get("widgetId");
  }

  /**
   * Writes each present entry back under its own key and type, which is what fromBundle expects. A
   * round trip through toBundle and fromBundle yields an equal instance.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("stationName")) {
      String stationName = (String) arguments.get("stationName");
      __result.putString("stationName", stationName);
    }
    if (arguments.containsKey("stationId")) {
      String stationId = (String) arguments.get("stationId");
      __result.putString("stationId", stationId);
    }
    if (arguments.containsKey("widgetId")) {
      long widgetId = (long) arguments.get("widgetId");
      __result.putLong("widgetId", widgetId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, but fills a new SavedStateHandle in the shape that fromSavedStateHandle
    // reads.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("stationName")) {
      String stationName = (String) arguments.get("stationName");
      __result.set("stationName", stationName);
    }
    if (arguments.containsKey("stationId")) {
      String stationId = (String) arguments.get("stationId");
      __result.set("stationId", stationId);
    }
    if (arguments.containsKey("widgetId")) {
      long widgetId = (long) arguments.get("widgetId");
      __result.set("widgetId", widgetId);
    }
    return __result;
  }

  /**
   * For each argument in turn it compares whether the key is present and then the value, returning
   * false at the first difference. Strings use equals; the widget id compares as a primitive.
   */
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    StationBottomSheetFragmentArgs that = (StationBottomSheetFragmentArgs) object;
    if (arguments.containsKey("stationName") != that.arguments.containsKey("stationName")) {
      return false;
    }
    if (getStationName() != null ? !getStationName().equals(that.getStationName()) : that.getStationName() != null) {
      return false;
    }
    if (arguments.containsKey("stationId") != that.arguments.containsKey("stationId")) {
      return false;
    }
    if (getStationId() != null ? !getStationId().equals(that.getStationId()) : that.getStationId() != null) {
      return false;
    }
    if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
      return false;
    }
    if (getWidgetId() != that.getWidgetId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getStationName() != null ? getStationName().hashCode() : 0);
    result = 31 * result + (getStationId() != null ? getStationId().hashCode() : 0);
    // Folds the 64-bit id into 32 bits. For example, a widget id of 5 has zero upper bits, so it
    // adds (int)(5 ^ 0) = 5 after the multiply by 31.
    result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "StationBottomSheetFragmentArgs{"
        + "stationName=" + getStationName()
        + ", stationId=" + getStationId()
        + ", widgetId=" + getWidgetId()
        + "}";
  }

  /**
   * Collects arguments for a new instance through chained setters. Because build copies the map,
   * one Builder can produce several independent instances, with values changed between calls.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(StationBottomSheetFragmentArgs original) {
      // Starts from every entry of an existing instance, so one argument can be replaced and the
      // rest kept.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Checks the strings in order, so a null stationName is reported before stationId is examined.
     * The widget id is a primitive and needs no check.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull String stationName, @NonNull String stationId, long widgetId) {
      if (stationName == null) {
        throw new IllegalArgumentException("Argument \"stationName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("stationName", stationName);
      if (stationId == null) {
        throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("stationId", stationId);
      this.arguments.put("widgetId", widgetId);
    }

    @NonNull
    public StationBottomSheetFragmentArgs build() {
      StationBottomSheetFragmentArgs result = new StationBottomSheetFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setStationName(@NonNull String stationName) {
      if (stationName == null) {
        throw new IllegalArgumentException("Argument \"stationName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("stationName", stationName);
      return this;
    }

    @NonNull
    public Builder setStationId(@NonNull String stationId) {
      if (stationId == null) {
        throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("stationId", stationId);
      return this;
    }

    @NonNull
    public Builder setWidgetId(long widgetId) {
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStationName() {
      return (String) arguments.get("stationName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStationId() {
      return (String) arguments.get("stationId");
    }

    @SuppressWarnings("unchecked")
    public long getWidgetId() {
      // Like the outer getter, this unboxes without a check. The argument constructor and the copy
      // constructor from a built instance both set this key.
      return (long) arguments.get("widgetId");
    }
  }
}
