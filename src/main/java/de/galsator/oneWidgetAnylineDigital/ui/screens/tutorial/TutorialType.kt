/*
 * Names the tutorial variants, in order, that a tutorial screen can be shown as.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.tutorial

/** Available tutorial types */
enum class TutorialType {
  FIRST, SECOND, THIRD
}
