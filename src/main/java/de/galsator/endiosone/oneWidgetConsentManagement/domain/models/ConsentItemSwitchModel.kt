package de.galsator.endiosone.oneWidgetConsentManagement.domain.models

import de.galsator.endiosone.foundation.model.appconfig.config.ConsentItemModel

/**
 * A consent item together with the current state of its switch.
 */
data class ConsentItemSwitchModel(
    val consentItem: ConsentItemModel,
    val enabled: Boolean,
)
