/*
 * Moves the required long "widgetId" value for the help list screen between a navigation Bundle or
 * SavedStateHandle and typed access. The two readers check that the key is present and box the
 * value into a private map. getWidgetId unboxes it, and toBundle and toSavedStateHandle write it
 * back under the same key. The Builder fills an equivalent map for build(), so built and read
 * instances with the same id are equal.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.help.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class HelpListFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private HelpListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private HelpListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static HelpListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    HelpListFragmentArgs __result = new HelpListFragmentArgs();
    bundle.setClassLoader(HelpListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("widgetId")) {
      long widgetId;
      // If the key holds a value that is not a long, Bundle.getLong returns 0 instead of throwing,
      // so widgetId becomes 0.
      widgetId = bundle.getLong("widgetId");
      __result.arguments.put("widgetId", widgetId);
    } else {
      throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static HelpListFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    HelpListFragmentArgs __result = new HelpListFragmentArgs();
    if (savedStateHandle.contains("widgetId")) {
      long widgetId;
      // Casting the Object to long unboxes through Long. A stored null throws NullPointerException
      // and an Integer throws ClassCastException, and there is no 0 fallback as there is in
      // fromBundle.
      widgetId = (long) savedStateHandle.get("widgetId");
      __result.arguments.put("widgetId", widgetId);
    } else {
      throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getWidgetId() {
    // The unboxing throws NullPointerException if the key is absent, but both readers and both
    // Builder constructors always put it.
    return (long) arguments.get("widgetId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    HelpListFragmentArgs that = (HelpListFragmentArgs) object;
    // The presence test runs before getWidgetId, so an instance without the key returns false here
    // instead of reaching the unboxing.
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
    // Folds the 64-bit id into an int as Long.hashCode does. Worked example: widgetId 5 gives 5 ^
    // 0 = 5, so the result is 36. Widgetid 4294967297 gives 4294967297 ^ 1 = 4294967296, which
    // casts to int 0, so the result is 31.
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
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(long widgetId) {
      // A primitive cannot be null, so there is no check; any value, including 0 or a negative
      // number, is accepted.
      this.arguments.put("widgetId", widgetId);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull HelpListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HelpListFragmentArgs build() {
      HelpListFragmentArgs result = new HelpListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setWidgetId(long widgetId) {
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getWidgetId() {
      return (long) arguments.get("widgetId");
    }
  }
}
