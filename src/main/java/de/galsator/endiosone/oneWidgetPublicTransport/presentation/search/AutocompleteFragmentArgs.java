/*
 * Holds the four arguments an autocomplete screen is opened with: an edit text string, the two
 * flags origin and map, and a widget id, all stored in one untyped HashMap keyed by argument name.
 * fromBundle and fromSavedStateHandle fill that map and throw on any absent key or null string.
 * The Builder fills its own map and hands a copy to the private constructor. The getters,
 * toBundle, toSavedStateHandle, equals, hashCode and toString all look values up by the same four
 * key strings, so a key renamed in one place has to be renamed in all of them.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AutocompleteFragmentArgs implements NavArgs {
  /**
   * Keys are "editTextString", "origin", "map" and "widgetId". They are stored as a String, two
   * boxed Booleans and a boxed Long, which are the types each getter casts to.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Called only by the factory methods, which add every entry before returning.
   */
  @SuppressWarnings("unchecked")
  private AutocompleteFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AutocompleteFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the Builder's map, so further setter calls on that Builder leave this instance
    // unchanged.
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads editTextString, origin, map and widgetId in that order. It stops with
   * IllegalArgumentException at the first key that is missing, or if the string is null, so a
   * returned instance always holds all four entries.
   */
  @Nullable
  @SuppressWarnings("unchecked")
  public static AutocompleteFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AutocompleteFragmentArgs __result = new AutocompleteFragmentArgs();
    // Installs this class's loader on the bundle before any read, so unparcelling can resolve
    // classes.
    bundle.setClassLoader(AutocompleteFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("editTextString")) {
      String editTextString;
      editTextString = bundle.getString("editTextString");
      // getString returns null both for an explicit null and for a non-String value under this
      // key, so both are rejected here.
      if (editTextString == null) {
        throw new IllegalArgumentException("Argument \"editTextString\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("editTextString", editTextString);
    } else {
      throw new IllegalArgumentException("Required argument \"editTextString\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("origin")) {
      boolean origin;
      // A present key holding a non-boolean value reads as false instead of throwing, and likewise
      // for map below.
      origin = bundle.getBoolean("origin");
      __result.arguments.put("origin", origin);
    } else {
      throw new IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("map")) {
      boolean map;
      map = bundle.getBoolean("map");
      __result.arguments.put("map", map);
    } else {
      throw new IllegalArgumentException("Required argument \"map\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("widgetId")) {
      long widgetId;
      // A non-long value under this key reads as 0.
      widgetId = bundle.getLong("widgetId");
      __result.arguments.put("widgetId", widgetId);
    } else {
      throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Applies the same order and checks as fromBundle, but reads a SavedStateHandle. The unchecked
   * get means a wrongly typed value throws ClassCastException when assigned to the local.
   */
  @Nullable
  @SuppressWarnings("unchecked")
  public static AutocompleteFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AutocompleteFragmentArgs __result = new AutocompleteFragmentArgs();
    if (savedStateHandle.contains("editTextString")) {
      String editTextString;
      editTextString = savedStateHandle.get("editTextString");
      if (editTextString == null) {
        throw new IllegalArgumentException("Argument \"editTextString\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("editTextString", editTextString);
    } else {
      throw new IllegalArgumentException("Required argument \"editTextString\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("origin")) {
      boolean origin;
      // Assigning to a primitive boolean unboxes the stored Boolean.
      origin = savedStateHandle.get("origin");
      __result.arguments.put("origin", origin);
    } else {
      throw new IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("map")) {
      boolean map;
      map = savedStateHandle.get("map");
      __result.arguments.put("map", map);
    } else {
      throw new IllegalArgumentException("Required argument \"map\" is missing and does not have an android:defaultValue");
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
  public String getEditTextString() {
    // Has no presence check. All instances from the factories or the Builder contain this key.
    return (String) arguments.get("editTextString");
  }

  @SuppressWarnings("unchecked")
  public boolean getOrigin() {
    // Unboxes the stored Boolean, and would throw NullPointerException if the entry were absent.
    return (boolean) arguments.get("origin");
  }

  @SuppressWarnings("unchecked")
  public boolean getMap() {
    return (boolean) arguments.get("map");
  }

  @SuppressWarnings("unchecked")
  public long getWidgetId() {
    return (long) arguments.get("widgetId");
  }

  /**
   * Puts each present entry back with the Bundle method for its type, in the form fromBundle
   * reads. Round-tripping through both gives an equal instance.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("editTextString")) {
      String editTextString = (String) arguments.get("editTextString");
      __result.putString("editTextString", editTextString);
    }
    if (arguments.containsKey("origin")) {
      boolean origin = (boolean) arguments.get("origin");
      __result.putBoolean("origin", origin);
    }
    if (arguments.containsKey("map")) {
      boolean map = (boolean) arguments.get("map");
      __result.putBoolean("map", map);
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
    // Does what toBundle does, but writes into a new SavedStateHandle, the form
    // fromSavedStateHandle accepts.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("editTextString")) {
      String editTextString = (String) arguments.get("editTextString");
      __result.set("editTextString", editTextString);
    }
    if (arguments.containsKey("origin")) {
      boolean origin = (boolean) arguments.get("origin");
      __result.set("origin", origin);
    }
    if (arguments.containsKey("map")) {
      boolean map = (boolean) arguments.get("map");
      __result.set("map", map);
    }
    if (arguments.containsKey("widgetId")) {
      long widgetId = (long) arguments.get("widgetId");
      __result.set("widgetId", widgetId);
    }
    return __result;
  }

  /**
   * For each of the four arguments it checks that both sides agree on the key being present and
   * then on the value, returning false at the first mismatch. The string uses equals and the rest
   * compare as primitives.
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
    AutocompleteFragmentArgs that = (AutocompleteFragmentArgs) object;
    if (arguments.containsKey("editTextString") != that.arguments.containsKey("editTextString")) {
      return false;
    }
    if (getEditTextString() != null ? !getEditTextString().equals(that.getEditTextString()) : that.getEditTextString() != null) {
      return false;
    }
    if (arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
      return false;
    }
    if (getOrigin() != that.getOrigin()) {
      return false;
    }
    if (arguments.containsKey("map") != that.arguments.containsKey("map")) {
      return false;
    }
    if (getMap() != that.getMap()) {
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
    result = 31 * result + (getEditTextString() != null ? getEditTextString().hashCode() : 0);
    // Each flag adds 1 when true and 0 when false. With origin true and map false, the running
    // value becomes 31 * r + 1 and then 31 * that + 0.
    result = 31 * result + (getOrigin() ? 1 : 0);
    result = 31 * result + (getMap() ? 1 : 0);
    // XOR-ing the upper and lower halves keeps both halves of the 64-bit id in the hash. An id of
    // 5 contributes 5, since its upper bits are zero.
    result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "AutocompleteFragmentArgs{"
        + "editTextString=" + getEditTextString()
        + ", origin=" + getOrigin()
        + ", map=" + getMap()
        + ", widgetId=" + getWidgetId()
        + "}";
  }

  /**
   * Gathers arguments through chained setters. build copies the map, so the same Builder can
   * produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(AutocompleteFragmentArgs original) {
      // Starts from all entries of an existing instance, so a single argument can be changed and
      // the rest kept.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Only the string needs a null check. The flags and the id are primitives and are always
     * stored.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull String editTextString, boolean origin, boolean map, long widgetId) {
      if (editTextString == null) {
        throw new IllegalArgumentException("Argument \"editTextString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("editTextString", editTextString);
      this.arguments.put("origin", origin);
      this.arguments.put("map", map);
      this.arguments.put("widgetId", widgetId);
    }

    @NonNull
    public AutocompleteFragmentArgs build() {
      AutocompleteFragmentArgs result = new AutocompleteFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setEditTextString(@NonNull String editTextString) {
      if (editTextString == null) {
        throw new IllegalArgumentException("Argument \"editTextString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("editTextString", editTextString);
      return this;
    }

    @NonNull
    public Builder setOrigin(boolean origin) {
      this.arguments.put("origin", origin);
      return this;
    }

    @NonNull
    public Builder setMap(boolean map) {
      this.arguments.put("map", map);
      return this;
    }

    @NonNull
    public Builder setWidgetId(long widgetId) {
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEditTextString() {
      return (String) arguments.get("editTextString");
    }

    @SuppressWarnings("unchecked")
    public boolean getOrigin() {
      // Unboxes without a check. Both constructors guarantee this entry exists.
      return (boolean) arguments.get("origin");
    }

    @SuppressWarnings("unchecked")
    public boolean getMap() {
      return (boolean) arguments.get("map");
    }

    @SuppressWarnings("unchecked")
    public long getWidgetId() {
      return (long) arguments.get("widgetId");
    }
  }
}
