/*
 * Wraps a JSON string in an OkHttp RequestBody typed application/json with UTF-8 charset, ready to
 * send as a request body.
 */
@file:JvmName("UtilsRequestBodyKt")

package de.galsator.endiosone.foundation.network.utils

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun createJsonRequestBody(json: String): RequestBody {
    val mediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
    return json.toRequestBody(mediaType)
}
