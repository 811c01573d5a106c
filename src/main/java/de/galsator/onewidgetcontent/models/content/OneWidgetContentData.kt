/*
 * Gson maps the "Informations" key; if that key is absent, the field stays null.
 */
package de.galsator.onewidgetcontent.models.content

import com.google.gson.annotations.SerializedName

data class OneWidgetContentData(
    @SerializedName("Informations") val informations: OneWidgetContentInformations? = null
)
