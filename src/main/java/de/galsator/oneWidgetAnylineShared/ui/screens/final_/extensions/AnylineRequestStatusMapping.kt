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
    toolbarTitle = configValue(NAV_BAR_SUCCESS) ?: "",
    successImage = configValue(SUCCESS_IMAGE) ?: "",
    successTitle = configValue(SUCCESS_TITLE) ?: "",
    successText = configValue(SUCCESS_TEXT) ?: "",
    buttonText = configValue(SUCCESS_BUTTON_TEXT),
    isSuccess = true,
)

/**
 * Failure texts fill the success-named fields, and only isSuccess=false marks the state as a
 * failure.
 */
fun TileData.toAnyLineStatusFailure(): AnyLineRequestStatus = AnyLineRequestStatus(
    toolbarTitle = configValue(NAV_BAR_FAILURE) ?: "",
    successImage = configValue(FAILURE_IMAGE) ?: "",
    successTitle = configValue(FAILURE_TITLE) ?: "",
    successText = configValue(FAILURE_TEXT) ?: "",
    buttonText = null,
    isSuccess = false,
)

/**
 * The image stays empty and the caller's error string is shown unchanged as body text.
 */
fun Context.createAnyLineStatusFailed(error: String) = AnyLineRequestStatus(
    toolbarTitle = getString(R.string.error),
    successImage = "",
    successTitle = getString(R.string.unfortunately_something_went_wrong),
    successText = error,
    buttonText = null,
    isSuccess = false,
)
