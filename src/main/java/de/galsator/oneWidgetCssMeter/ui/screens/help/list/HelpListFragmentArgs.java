/*
 * Carries the help list screen's single required long argument "widgetId", held boxed in a raw
 * HashMap under that key. Instances are filled either from a Bundle or a SavedStateHandle, where a
 * missing key throws IllegalArgumentException, or through the nested Builder, whose constructors
 * always store the key. toBundle and toSavedStateHandle write the value back under the same key,
 * so a round trip through either form restores an equal instance. getWidgetId, equals, hashCode
 * and toString all rely on the key being present.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.help.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class HelpListFragmentArgs implements NavArgs {
  /**
   * Values are boxed Longs keyed by name, and getWidgetId unboxes with a cast, which throws
   * NullPointerException if the key was never stored.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Only used by the two factory methods, which either store "widgetId" before returning or throw.
   */
  private HelpListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private HelpListFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so setters called on the builder after build() do not change
    // the built instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static HelpListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    HelpListFragmentArgs __result = new HelpListFragmentArgs();
    bundle.setClassLoader(HelpListFragmentArgs.class.getClassLoader());
    // A missing key is an error because the argument has no default; Bundle.getLong alone would
    // return 0 without complaint.
    if (bundle.containsKey("widgetId")) {
      long widgetId;
      widgetId = bundle.getLong("widgetId");
      __result.arguments.put("widgetId", widgetId);
    } else {
      throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static HelpListFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    HelpListFragmentArgs __result = new HelpListFragmentArgs();
    if (savedStateHandle.contains("widgetId")) {
      long widgetId;
      // The handle's value is unboxed into a primitive, so a key present with a null value throws
      // NullPointerException here rather than the IllegalArgumentException below.
      widgetId = savedStateHandle.get("widgetId");
      __result.arguments.put("widgetId", widgetId);
    } else {
      throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getWidgetId() {
    return (long) arguments.get("widgetId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every construction path stores the key, so this check only mirrors the map's contents.
    if (arguments.containsKey("widgetId")) {
      long widgetId = (long) arguments.get("widgetId");
      __result.putLong("widgetId", widgetId);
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
    return __result;
  }

  @Override
  @SuppressWarnings({"unchecked", "RedundantIfStatement"})
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    HelpListFragmentArgs that = (HelpListFragmentArgs) object;
    // Presence is compared before the values so getWidgetId is not unboxed from a missing entry on
    // only one side.
    if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
      return false;
    }
    if (getWidgetId() != that.getWidgetId()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves; for widgetId
    // 0x1_0000_0002 the halves are 1 and 2, giving 3, and the result is 31 + 3 = 34.
    result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "HelpListFragmentArgs{"
        + "widgetId=" + getWidgetId()
        + "}";
  }

  public static final class Builder {
    /**
     * Holds the same key and boxing as the outer class and is handed to the private constructor by
     * build().
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(long widgetId) {
      this.arguments.put("widgetId", widgetId);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull HelpListFragmentArgs original) {
      // Copies the entries, so changes made through this builder leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HelpListFragmentArgs build() {
      HelpListFragmentArgs result = new HelpListFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings({"unchecked","UnusedReturnValue"})
    @NonNull
    public Builder setWidgetId(long widgetId) {
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public long getWidgetId() {
      return (long) arguments.get("widgetId");
    }
  }
}
