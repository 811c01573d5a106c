/*
 * Converts content hub contact, social media and main media entries into the app's detail contact
 * and media source models.
 */
package de.galsator.endiosone.oneWidgetPharmacies.domain.models

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.oneDetailActivity.models.OneDetailContact
import de.galsator.one.contenthublibrary.ContactDetail
import de.galsator.one.contenthublibrary.MainMedia
import de.galsator.one.contenthublibrary.SocialMedia

/**
 * A null contactType becomes an empty string through orEmpty, so the contact type passed on is
 * never null.
 */
private fun ContactDetail.toOneDetailContact(): OneDetailContact {
    return OneDetailContact(title, contactInfo, contactType.orEmpty())
}

private fun SocialMedia.toOneDetailContact(): OneDetailContact {
    return OneDetailContact(title, socialMediaUrl, socialMediaType.orEmpty())
}

/**
 * A null receiver gives null, not a placeholder. Only a missing url falls back, so media with a
 * null url gets defaultImageUrl.
 */
fun MainMedia?.toMediaSource(defaultImageUrl: String): MediaSource? {
    return this?.let {
        MediaSource(
            type = MediaSource.MediaType.fromType(it.mediaType),
            url = it.url ?: defaultImageUrl
        )
    }
}
