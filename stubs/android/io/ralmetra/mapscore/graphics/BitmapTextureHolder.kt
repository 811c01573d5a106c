/* Stand-in for the "mapscore" texture of a drawable (cannot be had here): it keeps the drawable, uploads nothing. */
package io.ralmetra.mapscore.graphics

import android.graphics.drawable.Drawable
import io.ralmetra.mapscore.shared.graphics.objects.TextureHolderInterface

class BitmapTextureHolder(val drawable: Drawable?) : TextureHolderInterface()
