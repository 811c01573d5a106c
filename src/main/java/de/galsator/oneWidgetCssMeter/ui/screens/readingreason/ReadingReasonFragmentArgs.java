/*
 * Holds the reading-reason screen's single required argument, the boolean popBackStack, and moves
 * it under the key "popBackStack" between a Bundle, a SavedStateHandle and a Builder. Both readers
 * throw IllegalArgumentException when the key is missing, and every Builder constructor sets it,
 * so each instance carries a value. The map stores it boxed as a Boolean, and the getters unbox
 * it.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.readingreason;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ReadingReasonFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ReadingReasonFragmentArgs() {
  }

  private ReadingReasonFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static ReadingReasonFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReadingReasonFragmentArgs __result = new ReadingReasonFragmentArgs();
    bundle.setClassLoader(ReadingReasonFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("popBackStack")) {
      boolean popBackStack;
      // getBoolean reads a value of some other type under this key as false rather than failing.
      popBackStack = bundle.getBoolean("popBackStack");
      __result.arguments.put("popBackStack", popBackStack);
    } else {
      throw new IllegalArgumentException("Required argument \"popBackStack\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static ReadingReasonFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ReadingReasonFragmentArgs __result = new ReadingReasonFragmentArgs();
    if (savedStateHandle.contains("popBackStack")) {
      boolean popBackStack;
      // If the key is present but holds null, unboxing into the primitive throws
      // NullPointerException rather than IllegalArgumentException.
      popBackStack = savedStateHandle.<Boolean>get("popBackStack");
      __result.arguments.put("popBackStack", popBackStack);
    } else {
      throw new IllegalArgumentException("Required argument \"popBackStack\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean getPopBackStack() {
    // The cast unboxes the stored Boolean; the key is always present for instances made by the
    // readers or the Builder.
    return (boolean) arguments.get("popBackStack");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("popBackStack")) {
      boolean popBackStack = (boolean) arguments.get("popBackStack");
      // Written with putBoolean under the same key, so fromBundle reads it back unchanged.
      __result.putBoolean("popBackStack", popBackStack);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("popBackStack")) {
      boolean popBackStack = (boolean) arguments.get("popBackStack");
      __result.set("popBackStack", popBackStack);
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
    ReadingReasonFragmentArgs that = (ReadingReasonFragmentArgs) object;
    if (arguments.containsKey("popBackStack") != that.arguments.containsKey("popBackStack")) {
      return false;
    }
    // Plain primitive comparison, so the key check above decides only whether both sides carry the
    // argument.
    if (getPopBackStack() != that.getPopBackStack()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The boolean counts as 1 or 0, so true hashes to 31*1+1=32 and false to 31.
    result = 31 * result + (getPopBackStack() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReadingReasonFragmentArgs{"
        + "popBackStack=" + getPopBackStack()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ReadingReasonFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(boolean popBackStack) {
      // No null check is needed, since a primitive boolean always has a value.
      this.arguments.put("popBackStack", popBackStack);
    }

    @NonNull
    public ReadingReasonFragmentArgs build() {
      // The map is copied, so later setPopBackStack calls on this Builder do not affect the built
      // instance.
      ReadingReasonFragmentArgs result = new ReadingReasonFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPopBackStack(boolean popBackStack) {
      this.arguments.put("popBackStack", popBackStack);
      return this;
    }

    public boolean getPopBackStack() {
      return (boolean) arguments.get("popBackStack");
    }
  }
}
