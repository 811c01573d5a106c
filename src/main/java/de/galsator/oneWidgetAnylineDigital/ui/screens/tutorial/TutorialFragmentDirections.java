/*
 * Builds the navigation actions that leave the tutorial screen. Each static factory returns an
 * object that pairs a fixed action ID from R.id with the arguments the destination needs. The
 * registration-number action has no arguments and uses ActionOnlyNavDirections. TutorialToScan and
 * TutorialToHelp keep their arguments in a private map and let setters replace them in place. They
 * turn those arguments into a Bundle in getArguments, which the navigation library reads together
 * with getActionId. Equality and hashing cover both the arguments and the action ID.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.tutorial;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnylineDigital.R;
import de.galsator.oneWidgetAnylineShared.domain.models.OneScanMode;
import de.galsator.oneWidgetAnylineShared.ui.screens.scan.AnylineScanScreenConfigs;

import java.io.Serializable;
import java.util.HashMap;

public class TutorialFragmentDirections {
  /**
   * Private, so the class is used only through its static factories.
   */
  private TutorialFragmentDirections() {
  }

  @NonNull
  public static TutorialToScan tutorialToScan(@NonNull OneScanMode scanMode,
      @NonNull AnylineScanScreenConfigs screenConfigs) {
    return new TutorialToScan(scanMode, screenConfigs);
  }

  @NonNull
  public static NavDirections tutorialToRegistrationNumber() {
    return new ActionOnlyNavDirections(R.id.tutorialToRegistrationNumber);
  }

  @NonNull
  public static TutorialToHelp tutorialToHelp(long widgetId) {
    return new TutorialToHelp(widgetId);
  }

  public static class TutorialToScan implements NavDirections {
    /**
     * Holds scanMode and screenConfigs under their own names. The constructor always sets both, so
     * getArguments always writes both keys.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private TutorialToScan(@NonNull OneScanMode scanMode,
        @NonNull AnylineScanScreenConfigs screenConfigs) {
      // Each argument is checked for null before it is stored. A null screenConfigs throws after
      // scanMode is already stored, but in that case the object is never returned.
      if (scanMode == null) {
        throw new IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("scanMode", scanMode);
      if (screenConfigs == null) {
        throw new IllegalArgumentException("Argument \"screenConfigs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenConfigs", screenConfigs);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TutorialToScan setScanMode(@NonNull OneScanMode scanMode) {
      if (scanMode == null) {
        throw new IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value.");
      }
      // Replaces the stored value and returns this, so calls can be chained before navigating.
      this.arguments.put("scanMode", scanMode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TutorialToScan setScreenConfigs(@NonNull AnylineScanScreenConfigs screenConfigs) {
      if (screenConfigs == null) {
        throw new IllegalArgumentException("Argument \"screenConfigs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenConfigs", screenConfigs);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("scanMode")) {
        OneScanMode scanMode = (OneScanMode) arguments.get("scanMode");
        // Each value is written as Parcelable when its type is Parcelable, and otherwise as
        // Serializable. A type that is neither makes getArguments throw
        // UnsupportedOperationException on every call.
        if (Parcelable.class.isAssignableFrom(OneScanMode.class) || scanMode == null) {
          __result.putParcelable("scanMode", Parcelable.class.cast(scanMode));
        } else if (Serializable.class.isAssignableFrom(OneScanMode.class)) {
          __result.putSerializable("scanMode", Serializable.class.cast(scanMode));
        } else {
          throw new UnsupportedOperationException(OneScanMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("screenConfigs")) {
        AnylineScanScreenConfigs screenConfigs = (AnylineScanScreenConfigs) arguments.get("screenConfigs");
        if (Parcelable.class.isAssignableFrom(AnylineScanScreenConfigs.class) || screenConfigs == null) {
          __result.putParcelable("screenConfigs", Parcelable.class.cast(screenConfigs));
        } else if (Serializable.class.isAssignableFrom(AnylineScanScreenConfigs.class)) {
          __result.putSerializable("screenConfigs", Serializable.class.cast(screenConfigs));
        } else {
          throw new UnsupportedOperationException(AnylineScanScreenConfigs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    @IdRes
    public int getActionId() {
      return R.id.tutorialToScan;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OneScanMode getScanMode() {
      return (OneScanMode) arguments.get("scanMode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AnylineScanScreenConfigs getScreenConfigs() {
      return (AnylineScanScreenConfigs) arguments.get("screenConfigs");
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
      TutorialToScan that = (TutorialToScan) object;
      // Compares key presence and then the value for each argument, and finally the action ID.
      // Because both objects are the same class, their action IDs always match.
      if (arguments.containsKey("scanMode") != that.arguments.containsKey("scanMode")) {
        return false;
      }
      if (getScanMode() != null ? !getScanMode().equals(that.getScanMode()) : that.getScanMode() != null) {
        return false;
      }
      if (arguments.containsKey("screenConfigs") != that.arguments.containsKey("screenConfigs")) {
        return false;
      }
      if (getScreenConfigs() != null ? !getScreenConfigs().equals(that.getScreenConfigs()) : that.getScreenConfigs() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getScanMode() != null ? getScanMode().hashCode() : 0);
      result = 31 * result + (getScreenConfigs() != null ? getScreenConfigs().hashCode() : 0);
      // Folds both argument hashes and the action ID with the factor 31. For example, hashes 2 and
      // 3 give ((31 + 2) * 31 + 3) * 31 = 31806, plus the action ID.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "TutorialToScan(actionId=" + getActionId() + "){"
          + "scanMode=" + getScanMode()
          + ", screenConfigs=" + getScreenConfigs()
          + "}";
    }
  }

  public static class TutorialToHelp implements NavDirections {
    /**
     * Stores widgetId boxed as a Long. The constructor always sets it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private TutorialToHelp(long widgetId) {
      this.arguments.put("widgetId", widgetId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TutorialToHelp setWidgetId(long widgetId) {
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("widgetId")) {
        // The cast unboxes the stored Long. It would throw NullPointerException if the key were
        // absent, which the constructor prevents.
        long widgetId = (long) arguments.get("widgetId");
        __result.putLong("widgetId", widgetId);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    @IdRes
    public int getActionId() {
      return R.id.tutorialToHelp;
    }

    @SuppressWarnings("unchecked")
    public long getWidgetId() {
      return (long) arguments.get("widgetId");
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
      TutorialToHelp that = (TutorialToHelp) object;
      if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
        return false;
      }
      // Compared as primitives, so equal ids match even when the boxed Long objects are different.
      if (getWidgetId() != that.getWidgetId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // Folds the 64-bit id into an int by XOR of its high and low halves. Id 5 gives 5, so the
      // result is 31 * 1 + 5 = 36, then 36 * 31 = 1116 plus the action ID. Id 2^32 folds to 1.
      result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "TutorialToHelp(actionId=" + getActionId() + "){"
          + "widgetId=" + getWidgetId()
          + "}";
    }
  }
}
