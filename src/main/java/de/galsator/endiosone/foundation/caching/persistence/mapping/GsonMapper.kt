/*
 * Converts objects to and from JSON with Gson, for both strings and files. Each call takes an
 * explicit reflective Type, so generic types keep their type arguments. Every call wraps Gson in
 * try/catch and logs failures. The result is then reduced to a plain value: an empty string when
 * writing fails, and null when parsing fails. Callers therefore can't tell a failed parse from
 * JSON whose content is null.
 */
package de.galsator.endiosone.foundation.caching.persistence.mapping

import com.google.gson.Gson
import de.galsator.endiosone.foundation.caching.internal.Types
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.logging.OneLogger
import java.io.File
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A simple wrapper for the Gson library mapping data to and from JSON.
 */
class GsonMapper(
    private val logger: OneLogger,
    private val gson: Gson = Gson(),
) : JsonMapper {

    private val logTag = "GsonMapper"

    override fun <T> toJson(data: T, type: Type): String {
        val methodInfo = "toJson type=$type"
        val result: OneResult<String> = try {
            OneResult.Success(gson.toJson(data, type))
        } catch (e: Exception) {
            // printStackTrace() runs before the message is logged; its Unit result ends the message
            logger.d(logTag, "Execution failed for method, $methodInfo. ${e.printStackTrace()}")
            OneResult.Error(e, methodInfo)
        }
        // Unwraps the success value. Any Error result falls through to the empty-string fallback.
        return (result as? OneResult.Success<String>)?.data ?: ""
    }

    override fun <T : Any> fromJson(json: String, type: Type): T? {
        val methodInfo = "toJson type=$type"
        val result: OneResult<T> = try {
            OneResult.Success(gson.fromJson<T>(json, type))
        } catch (e: Exception) {
            logger.d(logTag, "Execution failed for method, $methodInfo. ${e.printStackTrace()}")
            OneResult.Error(e, methodInfo)
        }
        return (result as? OneResult.Success<T>)?.data
    }

    override fun <T : Any> fromJson(file: File, type: Type): T? {
        val methodInfo = "fromJson type=$type"
        val result: OneResult<T> = try {
            // use closes the reader even when parsing throws. A missing or unreadable file throws
            // an exception that the catch turns into a null result.
            file.absoluteFile.bufferedReader().use {
                OneResult.Success(gson.fromJson<T>(it, type))
            }
        } catch (e: Exception) {
            logger.d(logTag, "Execution failed for method, $methodInfo. ${e.printStackTrace()}")
            OneResult.Error(e, methodInfo)
        }
        return (result as? OneResult.Success<T>)?.data
    }

    override fun newParameterizedType(rawType: Type, vararg typeArguments: Type?): ParameterizedType {
        // Builds a type such as List<Foo> through Types, for passing as the type argument of
        // toJson and fromJson.
        return Types.newParameterizedType(rawType, *typeArguments)
    }
}
