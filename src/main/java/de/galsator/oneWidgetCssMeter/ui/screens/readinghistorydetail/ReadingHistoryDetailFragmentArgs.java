/*
 * Carries the one required argument of the reading-history detail screen: a non-null
 * ReadingHistoryViewState stored under "reading". fromBundle and fromSavedStateHandle read it
 * back, and both throw IllegalArgumentException when the key is absent or maps to null, so any
 * instance they return holds a reading. toBundle and toSavedStateHandle write it out under the
 * same key, so each pair round-trips. Builder lets a caller copy an instance or start from a
 * reading, change it, and build a new one.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.readinghistorydetail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.oneWidgetCssMeter.ui.screens.readinghistory.ReadingHistoryViewState;

import java.io.Serializable;
import java.util.HashMap;

public class ReadingHistoryDetailFragmentArgs implements NavArgs {
  /**
   * Map from argument name to value; every public way of creating an instance puts a non-null
   * "reading" in it.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the static readers, which fill the map straight after construction.
   */
  private ReadingHistoryDetailFragmentArgs() {
  }

  private ReadingHistoryDetailFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the Builder's map leave this instance unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ReadingHistoryDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReadingHistoryDetailFragmentArgs __result = new ReadingHistoryDetailFragmentArgs();
    // The class loader is set before any value is read so that unparcelling can find the app's own
    // ReadingHistoryViewState class.
    bundle.setClassLoader(ReadingHistoryDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("reading")) {
      // The type is checked before the value is touched, so an unsupported class fails with a
      // clear message instead of a cast error.
      if (!Parcelable.class.isAssignableFrom(ReadingHistoryViewState.class) && !Serializable.class.isAssignableFrom(ReadingHistoryViewState.class)) {
        throw new UnsupportedOperationException(ReadingHistoryViewState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      ReadingHistoryViewState reading;
      // If some other type was stored under this key, the cast throws ClassCastException.
      reading = (ReadingHistoryViewState) bundle.get("reading");
      if (reading == null) {
        throw new IllegalArgumentException("Argument \"reading\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("reading", reading);
    } else {
      // A missing key is an error because this argument has no default; a key that is present but
      // null is rejected separately above.
      throw new IllegalArgumentException("Required argument \"reading\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ReadingHistoryDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Unlike fromBundle, this sets no class loader and makes no type check, because the handle
    // hands back the stored object directly.
    ReadingHistoryDetailFragmentArgs __result = new ReadingHistoryDetailFragmentArgs();
    if (savedStateHandle.contains("reading")) {
      ReadingHistoryViewState reading;
      reading = (ReadingHistoryViewState) savedStateHandle.get("reading");
      if (reading == null) {
        throw new IllegalArgumentException("Argument \"reading\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("reading", reading);
    } else {
      throw new IllegalArgumentException("Required argument \"reading\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ReadingHistoryViewState getReading() {
    // The value is non-null for every instance from the readers or the Builder, because all of
    // them reject null.
    return (ReadingHistoryViewState) arguments.get("reading");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("reading")) {
      ReadingHistoryViewState reading = (ReadingHistoryViewState) arguments.get("reading");
      // The same choice as in the directions class: Parcelable wins whenever the declared class
      // implements it.
      if (Parcelable.class.isAssignableFrom(ReadingHistoryViewState.class) || reading == null) {
        __result.putParcelable("reading", Parcelable.class.cast(reading));
      } else if (Serializable.class.isAssignableFrom(ReadingHistoryViewState.class)) {
        __result.putSerializable("reading", Serializable.class.cast(reading));
      } else {
        throw new UnsupportedOperationException(ReadingHistoryViewState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Each call returns a new handle, which the caller owns.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("reading")) {
      ReadingHistoryViewState reading = (ReadingHistoryViewState) arguments.get("reading");
      if (Parcelable.class.isAssignableFrom(ReadingHistoryViewState.class) || reading == null) {
        __result.set("reading", Parcelable.class.cast(reading));
      } else if (Serializable.class.isAssignableFrom(ReadingHistoryViewState.class)) {
        __result.set("reading", Serializable.class.cast(reading));
      } else {
        throw new UnsupportedOperationException(ReadingHistoryViewState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ReadingHistoryDetailFragmentArgs that = (ReadingHistoryDetailFragmentArgs) object;
    if (arguments.containsKey("reading") != that.arguments.containsKey("reading")) {
      return false;
    }
    // Compares readings with equals and treats two nulls as equal.
    if (getReading() != null ? !getReading().equals(that.getReading()) : that.getReading() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the reading is hashed, with no action id: a reading hash of 5 gives 31*1+5=36.
    result = 31 * result + (getReading() != null ? getReading().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReadingHistoryDetailFragmentArgs{"
        + "reading=" + getReading()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so setting values on the Builder never changes the original.
     */
    public Builder(ReadingHistoryDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Null is rejected here, so a Builder never starts without a reading.
     */
    public Builder(@NonNull ReadingHistoryViewState reading) {
      if (reading == null) {
        throw new IllegalArgumentException("Argument \"reading\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reading", reading);
    }

    @NonNull
    public ReadingHistoryDetailFragmentArgs build() {
      // Each build copies the map through the private constructor, so the Builder can be changed
      // and reused afterwards.
      ReadingHistoryDetailFragmentArgs result = new ReadingHistoryDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setReading(@NonNull ReadingHistoryViewState reading) {
      if (reading == null) {
        throw new IllegalArgumentException("Argument \"reading\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reading", reading);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ReadingHistoryViewState getReading() {
      return (ReadingHistoryViewState) arguments.get("reading");
    }
  }
}
