/*
 * States the main view model publishes: Idle at start, then login status or whether the widget was
 * visited.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.main

public sealed class CssContractsState {
  public object Idle : CssContractsState()

  public object UserLoggedIn : CssContractsState()

  public object UserLoggedOut : CssContractsState()

  public object UserVisited : CssContractsState()

  public object UserNotVisited : CssContractsState()
}
