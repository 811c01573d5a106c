/*
 * Builds the navigation action from the manual-entry screen to the tutorial screen, carrying a
 * required non-null scanMode. The static factory creates a NavToTutorialFragment, and setScanMode
 * can replace the value before navigating. The navigation library then reads getActionId and
 * getArguments to perform the move.
 */
package de.galsator.oneWidgetAnyline.ui.screens.manual;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnyline.R;
import de.galsator.oneWidgetAnylineShared.domain.models.OneScanMode;

import java.io.Serializable;
import java.util.HashMap;

public class ManualEnteringFragmentDirections {
  private ManualEnteringFragmentDirections() {
  }

  @NonNull
  public static NavToTutorialFragment navToTutorialFragment(@NonNull OneScanMode scanMode) {
    return new NavToTutorialFragment(scanMode);
  }

  public static class NavToTutorialFragment implements NavDirections {
    /**
     * Raw map from argument name to value. getArguments and getScanMode read it under the same key
     * string.
     */
    private final HashMap arguments = new HashMap();

    private NavToTutorialFragment(@NonNull OneScanMode scanMode) {
      // Rejected at run time, since the annotation does not prevent a null, so every instance
      // starts with a non-null scanMode.
      if (scanMode == null) {
        throw new IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("scanMode", scanMode);
    }

    @NonNull
    public NavToTutorialFragment setScanMode(@NonNull OneScanMode scanMode) {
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
      // A fresh Bundle is built on each call, so editing the returned Bundle leaves this object's
      // stored value unchanged.
      Bundle __result = new Bundle();
      if (arguments.containsKey("scanMode")) {
        OneScanMode scanMode = (OneScanMode) arguments.get("scanMode");
        // Parcelable wins when the type is both. Enums are Serializable, so an enum scanMode goes
        // through putSerializable unless it also implements Parcelable.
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
      // The action id also takes part in equals and hashCode, so two objects with the same
      // scanMode but different actions differ.
      return R.id.nav_to_tutorialFragment;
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
      NavToTutorialFragment that = (NavToTutorialFragment) object;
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
      // With a scanMode hash h the result is (31 + h) * 31 + actionId; for example, h = 0 gives
      // 961 + actionId.
      result = 31 * result + (getScanMode() != null ? getScanMode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavToTutorialFragment(actionId=" + getActionId() + "){"
          + "scanMode=" + getScanMode()
          + "}";
    }
  }
}
