/*
 * Builds the navigation action from the scan options screen to the tutorial screen, with a
 * required non-null scanMode argument. scanOptionsToTutorial creates the object, and setScanMode
 * may replace the value afterwards. Navigation then takes the destination from getActionId and the
 * payload from getArguments.
 */
package de.galsator.oneWidgetAnyline.ui.screens.options;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnyline.R;
import de.galsator.oneWidgetAnylineShared.domain.models.OneScanMode;

import java.io.Serializable;
import java.util.HashMap;

public class ScanOptionsFragmentDirections {
  private ScanOptionsFragmentDirections() {
  }

  @NonNull
  public static ScanOptionsToTutorial scanOptionsToTutorial(@NonNull OneScanMode scanMode) {
    return new ScanOptionsToTutorial(scanMode);
  }

  public static class ScanOptionsToTutorial implements NavDirections {
    /**
     * Holds the argument under the key "scanMode", which must match the key used in getArguments
     * and getScanMode.
     */
    private final HashMap arguments = new HashMap();

    private ScanOptionsToTutorial(@NonNull OneScanMode scanMode) {
      // The annotation is not enforced at run time, so the explicit check guarantees a non-null
      // scanMode from the start.
      if (scanMode == null) {
        throw new IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("scanMode", scanMode);
    }

    @NonNull
    public ScanOptionsToTutorial setScanMode(@NonNull OneScanMode scanMode) {
      if (scanMode == null) {
        throw new IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("scanMode", scanMode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each call returns a new Bundle built from the current map, so it reflects the latest
      // setScanMode call.
      Bundle __result = new Bundle();
      if (arguments.containsKey("scanMode")) {
        OneScanMode scanMode = (OneScanMode) arguments.get("scanMode");
        // Parcelable is chosen first when both apply. A null would be passed through
        // putParcelable, since a null cast always succeeds.
        if (Parcelable.class.isAssignableFrom(OneScanMode.class) || scanMode == null) {
          __result.putParcelable("scanMode", (Parcelable) Parcelable.class.cast(scanMode));
        } else if (Serializable.class.isAssignableFrom(OneScanMode.class)) {
          __result.putSerializable("scanMode", (Serializable) Serializable.class.cast(scanMode));
        } else {
          throw new UnsupportedOperationException(OneScanMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of this navigation action. It is compared in equals, so equal scanModes alone
      // do not make two objects equal.
      return R.id.scanOptionsToTutorial;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OneScanMode getScanMode() {
      return (OneScanMode) arguments.get("scanMode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ScanOptionsToTutorial that = (ScanOptionsToTutorial) object;
      if (arguments.containsKey("scanMode") != that.arguments.containsKey("scanMode")) {
        return false;
      }
      if (getScanMode() != null ? !getScanMode().equals(that.getScanMode()) : that.getScanMode() != null) {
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
      // Combines the scanMode hash and the action id: a hash of h yields (31 + h) * 31 + actionId,
      // and h = 0 yields 961 + actionId.
      result = 31 * result + (getScanMode() != null ? getScanMode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ScanOptionsToTutorial(actionId=" + getActionId() + "){"
          + "scanMode=" + getScanMode()
          + "}";
    }
  }
}
