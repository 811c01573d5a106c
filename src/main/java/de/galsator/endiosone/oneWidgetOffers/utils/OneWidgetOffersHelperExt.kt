/*
 * Converts offer models for display: category names become a bracketed list of quoted names, and
 * contact and social-media entries become detail contacts with an empty string for a missing type.
 */
package de.galsator.endiosone.oneWidgetOffers.utils

import de.galsator.endiosone.oneDetailActivity.models.OneDetailContact
import de.galsator.endiosone.oneWidgetOffers.models.overview.OneWidgetOffersCategory
import de.galsator.one.contenthublibrary.ContactDetail
import de.galsator.one.contenthublibrary.SocialMedia

/**
 * Categories without a name are skipped, so names A and B give ["A", "B"]. The result is null when
 * no category has a name, including an empty list.
 */
fun List<OneWidgetOffersCategory>.getNamesArrayString(): String? {
    val list = mutableListOf<String>()

    this.forEach {
        val item = it.name?.let { name ->
            "\"$name\""
        }
        item?.let { list.add(it) }
    }

    return if (list.any()) list.toString() else null
}

fun ContactDetail.toOneDetailContact(): OneDetailContact {
    return OneDetailContact(
        this.title,
        this.contactInfo,
        this.contactType ?: "",
    )
}

fun SocialMedia.toOneDetailContact(): OneDetailContact {
    return OneDetailContact(
        this.title,
        this.socialMediaUrl,
        this.socialMediaType ?: "",
    )
}
