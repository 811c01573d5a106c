/*
 * Describes the two navigation actions that leave the manual-entry screen. One goes to the scan
 * screen with a scan mode and screen configs; the other goes to the tutorial with a tutorial type.
 * Each action's constructor is private, so the static factories are the only way to create one;
 * they reject null arguments and store them in a per-object HashMap. Navigation then reads
 * getActionId for the graph action and getArguments to turn the map into a Bundle, using
 * Parcelable or Serializable storage for each value type. The setters change an argument after
 * creation and return the same object for chaining.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.manual;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnylineDigital.R;
import de.galsator.oneWidgetAnylineDigital.ui.screens.tutorial.TutorialType;
import de.galsator.oneWidgetAnylineShared.domain.models.OneScanMode;
import de.galsator.oneWidgetAnylineShared.ui.screens.scan.AnylineScanScreenConfigs;

import java.io.Serializable;
import java.util.HashMap;

public class ManualEnteringFragmentDirections {
  /**
   * Private and empty, because the class only groups the static factories and the action types.
   */
  private ManualEnteringFragmentDirections() {
  }

  @NonNull
  public static ManualEnteringToScan manualEnteringToScan(@NonNull OneScanMode scanMode,
      @NonNull AnylineScanScreenConfigs screenConfigs) {
    // Both arguments are required, and the constructor throws before any navigation happens if
    // either is null.
    return new ManualEnteringToScan(scanMode, screenConfigs);
  }

  @NonNull
  public static ManualEnteringToTutorial manualEnteringToTutorial(
      @NonNull TutorialType tutorialType) {
    return new ManualEnteringToTutorial(tutorialType);
  }

  public static class ManualEnteringToScan implements NavDirections {
    @SuppressWarnings("ArraysAsListWithZeroOrOneArgument")
    private final HashMap arguments = new HashMap();

    private ManualEnteringToScan(@NonNull OneScanMode scanMode,
        @NonNull AnylineScanScreenConfigs screenConfigs) {
      // Arguments are checked in order, so a null scanMode throws before screenConfigs is checked
      // or stored.
      if (scanMode == null) {
        throw new IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("scanMode", scanMode);
      if (screenConfigs == null) {
        throw new IllegalArgumentException("Argument \"screenConfigs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenConfigs", screenConfigs);
    }

    @NonNull
    @SuppressWarnings("ArraysAsListWithZeroOrOneArgument")
    public ManualEnteringToScan setScanMode(@NonNull OneScanMode scanMode) {
      if (scanMode == null) {
        throw new IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value.");
      }
      // Replaces the value given to the factory. The returned object is this same instance, not a
      // copy.
      this.arguments.put("scanMode", scanMode);
      return this;
    }

    @NonNull
    @SuppressWarnings("ArraysAsListWithZeroOrOneArgument")
    public ManualEnteringToScan setScreenConfigs(
        @NonNull AnylineScanScreenConfigs screenConfigs) {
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
      // Built fresh from the current map on every call, so setters called afterwards still take
      // effect on the next call.
      Bundle __result = new Bundle();
      if (arguments.containsKey("scanMode")) {
        OneScanMode scanMode = (OneScanMode) arguments.get("scanMode");
        // Parcelable storage is preferred. Only a non-Parcelable type falls back to Serializable,
        // and a type that is neither makes the call throw.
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
        // Same choice as for scanMode, made separately for the configs type, so the two values may
        // be stored in different ways.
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
    public int getActionId() {
      // Identifies this action in the navigation graph. It also takes part in equals, hashCode and
      // toString.
      return R.id.manualEnteringToScan;
    }

    @NonNull
    public OneScanMode getScanMode() {
      return (OneScanMode) arguments.get("scanMode");
    }

    @NonNull
    public AnylineScanScreenConfigs getScreenConfigs() {
      return (AnylineScanScreenConfigs) arguments.get("screenConfigs");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ManualEnteringToScan that = (ManualEnteringToScan) object;
      // Each argument is compared by key presence and then by value with equals; the action id is
      // compared last.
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
    public int hashCode() {
      int result = 1;
      // Combines scanMode, screenConfigs and the action id in that order, multiplying by 31 each
      // time. For example, hashes 2 and 3 with action id 7 give 31+2 = 33, then 33*31+3 = 1026,
      // then 1026*31+7 = 31813.
      result = 31 * result + (getScanMode() != null ? getScanMode().hashCode() : 0);
      result = 31 * result + (getScreenConfigs() != null ? getScreenConfigs().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ManualEnteringToScan(actionId=" + getActionId() + "){"
          + "scanMode=" + getScanMode()
          + ", screenConfigs=" + getScreenConfigs()
          + "}";
    }
  }

  /**
   * Follows the same pattern as ManualEnteringToScan, with a single required "tutorialType"
   * argument.
   */
  public static class ManualEnteringToTutorial implements NavDirections {
    @SuppressWarnings("ArraysAsListWithZeroOrOneArgument")
    private final HashMap arguments = new HashMap();

    /**
     * Reached only through manualEnteringToTutorial. It rejects null, so getTutorialType never
     * returns null.
     */
    private ManualEnteringToTutorial(@NonNull TutorialType tutorialType) {
      if (tutorialType == null) {
        throw new IllegalArgumentException("Argument \"tutorialType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tutorialType", tutorialType);
    }

    @NonNull
    @SuppressWarnings("ArraysAsListWithZeroOrOneArgument")
    public ManualEnteringToTutorial setTutorialType(@NonNull TutorialType tutorialType) {
      if (tutorialType == null) {
        throw new IllegalArgumentException("Argument \"tutorialType\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the value given to the factory and returns this instance for chaining.
      this.arguments.put("tutorialType", tutorialType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("tutorialType")) {
        TutorialType tutorialType = (TutorialType) arguments.get("tutorialType");
        // Parcelable storage is preferred, with Serializable as the fallback; a type that is
        // neither throws when the Bundle is built.
        if (Parcelable.class.isAssignableFrom(TutorialType.class) || tutorialType == null) {
          __result.putParcelable("tutorialType", Parcelable.class.cast(tutorialType));
        } else if (Serializable.class.isAssignableFrom(TutorialType.class)) {
          __result.putSerializable("tutorialType", Serializable.class.cast(tutorialType));
        } else {
          throw new UnsupportedOperationException(TutorialType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Selects the tutorial action in the navigation graph, and it is also compared in equals.
      return R.id.manualEnteringToTutorial;
    }

    @NonNull
    public TutorialType getTutorialType() {
      return (TutorialType) arguments.get("tutorialType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ManualEnteringToTutorial that = (ManualEnteringToTutorial) object;
      // Key presence is compared first, then the tutorial type value, then the action id.
      if (arguments.containsKey("tutorialType") != that.arguments.containsKey("tutorialType")) {
        return false;
      }
      if (getTutorialType() != null ? !getTutorialType().equals(that.getTutorialType()) : that.getTutorialType() != null) {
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
      // For example, a type hash of 4 and an action id of 9 give 31*1+4 = 35, then 35*31+9 = 1094.
      result = 31 * result + (getTutorialType() != null ? getTutorialType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id, so the output tells this action apart from others carrying similar
      // arguments.
      return "ManualEnteringToTutorial(actionId=" + getActionId() + "){"
          + "tutorialType=" + getTutorialType()
          + "}";
    }
  }
}
