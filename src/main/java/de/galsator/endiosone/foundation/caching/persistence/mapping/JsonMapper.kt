/*
 * Maps data to and from JSON for the disk cache, with explicit reflective types so that generic
 * records keep their type arguments.
 */
package de.galsator.endiosone.foundation.caching.persistence.mapping

import java.io.File
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

interface JsonMapper {
    fun <T> toJson(data: T, type: Type): String
    fun <T : Any> fromJson(json: String, type: Type): T?
    fun <T : Any> fromJson(file: File, type: Type): T?
    fun newParameterizedType(rawType: Type, vararg typeArguments: Type?): ParameterizedType
}
