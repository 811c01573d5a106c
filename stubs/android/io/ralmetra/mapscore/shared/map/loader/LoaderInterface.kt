/* Stand-in for the "mapscore" loader type (cannot be had here). */
package io.ralmetra.mapscore.shared.map.loader

abstract class LoaderInterface
