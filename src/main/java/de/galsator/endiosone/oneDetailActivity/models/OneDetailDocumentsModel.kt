/*
 * Holds a nullable list of documents. Each entry has a name, a document URL, an image URL and an
 * orientation, and every field may be null.
 */
package de.galsator.endiosone.oneDetailActivity.models

data class OneDetailDocumentsModel(
    val documents: List<OneDetailDocumentModel>? = null
) {
    data class OneDetailDocumentModel(
        val name: String? = null,
        val documentUrl: String? = null,
        val imageUrl: String? = null,
        val orientation: Int? = null
    )
}
