/*
 * Nested classes mirror the JSON envelope data → FAQses → select, ending in the list of help
 * sections.
 */
package de.galsator.one.contenthublibrary.help

import com.google.gson.annotations.SerializedName

data class HelpResponse(
    val data: Data
) {
    data class Data(
        @SerializedName("FAQses")
        val container: Container
    ) {
        data class Container(
            @SerializedName("select")
            val sections: List<HelpSection>
        )
    }
}
