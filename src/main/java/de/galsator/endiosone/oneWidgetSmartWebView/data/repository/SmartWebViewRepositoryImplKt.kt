/*
 * Holds the mapping function that the repository passes by reference to executeSafe.
 */
@file:JvmName("SmartWebViewRepositoryImplKt")

package de.galsator.endiosone.oneWidgetSmartWebView.data.repository

import de.galsator.endiosone.oneWidgetSmartWebView.data.network.models.responses.getUser.GetUserResponse
import de.galsator.endiosone.oneWidgetSmartWebView.data.network.models.responses.getUser.toUserModel
import de.galsator.endiosone.oneWidgetSmartWebView.domain.models.UserModel

/**
 * Only delegates to toUserModel, giving the repository a plain function reference with an explicit
 * parameter type.
 */
internal fun mapToModel(model: GetUserResponse): UserModel {
    return model.toUserModel()
}
