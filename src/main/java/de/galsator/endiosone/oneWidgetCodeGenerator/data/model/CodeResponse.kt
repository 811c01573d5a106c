/*
 * Gson-mapped reply to a code request: an availability flag plus a nullable code, link and error
 * name.
 */
package de.galsator.endiosone.oneWidgetCodeGenerator.data.model

import com.google.gson.annotations.SerializedName

data class CodeResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("codeAvailable") val codeAvailable: Boolean,
    @SerializedName("codeUrl") val codeUrl: String?,
    @SerializedName("errorEnum") val errorEnum: String?
)
