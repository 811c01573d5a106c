/*
 * Holds an autocomplete query made of input text, a result limit and filter types. A data class
 * compares Array properties by reference, so equals and hashCode are overridden to use
 * contentEquals and contentHashCode. Two requests with equal filter contents therefore count as
 * equal and hash the same.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request

data class AutoCompletePostRequest(
    val input: String,
    val maxNumber: Int,
    val searchFilterType: Array<String>
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AutoCompletePostRequest

        if (input != other.input) return false
        if (maxNumber != other.maxNumber) return false
        if (!searchFilterType.contentEquals(other.searchFilterType)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = input.hashCode()
        // Folds the fields in declaration order with the multiplier 31, so the hash agrees with
        // equals.
        result = 31 * result + maxNumber
        result = 31 * result + searchFilterType.contentHashCode()
        return result
    }
}
