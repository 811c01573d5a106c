/*
 * Destination of the graph's map screen (reached by WelcomeFragmentDirections.navToMapFragment,
 * argument navBarTitle, see MapFragmentArgs). Nothing in the widget navigates there; the class
 * exists so that the navigation graph can name it.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.map

import androidx.fragment.app.Fragment

internal class MapFragment : Fragment()
