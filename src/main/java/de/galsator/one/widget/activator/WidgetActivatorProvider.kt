/*
 * Lifecycle hooks a widget supplies through Widget.ActivatorProvider; both take no arguments and
 * return nothing.
 */
package de.galsator.one.widget.activator

/**
 * Defines behavior for widget initialization and deinitialization.
 *
 * Allows the platform to trigger custom setup or cleanup logic when a widget is activated or deactivated.
 */
interface WidgetActivatorProvider {
  fun activate()
  fun deactivate()
}
