/*
 * Immutable holder of the optional offer id for a single-offer query, created through
 * Builder.build().
 */
package de.galsator.endiosone.oneWidgetOffers.utils

class OneWidgetSingleOfferQueryBuilder private constructor(
    val id: Int?
) {

    data class Builder(
        var id: Int? = null,
    ) {

        fun id(id: Int?) = apply { this.id = id}

        fun build() = OneWidgetSingleOfferQueryBuilder(
            id
        )
    }
}
