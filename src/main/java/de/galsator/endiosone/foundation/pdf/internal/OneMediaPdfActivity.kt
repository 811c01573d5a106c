/*
 * Shows a PDF described by intent extras, taking it from a local file, from raw content passed to
 * the view model, or from a URL the view model loads. The PDF Koin modules are registered in
 * onCreate before the injected controller and view model are first used, and unregistered in
 * onDestroy after the controller is released. View model state comes back through
 * subscribeToVmState, and Success hands the file to setupPdfUI. The share and download menu items
 * work on the file shown, and the download result comes back in onActivityResult.
 */
package de.galsator.endiosone.foundation.pdf.internal

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.davemorrissey.labs.subscaleview.ImageSource
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.activity.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.context.showEmptyDataToast
import de.galsator.endiosone.foundation.context.showError
import de.galsator.endiosone.foundation.context.showNetworkError
import de.galsator.endiosone.foundation.context.showNoConnection
import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.intent.PageParams
import de.galsator.endiosone.foundation.intent.WidgetParams
import de.galsator.endiosone.foundation.model.media.PdfPageInfo
import de.galsator.endiosone.foundation.pdf.R
import de.galsator.endiosone.foundation.pdf.controller.OneMediaPdfController
import de.galsator.endiosone.foundation.pdf.databinding.OneActivityPdfDetailBinding
import de.galsator.endiosone.foundation.pdf.di.pdfKoinModules
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState
import de.galsator.endiosone.foundation.views.OneDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf
import java.io.File

