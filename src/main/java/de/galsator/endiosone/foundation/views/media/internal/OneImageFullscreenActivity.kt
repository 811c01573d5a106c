/*
 * Shows a single image fullscreen under a toolbar whose up button goes back. A caller builds the
 * launch intent with the companion's intent function, which copies the flags, page params and
 * image info from IntentParams into extras. onCreate then reads the page params and image info
 * lazily from those extras, loads the URL into the image view and sets the screen title. Missing
 * or wrongly typed extras end up as null, which gives no URL and an empty title.
 */
package de.galsator.endiosone.foundation.views.media.internal

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.image.defaultImageLoadingOptions
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.intent.PageParams
import de.galsator.endiosone.foundation.views.media.databinding.OneViewMediaImageFullscreenBinding

internal class OneImageFullscreenActivity : AppCompatActivity() {

    private lateinit var binding: OneViewMediaImageFullscreenBinding
    /**
     * Resolved on first use in onCreate; on API 33 and up the typed getter is used, below it the
     * untyped getter plus a safe cast, so a value of another type gives null rather than a crash.
     */
    private val pageParams by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_PAGE_PARAMS, PageParams::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(EXTRA_PAGE_PARAMS) as? PageParams
        }
    }
    private val pageData by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_PAGE_DATA, ImagePageInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(EXTRA_PAGE_DATA) as? ImagePageInfo
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = OneViewMediaImageFullscreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyTheming()

        binding.oneViewMediaImageFullscreenView.load(
            pageData?.url,
            defaultImageLoadingOptions(false)
        )

        // An absent title falls back to an empty string instead of leaving the default activity
        // label.
        title = pageParams?.title ?: ""

        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Routes the up arrow through the back dispatcher, so registered back callbacks
                // are honoured just as on a system back press.
                onBackPressedDispatcher.onBackPressed()
                true
            }

            else -> false
        }
    }

    companion object {
        private const val EXTRA_WIDGET_PARAMS = "EXTRA_WIDGET_PARAMS"
        private const val EXTRA_PAGE_PARAMS = "EXTRA_PAGE_PARAMS"
        private const val EXTRA_PAGE_DATA = "EXTRA_PAGE_DATA"

        fun intent(
            context: Context,
            intentParams: IntentParams<ImagePageInfo>
        ): Intent {
            val intent = Intent(context, OneImageFullscreenActivity::class.java)
            intentParams.intentFlags?.let { flags -> intent.addFlags(flags) }
            intent.putExtra(EXTRA_WIDGET_PARAMS, intentParams.widgetParams)
            intent.putExtra(EXTRA_PAGE_PARAMS, intentParams.pageParams)
            intent.putExtra(EXTRA_PAGE_DATA, intentParams.data)
            return intent
        }
    }
}
