/*
 * Wraps the list of form fields used to add a contract.
 */
package de.galsator.endiosone.oneWidgetCssProfile.addContract.domain.model

import de.galsator.endiosone.oneWidgetCssProfile.data.network.model.response.FormField

data class CssProfileAddContractModel(val formFields: List<FormField>)