class OneMediaPdfActivity : AppCompatActivity() {
    private lateinit var binding: OneActivityPdfDetailBinding
    /**
     * On API 33 and later the typed getParcelableExtra is used; older versions use the untyped
     * call with a safe cast, so a missing or wrongly typed extra gives null instead of throwing.
     */
    private val widgetParams: WidgetParams? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(EXTRA_WIDGET_PARAMS, WidgetParams::class.java)
        else intent.getParcelableExtra(EXTRA_WIDGET_PARAMS) as? WidgetParams
    }
    private val pageParams: PageParams? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(EXTRA_PAGE_PARAMS, PageParams::class.java)
        else intent.getParcelableExtra(EXTRA_PAGE_PARAMS) as? PageParams
    }
    private val pageData: PdfPageInfo? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(EXTRA_PAGE_DATA, PdfPageInfo::class.java)
        else intent.getParcelableExtra(EXTRA_PAGE_DATA) as? PdfPageInfo
    }
    /**
     * Both come first from the intent's page data and are null when it is absent; the file that
     * setupPdfUI shows (also one the view model loaded) becomes pdfFile, for share and download.
     */
    private var pdfFile: File? = null
        get() = field ?: pageData?.file
    private val pdfContent by lazy { pageData?.content }

    private val pdfController: OneMediaPdfController by inject<OneMediaPdfController>()
    /**
     * Lazy, so it is built on first access in onCreate, after the Koin modules have been loaded,
     * with widgetParams passed as its parameter.
     */
    private val viewModelPdf: OneMediaPdfViewModel by viewModel { parametersOf(widgetParams) }

    /**
     * Confirming the dialog finishes the activity, so an unreadable file always ends the screen.
     */
    private fun getInvalidPdfDialog(): OneDialog {
        return OneDialog(this).apply {
            setTitle(getString(R.string.one_pdf_error_dialog_title))
            setMessage(getString(R.string.one_pdf_error_dialog_message))
            setPositiveButton(getString(android.R.string.ok)) { finish() }
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Unloading before loading registers the modules fresh, even if another instance left them
        // loaded; this must come before the first use of pdfController or viewModelPdf.
        unloadKoinModules(pdfKoinModules)
        loadKoinModules(pdfKoinModules)
        viewModelPdf.trackEvent(type = EventType.WIDGET_OPENED)

        binding = OneActivityPdfDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = pageParams?.title ?: ""

        pdfController.setup(this)
        applyTheming()

        // setupPdfUI returns Unit, so a present file stops the chain. Otherwise the content goes
        // to the view model, and the URL load runs only if pdfContent is null or
        // handlePdfAsContent yields null; a missing URL or title is passed as an empty string.
        pdfFile
            ?.run { setupPdfUI(binding, this) }
            ?: pdfContent?.run { viewModelPdf.handlePdfAsContent(this) }
            ?: viewModelPdf.loadPdf(pageData?.url ?: "", pageParams?.title ?: "")

        setupToolbar()

        subscribeToVmState()
    }

    override fun onDestroy() {
        // Done before the modules are unloaded, while the injected controller is still in use.
        pdfController.release()

        unloadKoinModules(pdfKoinModules)
        super.onDestroy()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    /**
     * Branches on page count: exactly 1 renders a bitmap generated by the view model, more than 1
     * renders the file directly, and 0 or fewer hides the progress bar and shows the invalid-PDF
     * dialog.
     */
    private fun setupPdfUI(viewBinding: OneActivityPdfDetailBinding, file: File) {
        val pdfView = viewBinding.oneActivityPdfDetailMediaFilePreview
        pdfFile = file
        invalidateOptionsMenu()
        when {
            file.pageCount == 1 -> {
                // Every new bitmap path replaces the image and hides the progress bar.
                viewModelPdf.bitmapPath.observe(this) {
                    pdfView.setImage(ImageSource.uri(it))
                    viewBinding.oneActivityPdfDetailMediaProgress.visibility = View.GONE
                }
                // Posting waits until the view has been laid out, so the width and height passed
                // for the bitmap are the measured size and not 0.
                pdfView.post {
                    showLoadingView()
                    viewModelPdf.generateBitmap(file, pdfView.width, pdfView.height)
                }
            }
            file.pageCount > 1 -> {
                pdfView.fromFile(file).show()
                viewBinding.oneActivityPdfDetailMediaProgress.visibility = View.GONE
            }
            else -> {
                viewBinding.oneActivityPdfDetailMediaProgress.visibility = View.GONE
                getInvalidPdfDialog().show()
            }
        }

        pdfView.visibility = View.VISIBLE
    }

    /**
     * The progress bar is set for every state before dispatch. Error, NetworkError and
     * NoConnectionError close the activity once their message is dismissed, while Empty only shows
     * a toast and leaves the screen open.
     */
    private fun subscribeToVmState() = collectFlowLifeCycleAware(viewModelPdf.state) {
        binding.oneActivityPdfDetailMediaProgress.visibility = if (it is VmState.Loading) View.VISIBLE else View.GONE

        when (it) {
            is VmState.Loading -> showLoadingView()
            is VmState.Success -> setupPdfUI(binding, it.data)
            is VmState.Error -> showError { finish() }
            is VmState.Empty -> showEmptyDataToast()
            is VmState.NetworkError -> showNetworkError { finish() }
            is VmState.NoConnectionError -> showNoConnection { finish() }
            is VmState.Idle -> Unit
        }
    }

    /**
     * Each call logs a screen-view event, so a single-page file reached by loading logs once for
     * Loading and again before its bitmap is generated.
     */
    private fun showLoadingView() {
        binding.oneActivityPdfDetailMediaProgress.visibility = View.VISIBLE
        viewModelPdf.trackEvent(name = ANALYTICS_CONTEXT_NAME_ON_LOADING_VIEW_SHOWN, type = EventType.SCREEN_VIEW)
    }

    /**
     * Always returns true so the menu is shown, but the share and download items are inflated only
     * once there is a file (from the intent or loaded).
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean = true.also {
        pdfFile?.run { menuInflater.inflate(R.menu.one_media_menu_pdf, menu) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> true.also { onBackPressedDispatcher.onBackPressed() }
            R.id.one_media_pdf_menu_share -> true.also {
                // A null title or URL appears as "null" in the analytics detail string.
                viewModelPdf.trackEvent(detail = "${pageParams?.title} (${pageData?.url}) - $ANALYTICS_DETAIL_NAME_SHARED", type = EventType.OPTIONAL_INTERACTION)
                pdfController.share(pdfFile, resources.getText(R.string.one_pdf_share_to))
            }
            R.id.one_media_pdf_menu_download -> true.also {
                viewModelPdf.trackEvent(detail = "${pageParams?.title} (${pageData?.url}) - $ANALYTICS_DETAIL_NAME_DOWNLOADED", type = EventType.OPTIONAL_INTERACTION)
                pdfController.download(pdfFile, WRITE_REQUEST_CODE)
            }
            else -> false
        }
    }

    /**
     * Only a successful result for WRITE_REQUEST_CODE that carries a target URI is handled; the
     * outcome of writing the PDF there is reported in a long toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        if (requestCode == WRITE_REQUEST_CODE && resultCode == RESULT_OK) {
            resultData?.data?.let {
                pdfController.handlePdfDownload(it, pdfFile).run {
                    when (this) {
                        is OneResult.Success -> Toast.makeText(this@OneMediaPdfActivity, getString(R.string.one_pdf_download_message_success), Toast.LENGTH_LONG).show()
                        is OneResult.Error -> Toast.makeText(this@OneMediaPdfActivity, getString(R.string.one_pdf_download_message_error), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    companion object {
        private const val WRITE_REQUEST_CODE: Int = 1
        private const val EXTRA_PAGE_PARAMS = "EXTRA_PAGE_PARAMS"
        private const val EXTRA_WIDGET_PARAMS = "EXTRA_WIDGET_PARAMS"
        private const val EXTRA_PAGE_DATA = "EXTRA_PAGE_DATA"

        private const val ANALYTICS_CONTEXT_NAME_ON_LOADING_VIEW_SHOWN = "Ladebildschirm"
        private const val ANALYTICS_DETAIL_NAME_SHARED = "geteilt"
        private const val ANALYTICS_DETAIL_NAME_DOWNLOADED = "heruntergeladen"

        /**
         * The extra keys match those read by the lazy properties; flags are added only when
         * intentParams provides them.
         */
        fun intent(context: Context, intentParams: IntentParams<PdfPageInfo>): Intent {
            return Intent(context, OneMediaPdfActivity::class.java).apply {
                intentParams.intentFlags?.run { addFlags(this) }
                putExtra(EXTRA_WIDGET_PARAMS, intentParams.widgetParams)
                putExtra(EXTRA_PAGE_PARAMS, intentParams.pageParams)
                putExtra(EXTRA_PAGE_DATA, intentParams.data)
            }
        }
    }
}
