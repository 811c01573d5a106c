/*
 * Holds one entry's icon source, URL and title, all plain strings.
 */
package de.galsator.endiosone.oneWidgetWebview.viewholder.model

data class PictureDetailsModel(
    val icon: String,
    val url: String,
    val title: String,
)
