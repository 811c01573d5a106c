/*
 * Safe Args for leaving the manual entry: to the scanner, or to the result screen with the entered card.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetSyrcon.R;

public class AddCardManuallyFragmentDirections {
  private AddCardManuallyFragmentDirections() {
  }

  /**
   * An action with no arguments, so the scanner screen receives an empty bundle.
   */
  @NonNull
  public static NavDirections toScanCard() {
    return new ActionOnlyNavDirections(R.id.toScanCard);
  }

  /**
   * Carries the entered card to the result screen, which checks it.
   */
  @NonNull
  public static ToAddCardResult toAddCardResult(@NonNull AddCardFlow flow) {
    return new ToAddCardResult(flow);
  }

  public static class ToAddCardResult implements NavDirections {
    private final AddCardFlow flow;

    private ToAddCardResult(@NonNull AddCardFlow flow) {
      // A null flow is refused at once, before navigation. AddCardResultFragmentArgs would refuse
      // it the same way on arrival.
      if (flow == null) {
        throw new IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.");
      }
      this.flow = flow;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // AddCardFlow goes into the bundle as a Parcelable under "flow". That is the key
      // AddCardResultFragmentArgs.fromBundle requires.
      __result.putParcelable("flow", flow);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toAddCardResult;
    }
  }
}
