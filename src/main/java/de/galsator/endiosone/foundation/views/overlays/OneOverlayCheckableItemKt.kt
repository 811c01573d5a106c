/*
 * Helpers for overlay checkable items: urlIsInvalid is true only when both url and link text are
 * null or empty, and html turns newlines into line breaks before parsing the string as HTML.
 */
@file:JvmName("OneOverlayCheckableItemKt")

package de.galsator.endiosone.foundation.views.overlays

import android.os.Build
import android.text.Html
import android.text.Spanned
import de.galsator.endiosone.foundation.model.appconfig.config.OverlayDomainCheckableItemModel

internal val OverlayDomainCheckableItemModel.urlIsInvalid: Boolean
    get() = url.isNullOrEmpty() and urlText.isNullOrEmpty()

internal val String.html: Spanned
    @Suppress("DEPRECATION")
    get() {
        val html = replace("\n", "<br>")
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, 0)
        } else {
            Html.fromHtml(html)
        }
    }
