/*
 * Holds one address from a network response with its contracts, compares addresses by content with
 * null fields counted as empty, and joins street, number, postcode and city into one display line.
 */
package de.galsator.endiosone.oneWidgetCssContracts.data.network.response

import com.google.gson.annotations.SerializedName

data class Address (

    val id: String? = null,
    @SerializedName("contracts") var _contracts: List<Contract>? = null,
    val number: String? = null,
    val zipCode: String = "",
    val street: String = "",
    val type: String? = null,
    val city: String? = null,
    val objectHash : String = "",
){
    // Values used by equals() and hashCode(), with nulls replaced by empty values
    private val hashEqualsFields
        get() = listOf(
            id ?: "",
            _contracts ?: emptyList<Contract>(),
            number ?: "",
            zipCode,
            street,
            type ?: "",
            city ?: "",
            objectHash
        )
    /**
     * A null field and an empty one compare equal, so an address with id null equals one with id
     * "".
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Address) return false
        return hashEqualsFields == other.hashEqualsFields
    }

    override fun hashCode() = hashEqualsFields.hashCode()

    /**
     * Reads never return null: a missing contracts list comes back empty.
     */
    var contracts: List<Contract>
        get() = _contracts ?: emptyList()
        set(value) {
            _contracts = value
        }

    val displayAddress: String
        get() {
            val line1 = listOfNotNull(
                street.takeIf { it.isNotBlank() },
                number
            ).joinToString(" ")

            val line2 = listOfNotNull(
                zipCode.takeIf { it.isNotBlank() },
                city
            ).joinToString(" ")

            // Street "Main", number "5", blank zipCode and null city give "Main 5, ".
            return listOf(line1, line2).joinToString(", ")
        }

}
