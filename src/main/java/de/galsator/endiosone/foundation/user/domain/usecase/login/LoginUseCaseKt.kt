/*
 * Builds the cache save parameters for a JWS token under one fixed key, kept across app restarts.
 */
@file:JvmName("LoginUseCaseKt")

package de.galsator.endiosone.foundation.user.domain.usecase.login

import de.galsator.endiosone.foundation.caching.domain.SaveToCacheAction
import de.galsator.endiosone.foundation.network.token.JWSToken

import java.util.concurrent.TimeUnit

const val JWS_CACHE_KEY = "jws_token"

fun JWSToken.toSaveParams() = SaveToCacheAction.SaveParams(
    key = JWS_CACHE_KEY,
    data = this,
    lifeTimeMillis = TimeUnit.MINUTES.toMillis(15),
    isExpirable = true
)
