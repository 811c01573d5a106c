/*
 * Single no-argument callback that carries no detail of which personal info changed.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.listeners

interface PersonalInfoChangeListener {

    fun onPersonalInfoChanged()

}
