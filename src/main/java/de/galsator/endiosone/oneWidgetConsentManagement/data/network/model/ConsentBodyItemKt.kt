/*
 * Converts consent models into request entries, and request entries back into response items.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.data.network.model

import de.galsator.endiosone.foundation.model.appconfig.config.ConsentItemModel
import de.galsator.endiosone.foundation.model.appconfig.config.ConsentResponseItem

fun ConsentItemModel.toBody(givesConsent: Boolean) = ConsentBodyItem(
    consentId = this.id,
    consentValue = givesConsent
)

/**
 * modificationTime is always 0 here, because request entries carry no timestamp.
 */
fun List<ConsentBodyItem>.toResponseItems(): List<ConsentResponseItem> = this.map {
    ConsentResponseItem(
        consentId = it.consentId,
        consentValue = it.consentValue,
        timeStamp = 0L
    )
}
