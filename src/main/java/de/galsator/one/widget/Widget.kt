/*
 * Declares what a widget exposes to the host platform: metadata describing it, plus optional
 * capability interfaces. A widget can also implement ActivatorProvider to hand over activation
 * hooks, or DeeplinkProvider to name a target screen by class name.
 */
package de.galsator.one.widget

import de.galsator.one.widget.activator.WidgetActivatorProvider

interface Widget {
  /**
   * Widget metadata, providing essential information about the widget.
   */
  val metadata: Metadata

  /**
   * Data class representing metadata of a widget.
   *
   * @param className Name of the widget's main class.
   * @param type Type of the widget.
   * @param version Version of the widget.
   * @param author Author or creator of the widget.
   */
  data class Metadata(
    val className: String,
    val type: String,
    val version: String,
    val author: String
  )

  /**
   * Provides access to the widget's activator provider class:
   * Implementation of [de.galsator.one.widget.activator.WidgetActivatorProvider]
   */
  interface ActivatorProvider {
    /**
     * This is an instance rather than a class, so the platform calls activate and deactivate on
     * this object directly.
     */
    val activatorClass: WidgetActivatorProvider
  }

  /**
   * Provides the deeplink destination class name for the widget.
   */
  interface DeeplinkProvider {
    /**
     * Full class name of the deeplink target screen.
     */
    val destinationClassName: String?
  }
}
