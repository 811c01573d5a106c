/*
 * Shows the images of one tile in a swipeable pager, starting at the position and widget id taken
 * from the launch intent. The widget id looks up TileData in the injected container. That TileData
 * supplies the config, the image list, the toolbar title and an analytics observer tied to the
 * lifecycle. When no tile matches, the pager stays empty and the screen finishes on its first
 * resume. The share action sends the URL of the image currently shown.
 */
package de.galsator.endiosone.oneWidgetImage.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsObserver
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetImage.R
import de.galsator.endiosone.oneWidgetImage.adapters.ImagesPreviewAdapter
import de.galsator.endiosone.oneWidgetImage.databinding.OneWidgetImageDetailActivityBinding
import de.galsator.endiosone.oneWidgetImage.tile.ImageConfigValues
import de.galsator.endiosone.oneWidgetImage.viewholders.models.ImageDetailsModel
import de.galsator.endiosone.oneWidgetImage.viewholders.models.toDetailsModels

import org.koin.android.ext.android.inject

class ImageMainActivity : AppCompatActivity() {
    private lateinit var binding: OneWidgetImageDetailActivityBinding

    /**
     * This is lazy because intent is only available once the activity is running, so reading it
     * during construction would fail.
     */
    private val widgetId by lazy { intent.getLongExtra("image_widget_id", -1) }
    private val selectedImagePosition by lazy {
        intent.getIntExtra("extra_image_position", 0)
    }

    private val tileDataContainer: TileDataContainer by inject()
    private val config by lazy {
        val tileData = tileDataContainer.findTileData(widgetId)
        if (tileData != null) ImageConfigValues(tileData) else null
    }


    private val firebaseAnalyticsObserver by lazy { config?.let {
        FirebaseAnalyticsObserver(
            this,
            it
        )
    } }
    /**
     * This is null when no tile was found, and the adapter and the share action then treat it as
     * having no images.
     */
    private val images: List<ImageDetailsModel>? by lazy { config?.let { it.tileData.toDetailsModels() } }
    /**
     * Because this is a getter, every read builds a new adapter; onCreate reads it exactly once.
     */
    private val imagePreviewAdapter
        get() = ImagesPreviewAdapter(
            (images ?: emptyList()).toMutableList(),
            config?.isCenterCropped ?: false,
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OneWidgetImageDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The observer is registered only when a tile was found, and onDestroy removes it again.
        firebaseAnalyticsObserver?.let { lifecycle.addObserver(it) }

        applyTheming()

        binding.oneWidgetImagePreviewViewPager.apply {
            adapter = imagePreviewAdapter
            setCurrentItem(selectedImagePosition, false)
        }

        setToolbar(binding.toolbar)
    }

    override fun onResume() {
        super.onResume()

        // A missing tile closes the screen after its first display. Until then it shows an empty
        // pager and a blank title.
        if (config == null) {
            finish()
        }
    }

    override fun onDestroy() {
        firebaseAnalyticsObserver?.let { lifecycle.removeObserver(it) }

        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.one_image_widget_sharing_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_share -> {
                // When no tile was found, images is null, so url is null and the share intent
                // carries no text.
                val url = images?.get(binding.oneWidgetImagePreviewViewPager.currentItem)?.url
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, url)
                    type = "text/plain"
                }

                // A null title lets the system chooser use its default heading.
                startActivity(Intent.createChooser(intent, null))
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun setToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.title = config?.title ?: ""
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }
    }
}
