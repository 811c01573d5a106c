/*
 * Wraps a Material tab strip, inflated from a view binding, as a composable. The factory builds
 * the tabs once from the given list and sends selections back through the callback. The update
 * block reselects the active tab on each recomposition. Tab positions serve as list indices, so
 * the order of tabs must match each item's index.
 */
package de.galsator.endiosone.oneWidgetPharmacies.screens.views.oneTabView

import android.view.LayoutInflater

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

import com.google.android.material.tabs.TabLayout

import de.galsator.endiosone.foundation.views.OneTabLayout
import de.galsator.endiosone.oneWidgetPharmacies.databinding.OneTabLayoutBinding

@Composable
fun OneTabView(
    modifier: Modifier,
    textSize: Float,
    tabs: List<TabItem>,
    activeTab: TabItem,
    onTabSelected: (TabItem) -> Unit,
) {
    val context = LocalContext.current
    val tabModifier = modifier.fillMaxWidth()
    // The factory runs only once, so later changes to tabs or textSize are not applied; update
    // reads only activeTab, and an index with no tab selects nothing.
    AndroidView(
        factory = {
            val layoutBinding = OneTabLayoutBinding.inflate(LayoutInflater.from(context))
            val tabLayout: OneTabLayout = layoutBinding.root
            tabLayout.setTextSize(textSize)

            // Tabs & listener
            tabs.forEachIndexed { index, item ->
                tabLayout.addTab(tabLayout.newTab().setText(context.getString(item.tabResourceId)), index)
            }
            tabLayout.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // Indexes the list by the strip's selected position, which maps position i
                        // to tabs[i] because tabs were added in list order.
                        onTabSelected(tabs[tabLayout.selectedTabPosition])
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {
                    }
                }
            )

            return@AndroidView tabLayout
        },
        modifier = tabModifier,
        update = { tabLayout ->
            // for preselected tab
            tabLayout.getTabAt(activeTab.index)?.select()
        }
    )
}
