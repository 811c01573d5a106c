/*
 * Requests sent into the main view model's action channel, each a stateless singleton.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.main

public sealed class CssContractsAction {
  public object CheckUserLoggedIn : CssContractsAction()

  public object CheckUserVisited : CssContractsAction()

  public object StoreUserVisited : CssContractsAction()
}
