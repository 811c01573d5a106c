/* Stand-in for the "mapscore" tile loader (cannot be had here): it loads nothing, as nothing is drawn. */
package io.ralmetra.mapscore.map.loader

import android.content.Context
import io.ralmetra.mapscore.shared.map.loader.LoaderInterface
import java.io.File

class DataLoader(context: Context, cacheDirectory: File, cacheSize: Long, referrer: String) : LoaderInterface()
