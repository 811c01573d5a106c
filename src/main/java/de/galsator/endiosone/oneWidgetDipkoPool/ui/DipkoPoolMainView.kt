/*
 * Exposes a progress-indicator toggle that the host activity implements.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui

interface DipkoPoolMainView {

    fun showProgressIndicator(isVisible: Boolean)
}
