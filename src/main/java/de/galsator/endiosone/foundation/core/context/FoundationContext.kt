/*
 * Read-only app settings: config, content hub and notification details.
 */
package de.galsator.endiosone.foundation.core.context

interface FoundationContext {
  val configId: String
  val configUrl: String
  val contentHubUrl: String

  val showDebugTile: Boolean
  val notificationIcon: Int
}
