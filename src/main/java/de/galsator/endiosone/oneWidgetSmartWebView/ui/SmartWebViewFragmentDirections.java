/*
 * Supplies the navigation action from the smart web view fragment to its error destination,
 * carrying no arguments, for NavController.navigate.
 */
package de.galsator.endiosone.oneWidgetSmartWebView.ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetSmartWebView.R;

public class SmartWebViewFragmentDirections {
  private SmartWebViewFragmentDirections() {
  }

  public static NavDirections toError() {
    return new ActionOnlyNavDirections(R.id.toError);
  }
}
