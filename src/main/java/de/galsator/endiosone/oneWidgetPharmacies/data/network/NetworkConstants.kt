/*
 * Path pieces that the pharmacy emergency API joins into its request URL.
 */
package de.galsator.endiosone.oneWidgetPharmacies.data.network

internal const val VERSION = "v2"

internal const val PHARMACY_SERVICE_ENDPOINT = "connect?to=pharmacyService&process=emergencyServices"
