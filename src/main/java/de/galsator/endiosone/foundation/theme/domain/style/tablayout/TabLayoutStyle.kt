/*
 * Theme style applied to a TabLayout.
 */
package de.galsator.endiosone.foundation.theme.domain.style.tablayout

import com.google.android.material.tabs.TabLayout
import de.galsator.endiosone.foundation.theme.domain.style.Style

interface TabLayoutStyle : Style<TabLayout>
