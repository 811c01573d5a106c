/*
 * Hosts the offers overview on top of OffersBaseOverviewActivity, with a navigation graph that
 * switches between the list and map screens. Building an instance resets the Koin modules from
 * basicKoinModules. onCreate then inflates the view binding, sets it as content and runs
 * setupUI. The three overrides give the base class the toolbar, the nav host id and the nav graph
 * it needs.
 */
package de.galsator.endiosone.oneWidgetOffersBasic.screens.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import de.galsator.endiosone.foundation.views.OneToolbar
import de.galsator.endiosone.oneWidgetOffers.screens.activities.OffersBaseOverviewActivity
import de.galsator.endiosone.oneWidgetOffersBasic.R
import de.galsator.endiosone.oneWidgetOffersBasic.databinding.OneWidgetOffersOverviewActivityBasicBinding
import de.galsator.endiosone.oneWidgetOffersBasic.di.basicKoinModules
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

/*
 * this class is to choose if list or map is shown
 */
class OffersOverviewActivityBasic() : OffersBaseOverviewActivity() {

    companion object {
        fun callingIntent(context: Context, widgetId: Long): Intent =
            Intent(context, OffersOverviewActivityBasic::class.java).apply {
                putExtra("widgetId", widgetId)
            }
    }

    private lateinit var binding: OneWidgetOffersOverviewActivityBasicBinding


    init {
        // Unloading first means each new instance loads the same modules again, rather than adding
        // them on top of an earlier load.
        unloadKoinModules(basicKoinModules)
        loadKoinModules(basicKoinModules)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OneWidgetOffersOverviewActivityBasicBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Called only after binding is assigned, because getToolbar reads the lateinit binding and
        // would throw if it were still unset.
        setupUI()
    }

    override val toolbar: OneToolbar get() = binding.toolbar
    override val navHostid: Int get() = R.id.offers_basic_nav_host_fragment
    override val navGraph: Int get() = R.navigation.one_widget_offers_nav_graph_basic
}
