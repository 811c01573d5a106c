/*
 * Top-level payload of the help call, in which Gson maps the JSON keys FAQses and select onto the
 * container and its list of sections.
 */
package de.galsator.endiosone.foundation.views.help.data.network.model.response

import com.google.gson.annotations.SerializedName
import de.galsator.endiosone.foundation.network.result.Emptyable

internal data class HelpResponse(
    val data: Data
) : Emptyable {
    /**
     * Empty means no sections at all; a section without questions still counts as content.
     */
    override fun isEmpty() = data.container.sections.isEmpty()

    data class Data(
        @SerializedName(value = "FAQses") val container: Container
    ) {
        data class Container(
            @SerializedName(value = "select") val sections: List<HelpSection>
        )
    }
}
