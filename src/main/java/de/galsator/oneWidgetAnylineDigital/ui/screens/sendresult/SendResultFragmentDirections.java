/*
 * Navigation actions from the send result: back to the product selection, or to the help of a
 * widget.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.sendresult;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnylineDigital.R;

public class SendResultFragmentDirections {
  private SendResultFragmentDirections() {
  }

  /** The action sendingToStart, which leads to the selectProductFragment destination. */
  @NonNull
  public static NavDirections selectProductFragment() {
    return new ActionOnlyNavDirections(R.id.sendingToStart);
  }

  @NonNull
  public static SendingToHelp sendingToHelp(long widgetId) {
    return new SendingToHelp(widgetId);
  }

  public static class SendingToHelp implements NavDirections {
    private final long widgetId;

    private SendingToHelp(long widgetId) {
      this.widgetId = widgetId;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putLong("widgetId", widgetId);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.sendingToHelp;
    }
  }
}
