/* Stand-in for the "mapscore" texture type (cannot be had here). */
package io.ralmetra.mapscore.shared.graphics.objects

abstract class TextureHolderInterface
