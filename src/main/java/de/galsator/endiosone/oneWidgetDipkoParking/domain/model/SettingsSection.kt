/*
 * Groups settings items under one section title, keeping list order.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.domain.model

data class SettingsSection(val title: String, val items: List<SettingsItem>)
