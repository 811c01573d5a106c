/*
 * The tiles of every page of the current config: one map per page from widget id to its
 * TileInfoHolder, updated whenever the config changes.
 */
package de.galsator.endiosone.foundation.storage

import androidx.lifecycle.LiveData

interface TileInfoHolderContainer {
    val holders: LiveData<List<Map<Long, TileInfoHolder>>>
}
