/*
 * Builds the navigation requests that leave the reading-history screen: one to the detail screen,
 * which carries a single ReadingHistoryViewState under the key "reading", and one to the menu,
 * which reuses the graph-wide action. The detail request keeps the reading in a map and packs it
 * into a Bundle only when getArguments is called. Two requests with an equal reading and the same
 * action id compare equal and hash alike.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.readinghistory;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetCssMeter.CssMeterMainNavGraphDirections;
import de.galsator.oneWidgetCssMeter.R;

import java.io.Serializable;
import java.util.HashMap;

public class ReadingHistoryFragmentDirections {
  /**
   * The private constructor leaves the class usable only through its static factory methods.
   */
  private ReadingHistoryFragmentDirections() {
  }

  public static ReadingHistoryToReadingHistoryDetail readingHistoryToReadingHistoryDetail(
      @NonNull ReadingHistoryViewState reading) {
    // Null is rejected inside the constructor, so every request built here starts with "reading"
    // present.
    return new ReadingHistoryToReadingHistoryDetail(reading);
  }

  public static NavDirections actionToMenuFragment() {
    // Delegates to the graph-level directions, so this screen and the others share one menu
    // action.
    return CssMeterMainNavGraphDirections.actionToMenuFragment();
  }

  public static class ReadingHistoryToReadingHistoryDetail implements NavDirections {
    /**
     * Raw map from argument name to value; only the constructor and setReading write to it, and
     * both store just "reading".
     */
    private final HashMap arguments = new HashMap();

    private ReadingHistoryToReadingHistoryDetail(@NonNull ReadingHistoryViewState reading) {
      if (reading == null) {
        throw new IllegalArgumentException("Argument \"reading\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reading", reading);
    }

    @NonNull
    public ReadingHistoryToReadingHistoryDetail setReading(@NonNull ReadingHistoryViewState reading) {
      if (reading == null) {
        throw new IllegalArgumentException("Argument \"reading\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the previous reading under the same key and returns this so calls can be
      // chained.
      this.arguments.put("reading", reading);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("reading")) {
        ReadingHistoryViewState reading = (ReadingHistoryViewState) arguments.get("reading");
        // The test is on the declared class, not the instance, so if ReadingHistoryViewState is
        // Parcelable this branch is always taken; a null value would also take it, although the
        // constructor and setter never store one.
        if (Parcelable.class.isAssignableFrom(ReadingHistoryViewState.class) || reading == null) {
          __result.putParcelable("reading", Parcelable.class.cast(reading));
        } else if (Serializable.class.isAssignableFrom(ReadingHistoryViewState.class)) {
          __result.putSerializable("reading", Serializable.class.cast(reading));
        } else {
          // Reached only when the class is neither Parcelable nor Serializable, and it fails when
          // the arguments are read, not when the request is built.
          throw new UnsupportedOperationException(ReadingHistoryViewState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The navigation controller matches this id against the graph to find the destination.
      return R.id.readingHistoryToReadingHistoryDetail;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ReadingHistoryViewState getReading() {
      return (ReadingHistoryViewState) arguments.get("reading");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ReadingHistoryToReadingHistoryDetail that = (ReadingHistoryToReadingHistoryDetail) object;
      if (arguments.containsKey("reading") != that.arguments.containsKey("reading")) {
        return false;
      }
      // Compares readings with equals and treats two nulls as equal.
      if (getReading() != null ? !getReading().equals(that.getReading()) : that.getReading() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The hash folds the reading's hash, then the action id, starting from 1; for a reading hash
      // of 7 and an action id of 100 it gives 31*1+7=38, then 38*31+100=1278.
      result = 31 * result + (getReading() != null ? getReading().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ReadingHistoryToReadingHistoryDetail(actionId=" + getActionId() + "){"
          + "reading=" + getReading()
          + "}";
    }
  }
}
