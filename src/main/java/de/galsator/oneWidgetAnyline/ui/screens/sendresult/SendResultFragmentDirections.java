/*
 * Navigation actions from the send result: back to the products, or to the help of a widget.
 */
package de.galsator.oneWidgetAnyline.ui.screens.sendresult;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnyline.R;

/**
 * Factories for the two actions leaving the send result. The products action has no arguments, and
 * the help action carries a widget id as a long under "widgetId".
 */
public class SendResultFragmentDirections {
  private SendResultFragmentDirections() {
  }

  @NonNull
  public static NavDirections sendingToProducts() {
    return new ActionOnlyNavDirections(R.id.sendingToProducts);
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
      // Each call builds a new Bundle, so a caller that changes the returned one cannot affect a
      // later navigation with the same object.
      __result.putLong("widgetId", widgetId);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.sendingToHelp;
    }
  }
}
