/*
 * Shows the configured title, image and description of a QR widget and offers a button that opens
 * the scanner. The widget id comes from the arguments that QRMainActivity passes to the navigation
 * graph. The configuration is loaded from TileDataContainer once, on first access.
 */
package de.galsator.endiosone.oneWidgetQR.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetQR.R
import de.galsator.endiosone.oneWidgetQR.config.QRConfigValues
import de.galsator.endiosone.oneWidgetQR.databinding.OneWidgetQrDetailsBinding
import de.galsator.endiosone.oneWidgetQR.ui.QRMainActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class OneWidgetQRDetailsFragment : Fragment(R.layout.one_widget_qr_details) {

    private val binding by viewBinding(OneWidgetQrDetailsBinding::bind)

    /**
     * This is lazy, so the arguments are read only after the fragment is attached. It falls back
     * to -1 when the arguments or the id are absent.
     */
    private val widgetId: Long by lazy { arguments?.getLong(QRMainActivity.EXTRA_WIDGET_ID, -1) ?: -1 }
    private val analyticsHelper: AnalyticsHelper by inject { parametersOf(widgetId) }
    private val tileDataContainer: TileDataContainer by inject()

    /**
     * Resolved once per fragment instance, so later changes to the stored tile data appear only
     * after the fragment is recreated.
     */
    private val config: QRConfigValues? by lazy { tileDataContainer.findTileData(widgetId)?.let { QRConfigValues(tileData = it) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so it fires once per fragment instance and not again when only the
        // view is recreated.
        analyticsHelper.trackEvent(EventType.SCREEN_VIEW, "Begrü\u00dfung")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            container.setBackgroundColor(ThemeComponent.commonColors.tertiary)
            scannerTitle.text = config?.tileData?.title ?: ""
            scannerImage.load(config?.image)
            scannerDescription.text = config?.description ?: ""
            startScanButton.setOnClickListener {
                // navigate puts the scanner on top of this screen, so going back returns here.
                it.findNavController().navigate(R.id.oneWidgetQRScannerFragment)
            }
        }
    }
}
