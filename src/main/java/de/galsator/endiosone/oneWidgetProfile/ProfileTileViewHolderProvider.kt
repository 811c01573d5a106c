/*
 * Creates the view holder for a profile tile from its type, and every supported type opens the
 * profile screen for that widget when tapped.
 */
package de.galsator.endiosone.oneWidgetProfile

import android.content.Context
import android.view.ViewGroup
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.views.tile.viewholder.EmptyTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.BasicTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnClick
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.ImageTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.tileLayout
import de.galsator.endiosone.oneWidgetProfile.ui.mainActivity.ProfileActivityMain

class ProfileTileViewHolderProvider : TileViewHolderProvider {

    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder {
        // One launcher shared by all branches. Unlike the deep link, it starts the activity
        // without the new-task flag.
        val startMainActivity = {
            ProfileActivityMain.startActivity(context, tileData.widgetId)
        }
        // Types are matched exactly, so "Basic" or any unknown type falls to the empty tile view
        // holder, which has no click action.
        return when (tileData.type) {
            "basic" -> BasicTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .doOnClick { startMainActivity() }
                .build()
            "image" -> ImageTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                // image tiles take their title from the "title" config value
                .title(tileData.configValue("title") ?: "")
                .doOnClick { startMainActivity() }
                .build()
            "basicImage" -> ImageTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                // basic image tiles take their title from the "tileTitle" config value
                .title(tileData.configValue("tileTitle") ?: "")
                .doOnClick { startMainActivity() }
                .build()
            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }
    }
}
