/*
 * Builds the tutorial screen's two outgoing navigation actions: one to scanning, carrying a
 * scan-mode string and screen settings, and one to help, carrying a widget id. Each static factory
 * returns a NavDirections object whose private map holds the arguments. Setters return that same
 * object for chaining, getArguments packs the map into a Bundle under the same keys, and
 * getActionId names the action resource to follow. Object arguments are checked for null both in
 * the constructor and in the setters, so the map never holds null for them.
 */
package de.galsator.oneWidgetAnyline.ui.screens.tutorial;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnyline.R;
import de.galsator.oneWidgetAnylineShared.ui.screens.scan.AnylineScanScreenConfigs;

import java.io.Serializable;
import java.util.HashMap;

public class TutorialFragmentDirections {
  private TutorialFragmentDirections() {
  }

  @NonNull
  public static TutorialToScan tutorialToScan(@NonNull String scanMode,
      @NonNull AnylineScanScreenConfigs screenSettings) {
    return new TutorialToScan(scanMode, screenSettings);
  }

  @NonNull
  public static TutorialToHelp tutorialToHelp(long widgetId) {
    return new TutorialToHelp(widgetId);
  }

  public static class TutorialToScan implements NavDirections {
    private final HashMap arguments = new HashMap();

    private  TutorialToScan(@NonNull String scanMode, @NonNull AnylineScanScreenConfigs screenSettings) {
      // Each argument is checked just before it is stored, so a null scanMode throws before
      // screenSettings is checked or stored.
      if (scanMode == null) {
        throw new IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("scanMode", scanMode);
      if (screenSettings == null) {
        throw new IllegalArgumentException("Argument \"screenSettings\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenSettings", screenSettings);
    }

    /**
     * Mutates and returns this same object with no copy, so anyone already holding this direction
     * sees the change.
     */
    @NonNull
    public TutorialToScan setScanMode(@NonNull String scanMode) {
      if (scanMode == null) {
        throw new IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("scanMode", scanMode);
      return this;
    }

    @NonNull
    public TutorialToScan setScreenSettings(@NonNull AnylineScanScreenConfigs screenSettings) {
      if (screenSettings == null) {
        throw new IllegalArgumentException("Argument \"screenSettings\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenSettings", screenSettings);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("scanMode")) {
        String scanMode = (String) arguments.get("scanMode");
        // scanMode travels as a String here, unlike the OneScanMode argument that
        // TutorialFragmentArgs reads, and is written with putString.
        __result.putString("scanMode", scanMode);
      }
      if (arguments.containsKey("screenSettings")) {
        AnylineScanScreenConfigs screenSettings = (AnylineScanScreenConfigs) arguments.get("screenSettings");
        // Parcelable is chosen before Serializable; if AnylineScanScreenConfigs implemented
        // neither, getArguments would throw UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(AnylineScanScreenConfigs.class) || screenSettings == null) {
          __result.putParcelable("screenSettings", Parcelable.class.cast(screenSettings));
        } else if (Serializable.class.isAssignableFrom(AnylineScanScreenConfigs.class)) {
          __result.putSerializable("screenSettings", Serializable.class.cast(screenSettings));
        } else {
          throw new UnsupportedOperationException(AnylineScanScreenConfigs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.tutorialToScan;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getScanMode() {
      return (String) arguments.get("scanMode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AnylineScanScreenConfigs getScreenSettings() {
      return (AnylineScanScreenConfigs) arguments.get("screenSettings");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      TutorialToScan that = (TutorialToScan) object;
      if (arguments.containsKey("scanMode") != that.arguments.containsKey("scanMode")) {
        return false;
      }
      if (getScanMode() != null ? !getScanMode().equals(that.getScanMode()) : that.getScanMode() != null) {
        return false;
      }
      if (arguments.containsKey("screenSettings") != that.arguments.containsKey("screenSettings")) {
        return false;
      }
      if (getScreenSettings() != null ? !getScreenSettings().equals(that.getScreenSettings()) : that.getScreenSettings() != null) {
        return false;
      }
      // The action id takes part in equality and in hashCode, so two directions match only when
      // both the target action and every argument match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getScanMode() != null ? getScanMode().hashCode() : 0);
      result = 31 * result + (getScreenSettings() != null ? getScreenSettings().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "TutorialToScan(actionId=" + getActionId() + "){"
          + "scanMode=" + getScanMode()
          + ", screenSettings=" + getScreenSettings()
          + "}";
    }
  }

  public static class TutorialToHelp implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * No null check is needed for a primitive; the value is boxed to Long when it goes into the
     * map.
     */
    private  TutorialToHelp(long widgetId) {
      this.arguments.put("widgetId", widgetId);
    }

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
        // Unboxes the stored Long. The constructor always puts this key, so the containsKey test
        // always passes here.
        long widgetId = (Long) arguments.get("widgetId");
        __result.putLong("widgetId", widgetId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.tutorialToHelp;
    }

    @SuppressWarnings("unchecked")
    public long getWidgetId() {
      // Casting the Object to long unboxes the stored Long; it is never null, because the
      // constructor and the setter always put this key.
      return (long) arguments.get("widgetId");
    }

    @Override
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
      if (getWidgetId() != that.getWidgetId()) {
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
      // Folds the 64-bit id into 32 bits by XOR of its high and low halves: widgetId 5 gives 5,
      // while -1 gives 0xFFFFFFFF XOR 0xFFFFFFFF = 0.
      result = 31 * result + (int) (getWidgetId() ^ (getWidgetId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "TutorialToHelp(actionId=" + getActionId() + "){"
          + "widgetId=" + getWidgetId()
          + "}";
    }
  }
}
