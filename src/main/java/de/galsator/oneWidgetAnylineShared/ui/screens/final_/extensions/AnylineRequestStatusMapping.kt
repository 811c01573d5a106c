/*
 * Builds end-screen states of type AnyLineRequestStatus, either from tile configuration values or
 * from a runtime error message. The success and failure mappers read config keys into the same
 * fields, and a missing value becomes an empty string. The Context variant uses localized
 * resources instead, and the error text becomes the body.
 */
package de.galsator.oneWidgetAnylineShared.ui.screens.final_.extensions

import android.content.Context
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.oneWidgetAnylineShared.R
import de.galsator.oneWidgetAnylineShared.ui.screens.final_.configs.AnyLineRequestStatus

/**
 * No button key exists for failure, so every failure state carries a null buttonText.
 */
private const val NAV_BAR_FAILURE = "navBarFailure"
private const val FAILURE_IMAGE = "failureImage"
private const val FAILURE_TITLE = "failureTitle"
private const val FAILURE_TEXT = "failureText"

/**
 * These strings equal the AnyLineSendingSuccess companion keys, so renaming one set alone splits
 * the lookups.
 */
private const val NAV_BAR_SUCCESS = "navBarSuccess"
private const val SUCCESS_IMAGE = "successImage"
private const val SUCCESS_TITLE = "successTitle"
private const val SUCCESS_TEXT = "successText"
private const val SUCCESS_BUTTON_TEXT = "buttonTextEndScreen"

/**
 * Only buttonText keeps null when the key is absent; every other field falls back to an empty
 * string.
 */
fun TileData.toAnyLineStatusSuccess(): AnyLineRequestStatus = AnyLineRequestStatus(
    navTitle = configValue(NAV_BAR_SUCCESS) ?: "",
    imageUrl = configValue(SUCCESS_IMAGE) ?: "",
    headline = configValue(SUCCESS_TITLE) ?: "",
    description = configValue(SUCCESS_TEXT) ?: "",
    button = configValue(SUCCESS_BUTTON_TEXT),
    isSuccessStatus = true,
)

/**
 * Failure texts fill the success-named fields, and only isSuccess=false marks the state as a
 * failure.
 */
fun TileData.toAnyLineStatusFailure(): AnyLineRequestStatus = AnyLineRequestStatus(
    navTitle = configValue(NAV_BAR_FAILURE) ?: "",
    imageUrl = configValue(FAILURE_IMAGE) ?: "",
    headline = configValue(FAILURE_TITLE) ?: "",
    description = configValue(FAILURE_TEXT) ?: "",
    button = null,
    isSuccessStatus = false,
)

/**
 * The image stays empty and the caller's error string is shown unchanged as body text.
 */
fun Context.createAnyLineStatusFailed(error: String) = AnyLineRequestStatus(
    navTitle = getString(R.string.error),
    imageUrl = "",
    headline = getString(R.string.unfortunately_something_went_wrong),
    description = error,
    button = null,
    isSuccessStatus = false,
)
