/*
 * Maps a place SearchResult onto the detail screen's OneDetailModel. toDetailModel builds the
 * header first. It then looks up the street, house number, postal code and locality among the
 * address components by type and passes them to the info and map models. Last, it adds the opening
 * hours and the phone and website contacts. getFromType returns the long name of the first
 * component that carries a given type, or an empty string if none does.
 */
package de.galsator.endiosone.oneWidgetPlaces.util

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.oneDetailActivity.models.OneDetailContact
import de.galsator.endiosone.oneDetailActivity.models.OneDetailContactModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailHeaderModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailInfoModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailMapModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailOpeningHoursModel
import de.galsator.endiosone.oneWidgetPlaces.domain.models.AddressComponent
import de.galsator.endiosone.oneWidgetPlaces.domain.models.SearchResult

import java.util.Locale

object OneWidgetPlacesHelper {

    private const val SPECIFIC_NAME_SYMBOL = "\u00b0"

    fun toDetailModel(searchResult: SearchResult, headerImage: String?): OneDetailModel {
        return OneDetailModel().apply {
            headerModel = getHeaderModel(searchResult, headerImage)
            // When address_components is null, each of these parts is null. When the list exists
            // but lacks the type, getFromType returns an empty string instead.
            val addressLanguage = searchResult.address_components?.let {
                getFromType(
                    it,
                    "route"
                )
            }
            val addressNumber = searchResult.address_components?.let {
                getFromType(
                    it,
                    "street_number"
                )
            }
            // A null part is printed as an empty string. For example, a route "Hauptstraße" with no
            // street_number component gives "Hauptstraße ", and a missing address_components
            // list gives " ".
            val address =
                String.format(Locale.GERMAN, "%s %s", addressLanguage ?: "", addressNumber ?: "")
            val plzNumber = searchResult.address_components?.let {
                getFromType(
                    it,
                    "postal_code"
                )
            }
            val cityName = searchResult.address_components?.let {
                getFromType(
                    it,
                    "locality"
                )
            }
            // The header's name, which may be the vicinity, fills both name slots of the info
            // model.
            infoModel =
                OneDetailInfoModel(null, null, headerModel?.name, null, null, headerModel?.name, address, plzNumber, cityName)
            mapModel = OneDetailMapModel(
                searchResult.geometry.location.lat,
                searchResult.geometry.location.lng,
                address,
                plzNumber,
                cityName
            )
            openingHoursModel =
                OneDetailOpeningHoursModel(searchResult.opening_hours?.weekdayText)
            // a website given as the string "NULL" is treated as empty
            val webseite = if (searchResult.website.equals("NULL", true)) "" else searchResult.website

            // The list always holds exactly two contacts, phone and website, each with the same
            // text as title and value, even when that text is null or empty.
            contactModel =
                OneDetailContactModel(
                    listOf(
                        OneDetailContact(
                            searchResult.formatted_phone_number, // title
                            searchResult.formatted_phone_number, // value
                            "PHONE_NUMBER"
                        ),
                        OneDetailContact(
                            webseite, // title
                            webseite, // value
                            "WEBSITE_URL"
                        )
                    )
                )
        }
    }

    private fun getHeaderModel(
        searchResult: SearchResult,
        headerImage: String?
    ): OneDetailHeaderModel {
        // If the name contains the degree sign, the vicinity is shown instead of the name. The
        // category is the first entry of types, or null when types is null or empty.
        return OneDetailHeaderModel(
            if (searchResult.name?.contains(SPECIFIC_NAME_SYMBOL) == true) searchResult.vicinity else searchResult.name,
            searchResult.types?.firstOrNull(),
            MediaSource(null, MediaSource.MediaType.IMAGE, headerImage)
        )
    }

    private fun getFromType(addressComponents: List<AddressComponent>, type: String): String {
        // A component matches only if its types list contains the exact type string. When several
        // components match, the first one in list order is used.
        val addressComponent = addressComponents.firstOrNull { it.types.contains(type) }
        return addressComponent?.longName ?: ""
    }
}
