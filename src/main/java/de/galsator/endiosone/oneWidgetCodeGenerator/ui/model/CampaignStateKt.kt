/*
 * Unchecked cast to Error; throws ClassCastException when the state is InBetween.
 */
package de.galsator.endiosone.oneWidgetCodeGenerator.ui.model

val CampaignState.asError
    get() = this as CampaignState.Error
