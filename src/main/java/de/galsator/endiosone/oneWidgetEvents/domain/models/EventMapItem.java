/*
 * Joins the map's ClusterItem (Java getters) with the tiles' CarouselItem and GalleryItem (Kotlin
 * properties) for Event: Kotlin cannot let one property implement both a Kotlin property and the
 * Java getTitle() of the same name, Java can, so Event extends this class instead of implementing
 * ClusterItem itself.
 */
package de.galsator.endiosone.oneWidgetEvents.domain.models;

import com.google.maps.android.clustering.ClusterItem;

import de.galsator.endiosone.foundation.views.tile.viewholder.carousel.CarouselItem;
import de.galsator.endiosone.foundation.views.tile.viewholder.gallery.GalleryItem;

public abstract class EventMapItem implements ClusterItem, CarouselItem, GalleryItem {
    /** One getTitle() for ClusterItem (nullable) and the tiles' title property. */
    public abstract String getTitle();
}
