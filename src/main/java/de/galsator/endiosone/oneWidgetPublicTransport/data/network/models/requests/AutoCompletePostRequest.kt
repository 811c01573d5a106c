/*
 * Request payload with a search text, a result limit and filter-type strings, which overrides
 * equals and hashCode because the data class defaults would treat the Array by reference.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests

data class AutoCompletePostRequest(
    val input: String,
    val maxNumber: Int,
    val searchFilterType: Array<String>
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rejects null and any other class.
        if (javaClass != other?.javaClass) return false

        other as AutoCompletePostRequest

        if (input != other.input) return false
        if (maxNumber != other.maxNumber) return false
        if (!searchFilterType.contentEquals(other.searchFilterType)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = input.hashCode()
        result = 31 * result + maxNumber
        // contentHashCode keeps the hash consistent with the content-based equals, as hash-based
        // collections require.
        result = 31 * result + searchFilterType.contentHashCode()
        return result
    }
}
