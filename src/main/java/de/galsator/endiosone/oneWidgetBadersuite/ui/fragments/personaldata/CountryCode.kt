/*
 * One entry of the bundled countries.json: the name shown in the country dialog and its code.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.personaldata

data class CountryCode(val name: String, val code: String)
