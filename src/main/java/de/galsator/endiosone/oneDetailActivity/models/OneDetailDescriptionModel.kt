/*
 * Because title is declared in the body, equals, hashCode, copy and toString ignore it.
 */
package de.galsator.endiosone.oneDetailActivity.models

data class OneDetailDescriptionModel(
    val description: String? = null
) {
    var title: String? = null
}
