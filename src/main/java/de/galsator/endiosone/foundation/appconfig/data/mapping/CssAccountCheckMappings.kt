/*
 * Converts the network account-check screen config into its domain model. Missing texts and the
 * image become empty strings, while websiteURL and active pass through as they arrive.
 */
package de.galsator.endiosone.foundation.appconfig.data.mapping

import de.galsator.endiosone.foundation.appconfig.data.network.model.config.CssAccountCheck
import de.galsator.endiosone.foundation.model.appconfig.config.CssAccountCheckModel

internal fun CssAccountCheck.toDomain(): CssAccountCheckModel = CssAccountCheckModel(
    navTitle = navTitle ?: "",
    headline = headline ?: "",
    image = image ?: "",
    body = body ?: "",
    websiteLabel = websiteLabel ?: "",
    websiteURL = websiteURL,
    closeCTA = closeCTA ?: "",
    active = active,
)
