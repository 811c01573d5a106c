/*
 * Settings entry: title, icon, type, and isLast defaulting to false.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.domain.model

data class SettingsItem(val title: String, val icon: String, val type : SettingsType, val isLast :Boolean = false)
