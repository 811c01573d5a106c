/*
 * Shows the details of one weather model, which arrives as a parcelable intent extra under
 * WEATHER_DATA_MODEL. onCreate inflates the binding, themes the screen and calls setupUI. setupUI
 * finishes the screen when the extra is missing; otherwise it titles the toolbar with the model's
 * date text and calls initAdapter to fill the headline, background and horizontal list.
 */
package de.galsator.endiosone.oneWidgetWeather.ui.detail

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetWeather.R
import de.galsator.endiosone.oneWidgetWeather.adapters.OneWidgetWeatherDetailAdapter
import de.galsator.endiosone.oneWidgetWeather.databinding.OneWidgetWeatherActivityDetailBinding
import de.galsator.endiosone.oneWidgetWeather.models.OneWidgetWeatherAbstractAdapterModel
import de.galsator.endiosone.oneWidgetWeather.models.OneWidgetWeatherContentModel
import de.galsator.endiosone.oneWidgetWeather.models.OneWidgetWeatherContentModelCategory
import org.koin.core.context.GlobalContext
import kotlin.math.roundToInt

/**
 * Class [OneWidgetWeatherDetailActivity] displays detailed weather information.
 */
class OneWidgetWeatherDetailActivity : AppCompatActivity() {

    private lateinit var binding: OneWidgetWeatherActivityDetailBinding
    private val logger: OneLogger by GlobalContext.get().inject()

    /**
     * This is assigned only in setupUI when the extra is present, and initAdapter reads it, so
     * initAdapter must run after that assignment.
     */
    private lateinit var weatherModel: OneWidgetWeatherContentModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupUI, which reads its views.
        binding = OneWidgetWeatherActivityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheming()
        setupUI()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> { onBackPressed() }
        }
        // The superclass result is still returned after the back handling.
        return super.onOptionsItemSelected(item)
    }

    private fun setupUI() {
        intent.getParcelableExtra<OneWidgetWeatherContentModel>(WEATHER_DATA_MODEL)
            ?.let { chosenItem ->
                weatherModel = chosenItem
                setToolbar(binding.oneWidgetWeatherDetailViewToolbar, weatherModel.dateText)
                initAdapter()
            }
            ?: run {
                logger.d("OneWidgetWeatherDetailActivity", "OneWidgetWeatherDetailActivity has no weather data to show, finishing.")
                // Without the extra there is nothing to show, so the screen closes and
                // weatherModel stays unassigned.
                finish()
            }
    }

    private fun initAdapter() {
        binding.oneWidgetWeatherDetailViewList.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)

        binding.oneWidgetWeatherDetailActivityTemperatureText.apply {
            setTextColor(Color.WHITE)

            // The headline uses the first content item, with the temperature rounded to the
            // nearest whole number (21.6 becomes 22). For an empty list, firstOrNull yields null
            // and the text is set to null.
            text = weatherModel.weatherContentList.firstOrNull()
                ?.let{
                    resources.getString(R.string.one_widget_weather_detail_view_temperature_and_status, it.temperature.roundToInt(), it.statusText)
                }
        }

        // The category entry goes in front of the content items, so [a, b, c] becomes [category,
        // a, b, c]. An empty content list leaves this list empty and loads no background.
        val combinedList = mutableListOf<OneWidgetWeatherAbstractAdapterModel>()
        val categoryItem = OneWidgetWeatherContentModelCategory()
        weatherModel.weatherContentList.forEachIndexed { index, item ->
            if (index == 0){
                // The category entry carries the first item's temperature, and the background
                // image comes from that same item.
                categoryItem.temperatureOfFirstWeatherItem = item.temperature
                combinedList.add(categoryItem)
                combinedList.add(item)
                binding.oneWidgetWeatherDetailActivityLayoutBackground.load(item.backgroundImageURL)
            }
            else combinedList.add(item)
        }

        binding.oneWidgetWeatherDetailViewList.adapter =
            OneWidgetWeatherDetailAdapter(combinedList).apply {
                // When the model has no maximum or minimum, -999.0F is passed instead.
                maxTemp = weatherModel.temperatureMax ?: -999.0F
                minTemp = weatherModel.temperatureMin ?: -999.0F
            }
    }

    private fun setToolbar(toolbar: Toolbar, titleString: String) {
        // supportActionBar is set only by this call, so the settings below rely on it.
        setSupportActionBar(toolbar)
        supportActionBar?.also {
            it.setDisplayShowTitleEnabled(true)
            it.title = titleString
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }
    }

    companion object {
        /**
         * Callers must put the model under this key when they start the activity.
         */
        const val WEATHER_DATA_MODEL = "weather_data_model"
    }
}
