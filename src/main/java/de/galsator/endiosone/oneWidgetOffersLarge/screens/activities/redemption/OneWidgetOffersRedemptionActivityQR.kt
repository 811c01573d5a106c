/*
 * Runs the QR scanning screen that redeems an offer only when the scanned code matches it. On
 * creation it inflates the layout and sets the scanner prompt. It then registers the barcode
 * listener and starts the camera, or asks for camera permission if it is missing. Each detected
 * barcode is compared with offerId: a match calls redeemOffer(), and a mismatch shows an error
 * dialog that restarts scanning once it is closed. The isBarcodeDetected flag is shared by the
 * listener, the dialog and onResume, and keeps the camera off while a result is being handled.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.activities.redemption

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.dialog.okAlertDialog
import de.galsator.endiosone.oneWidgetOffersLarge.R
import de.galsator.endiosone.oneWidgetOffersLarge.databinding.OneWidgetOffersActivityRedemptionBottomBinding
import de.galsator.endiosone.oneWidgetOffersLarge.databinding.OneWidgetOffersActivityRedemptionQrBinding

class OneWidgetOffersRedemptionActivityQR : OneWidgetOffersBaseRedemptionActivity() {

    /**
     * The binding is inflated on first access without locking, which happens at setContentView;
     * the two overrides below also read it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { OneWidgetOffersActivityRedemptionQrBinding.inflate(layoutInflater) }
    private val logger = UtilsComponent.logger
    private val logTag = OneWidgetOffersRedemptionActivityQR::class.java.simpleName

    /**
     * These overrides give the base class the bottom layout and close button from the QR layout.
     */
    override val redemptionBottomBinding: OneWidgetOffersActivityRedemptionBottomBinding get() = binding.redemptionLayout
    override val ibCloseView: AppCompatImageButton get() = binding.ibClose

    /**
     * This flag is set true when a barcode arrives and reset to false only after the error dialog
     * is closed.
     */
    private var isBarcodeDetected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.redemptionLayout.countdownTopTextView.setText(R.string.one_widget_offers_redemption_code_scanner_message)

        initQRDetector()
        startScanning()
    }

    override fun onResume() {
        super.onResume()
        logger.d(logTag, "onResume")
        // After a detection, coming back to the foreground does not reopen the camera, so a
        // pending redemption or error dialog is not interrupted.
        if (!isBarcodeDetected) {
            runWithCameraPermissionCheck {
                binding.scannerView.startCamera(this)
            }
        }
    }

    private fun initQRDetector() {
        binding.scannerView.defaultListener = { barcode ->
            logger.d(logTag, "onBarcodeDetected: $barcode")
            isBarcodeDetected = true
            runOnUiThread {
                // The match is an exact string comparison: an offerId of 42 matches only the
                // scanned text "42", so "042" or "42 " shows the error.
                if (barcode == this.offerId.toString()) redeemOffer() else {
                    val dialog = okAlertDialog(
                        this,
                        getString(R.string.one_widget_offers_scan_title_error),
                        getString(R.string.one_widget_offers_scan_text_error, barcode)
                    )
                    val ok = getString(de.galsator.endiosone.oneWidgetOffers.R.string.one_widget_offers_ok)
                    // OK and cancel both restart the camera and clear the flag, so the next scan
                    // is handled again.
                    dialog.setPositiveButton(ok) {
                        startScanning()
                        isBarcodeDetected = false
                    }
                    dialog.setOnCancelListener {
                        startScanning()
                        isBarcodeDetected = false
                    }
                    dialog.show()
                }
            }
        }
    }

    /**
     * If permission is granted the camera starts at once. Otherwise the permission is requested,
     * and the answer comes back through onRequestPermissionsResult with
     * PERMISSIONS_REQUEST_CAMERA.
     */
    internal fun startScanning() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            binding.scannerView.startCamera(this)
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                OneWidgetOffersRedemptionActivityQR.PERMISSIONS_REQUEST_CAMERA
            )
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSIONS_REQUEST_CAMERA -> {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // The permission is now granted, so startScanning goes straight to starting
                    // the camera.
                    startScanning()

                } else {
                    // Ask again as long as the system still allows showing the request
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.CAMERA),
                            OneWidgetOffersRedemptionActivityQR.PERMISSIONS_REQUEST_CAMERA
                        )
                    } else {
                        // When the user has chosen not to be asked again, this is only logged and
                        // the camera stays off.
                        logger.d(logTag, "permission denied with Don`t ask again")
                    }
                }
            }
        }
    }


    /**
     * Unlike startScanning, this never asks for permission and does nothing when it is missing, so
     * onResume cannot raise a second prompt.
     */
    private fun runWithCameraPermissionCheck(action: () -> Unit) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            action()
        }
    }

    companion object {
        /**
         * Builds the launch intent with the extras "widgetId" and "offer_name"; offerName may be
         * null.
         */
        fun intent(context: Context, offerName: String?, widgetId: Long): Intent =
            Intent(context, OneWidgetOffersRedemptionActivityQR::class.java).apply {
                putExtra("widgetId", widgetId)
                putExtra("offer_name", offerName)
            }

        /**
         * This request code is matched in onRequestPermissionsResult to pick out the camera
         * request.
         */
        private const val PERMISSIONS_REQUEST_CAMERA = 1
    }
}
