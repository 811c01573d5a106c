/*
 * Turns the explanation page configs for a missing bank and for blocked data into the same
 * OneInfoViewState: title into the header, description and image into the content, button label
 * unchanged.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.utils

import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.oneWidgetBankData2.presentation.config.page.explanationdatablocked.ExplanationDataBlocked
import de.galsator.endiosone.oneWidgetBankData2.presentation.config.page.explanationnobank.ExplanationNoBank

internal fun ExplanationNoBank.toViewState() = OneInfoViewState(
    headerState = OneHeaderViewState(header = title),
    contentState = OneInfoContentViewState(
        body = descriptionText,
        imageUrl = image,
        false
    ),
    buttonText = buttonLabel
)

/**
 * Same mapping as above, including the positional false third content argument; keep both in step
 * when changing either.
 */
internal fun ExplanationDataBlocked.toViewState() = OneInfoViewState(
    headerState = OneHeaderViewState(header = title),
    contentState = OneInfoContentViewState(
        body = descriptionText,
        imageUrl = image,
        false
    ),
    buttonText = buttonLabel
)
