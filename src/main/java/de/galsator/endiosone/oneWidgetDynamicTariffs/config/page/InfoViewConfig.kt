/*
 * Shape of a full-page info screen, which Error and NoContractsConfig fill from tile config.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.config.page

interface InfoViewConfig {
  val contextSwitch: ContextSwitch?
  val mock: Boolean
  val headline: String
  val imageUrl: String
  val description: String
  val buttonText: String?
  val outlinedButtonText: String?
}
