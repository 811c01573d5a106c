/*
 * Defines the shared shell for the profile-deletion screens: it reads the delete-profile section
 * of the app config, re-registers the feature's Koin module, inflates the common layout and sets
 * up the toolbar. Subclasses supply the toolbar title and fill the info view. In onCreate, the
 * binding is inflated before the toolbar and info-view hooks run, so subclasses can rely on
 * binding from setupInfoView onward.
 */
package de.galsator.endionsone.foundation.oneUiProfileDeletion.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import de.galsator.endionsone.foundation.oneUiProfileDeletion.databinding.ActivityProfileDeletionInfoViewBinding
import de.galsator.endionsone.foundation.oneUiProfileDeletion.di.profileDeletionKoinModule
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.views.info.OneInfoView
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

abstract class ProfileDeletionBaseActivity : AppCompatActivity() {

    internal lateinit var binding: ActivityProfileDeletionInfoViewBinding
    internal abstract val toolbarTitle: String?

    private val appConfigContainer: AppConfigContainer by GlobalContext.get().inject()
    /**
     * Read while the activity is being constructed, so the Koin global context must already be
     * started before any subclass is instantiated.
     */
    private val deleteProfileConfig = appConfigContainer.appConfig().deleteProfile

    internal fun getDeleteProfileConfig() = deleteProfileConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unloading first drops definitions left by an earlier screen, so loading starts fresh;
        // this must precede any subclass viewModel() lookup.
        unloadKoinModules(profileDeletionKoinModule())
        loadKoinModules(profileDeletionKoinModule())
        binding = ActivityProfileDeletionInfoViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheming()
        setupToolbar(binding.activityProfileDeletionToolbar, toolbarTitle)
        setupInfoView(binding.activityProfileDeletionInfoView)
    }

    internal abstract fun setupInfoView(infoView: OneInfoView)

    private fun setupToolbar(toolbar: Toolbar, toolbarTitle: String?) {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            // A null title shows an empty toolbar title.
            title = toolbarTitle ?: ""
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    /**
     * The toolbar up arrow goes through the back dispatcher, so it behaves exactly like a back
     * press.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else
            super.onOptionsItemSelected(item)
    }
}
