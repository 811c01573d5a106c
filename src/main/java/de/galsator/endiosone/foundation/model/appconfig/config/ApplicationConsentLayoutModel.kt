/*
 * Holds the texts and images for the consent summary, settings, success, error and no-data
 * screens, along with the configured consent items. It also checks a list of consent responses
 * against those items. Both checks pair a response with an item by comparing the response's
 * consentId to the item's id, and both return false when consentItems is null.
 */
package de.galsator.endiosone.foundation.model.appconfig.config

/**
 * Item name that isFirebaseEnabled searches consentItems for, compared by exact string equality.
 */
private const val FIREBASE_NAME = "analyticsForFirebase"

data class ApplicationConsentLayoutModel(val id: Long,
                                         val enabled: Boolean,
                                         val summaryTitle: String = "",
                                         val summaryHeadline: String = "",
                                         val summaryFirstBody: String = "",
                                         val summaryWebViewText: String? = null,
                                         val summaryWebViewUrl: String? = null,
                                         val summaryButtonAcceptText: String? = null,
                                         val summaryButtonSettingsText: String = "",
                                         val settingsTitle: String = "",
                                         val settingsHeadline: String = "",
                                         val settingsBody: String = "",
                                         val settingsButtonSave: String? = null,
                                         val successTitle: String = "",
                                         val successHeader: String = "",
                                         val successImage: String? = null,
                                         val successBody: String = "",
                                         val errorTitle: String = "",
                                         val errorHeader: String = "",
                                         val errorImage: String? = null,
                                         val errorBody: String = "",
                                         val errorButtonHome: String? = null,
                                         val errorButtonTryAgain: String = "",
                                         val noDataTitle: String = "",
                                         val noDataHeader: String = "",
                                         val noDataImage: String? = null,
                                         val noDataBody: String = "",
                                         val consentItems: List<ConsentItemModel>? = null,
) {

    // Returns true only when every configured item has at least one response with the same id;
    // extra responses are ignored. Example: items 1 and 2 against responses 1, 2 and 5 give true,
    // but against response 1 alone they give false.
    fun consentListsMatch(consentList: List<ConsentResponseItem>): Boolean {
        // A null item list gives false, but an empty non-null list gives true, because all holds
        // trivially when there are no elements.
        return consentItems?.all { consent ->
            consentList.any {
                it.consentId == consent.id
            }
        } ?: false
    }

    fun isFirebaseEnabled(consentList: List<ConsentResponseItem>): Boolean {
        // Takes the first item named FIREBASE_NAME, then the first response carrying that item's
        // id, and returns its consentValue. A missing item, a missing response or a null value
        // falls through to false.
        return consentItems?.firstOrNull { it.name == FIREBASE_NAME }?.let { firebaseConsent ->
            consentList.firstOrNull { it.consentId == firebaseConsent.id }?.consentValue
        } ?: false
    }
}
