/*
 * Navigation actions from the product selection: to the scan options, or to the tutorial with a
 * required scan mode.
 */
package de.galsator.oneWidgetAnyline.ui.screens.selectproduct;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnyline.R;
import de.galsator.oneWidgetAnylineShared.domain.models.OneScanMode;

/**
 * Static factories for the two actions leaving the product selection. The scan-options action has
 * no arguments, while the tutorial action wraps a OneScanMode that reaches the destination's
 * Bundle under "scanMode".
 */
public class SelectProductFragmentDirections {
  private SelectProductFragmentDirections() {
  }

  @NonNull
  public static NavDirections selectProductToScanOptions() {
    return new ActionOnlyNavDirections(R.id.selectProductToScanOptions);
  }

  @NonNull
  public static SelectProductToTutorial selectProductToTutorial(@NonNull OneScanMode scanMode) {
    return new SelectProductToTutorial(scanMode);
  }

  public static class SelectProductToTutorial implements NavDirections {
    private final OneScanMode scanMode;

    private SelectProductToTutorial(@NonNull OneScanMode scanMode) {
      // The null check runs at construction because Java callers are not held to @NonNull; the
      // message names the argument.
      if (scanMode == null) {
        throw new IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value.");
      }
      this.scanMode = scanMode;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Stored as Serializable, so OneScanMode must stay Serializable, and the tutorial must read
      // it under the same key.
      __result.putSerializable("scanMode", scanMode);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.selectProductToTutorial;
    }

    @NonNull
    public OneScanMode getScanMode() {
      return scanMode;
    }
  }
}
