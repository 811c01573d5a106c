/*
 * Theme style applied to a BottomNavigationView.
 */
package de.galsator.endiosone.foundation.theme.domain.style.bottomnav

import com.google.android.material.bottomnavigation.BottomNavigationView
import de.galsator.endiosone.foundation.theme.domain.style.Style

interface BottomNavigationViewStyle : Style<BottomNavigationView>
