package de.galsator.endiosone.foundation.core.json

import com.google.gson.Gson

/**
 * Simplify deserialize of JSON.
 *
 * @param T The type the JSON should be deserialized.
 * @param R The class definition of the type
 * @return An initialized, deserialized object
 */
inline fun <T, reified R : T> fromJson(json: String): T = Gson().fromJson(json, R::class.java)
