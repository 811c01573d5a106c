/*
 * Kinds of settings entries, from payments and plates to legal pages.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.domain.model

enum class SettingsType {
    Payments, LicencePlates, Parkings, LegalABG, LegalData, LegalImpressum
}
