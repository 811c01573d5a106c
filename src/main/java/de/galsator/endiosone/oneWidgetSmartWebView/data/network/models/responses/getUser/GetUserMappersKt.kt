/*
 * Converts the user response into the domain UserModel.
 */
@file:JvmName("GetUserMappersKt")

package de.galsator.endiosone.oneWidgetSmartWebView.data.network.models.responses.getUser

import de.galsator.endiosone.oneWidgetSmartWebView.domain.models.UserModel

fun GetUserResponse.toUserModel(): UserModel {
    // Entries with null keys or values are dropped; for duplicates `associate` keeps the last, so
    // [a=1, null=x, a=2] becomes {a=2}.
    return UserModel(
        sessionSettings
            .filter { it.key != null && it.value != null }
            .associate { it.key!! to it.value!! },
    )
}
