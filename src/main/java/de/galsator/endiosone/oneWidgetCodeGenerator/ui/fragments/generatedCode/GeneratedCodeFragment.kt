/*
 * Shows a generated code to the user, along with a headline, an image, a description and optional
 * redeem information, all taken from the activity-scoped CodeGeneratorViewModel's
 * tileWidgetConfig. The code itself comes from the navigation argument. The Compose tree puts the
 * headline, image and code in a weighted area above a bordered panel that holds the info block and
 * buttons. When isIndividualCodeURL is false, the panel adds an info block and a redeem button
 * that copies the code to the clipboard. An OK button navigates up, and a screen-view analytics
 * event is sent once the view is created.
 */
package de.galsator.endiosone.oneWidgetCodeGenerator.ui.fragments.generatedCode

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.load
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetCodeGenerator.R
import de.galsator.endiosone.oneWidgetCodeGenerator.config.CodeGeneratorConfigValues
import de.galsator.endiosone.oneWidgetCodeGenerator.ui.CodeGeneratorViewModel
import de.galsator.endiosone.oneWidgetCodeGenerator.ui.extensions.setToolbarTitle
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import de.galsator.endiosone.foundation.views.utils.R as FoundationViewsR

class GeneratedCodeFragment : Fragment() {
    private val mainViewModel: CodeGeneratorViewModel by activityViewModel()
    /**
     * tileWidgetConfig must already be set on the shared view model before this is first read
     * during composition or in onViewCreated, because the non-null assertion throws on null. The
     * value is cached for the fragment's lifetime after that first read.
     */
    private val codeGeneratorConfig: CodeGeneratorConfigValues by lazy { mainViewModel.tileWidgetConfig!! }
    /**
     * Holds the code string that the previous destination passed through navigation. It is shown
     * in large type and copied by the redeem button.
     */
    private val codeGeneratorArgs by navArgs<GeneratedCodeFragmentArgs>()
    /**
     * Resolved lazily because requireContext only works while the fragment is attached, so the
     * first access must happen after attachment.
     */
    private val clipboardManager by lazy { requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment view's lifecycle rather than to
            // window detachment, so the composition is released when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OneTheme {
                    Column {
                        // Weight 1 gives the headline, image and code all the height left over by
                        // the panel, which keeps the info and buttons pinned to the bottom.
                        Box(modifier = Modifier.weight(1f)) {
                            CodeAndImage()
                        }
                        CodeInfoAndButtons()
                    }
                }
            }
        }

    @Composable
    private fun CodeAndImage() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Uses one grid unit at the top instead of the default three used between the other
            // elements.
            VerticalSpacer(OneDimen.oneGridUnits)
            CenteredText(
                text = codeGeneratorConfig.codeScreenHeadline
            )
            VerticalSpacer()
            CodeImage(url = codeGeneratorConfig.codeScreenImageUrl)
            VerticalSpacer()
            CenteredText(
                text = codeGeneratorConfig.codeScreenDescription,
                textColor = MaterialTheme.colors.onSurface
            )
            // Shows the code in h1, a larger style than the h2 headline, so it stands out as the
            // main content.
            CenteredText(
                text = codeGeneratorArgs.code,
                style = MaterialTheme.typography.h1,
                textColor = MaterialTheme.colors.onSurface
            )
        }
    }

    @Composable
    private fun VerticalSpacer(space: Dp = OneDimen.threeGridUnits) =
        Spacer(modifier = Modifier.height(space))

    /**
     * Defaults to h2 style. Color.Unspecified lets the text colour come from the style or the
     * surrounding content colour.
     */
    @Composable
    private fun CenteredText(
        text: String,
        style: TextStyle = MaterialTheme.typography.h2,
        textColor: Color = Color.Unspecified
    ) =
        Text(
            text = text,
            color = textColor,
            textAlign = TextAlign.Center,
            style = style
        )

    @Composable
    private fun CodeImage(url: String) =
        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = remember(url) {
                { context ->
                    ImageView(context).apply {
                        // Together with the full-width modifier, this lets the view's height
                        // follow the loaded image's aspect ratio.
                        adjustViewBounds = true
                        // Coil loads the image asynchronously, so the view starts empty and is
                        // filled in when the request completes.
                        load(url)
                    }
                }
            }
        )

    @Composable
    private fun CodeInfoAndButtons() =
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = OneDimen.quarterGridUnits,
                    color = MaterialTheme.colors.onSurface.copy(alpha = INFO_BACKGROUND_STROKE_ALPHA),
                    shape = RoundedCornerShape(OneDimen.oneGridUnits)
                )
                .padding(OneDimen.twoGridUnits),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Hides the info block and its spacer when isIndividualCodeURL is true. The redeem
            // button below is gated by the same flag, so the two always appear together.
            if (!codeGeneratorConfig.isIndividualCodeURL) {
                CodeInfo(
                    infoTitle = codeGeneratorConfig.codeScreenInfoHeadline,
                    infoText = codeGeneratorConfig.codeScreenInfoText
                )
                VerticalSpacer(space = OneDimen.fiveGridUnits)
            }
            CodeButtons()
            VerticalSpacer(space = OneDimen.oneGridUnits)
        }

    @Composable
    private fun CodeInfo(
        infoTitle: String,
        infoText: String
    ) =
        Column(
            verticalArrangement = Arrangement.spacedBy(space = OneDimen.oneAndAHalfGridUnits),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_code_generator_info),
                    contentDescription = null,
                    tint = MaterialTheme.colors.onSurface
                )
                Spacer(modifier = Modifier.width(dimensionResource(FoundationViewsR.dimen.padding_medium)))
                Text(
                    text = infoTitle,
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.subtitle2
                )
            }
            Text(
                text = infoText,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.caption
            )
        }

    @Composable
    private fun CodeButtons() =
        Column(
            verticalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits),
            horizontalAlignment = Alignment.Start
        ) {
            if (!codeGeneratorConfig.isIndividualCodeURL) {
                AndroidView(
                    factory = { context ->
                        Button(context).apply {
                            text = codeGeneratorConfig.codeScreenRedeemCTA
                            // The listener calls back into the fragment, so copying uses the
                            // current navigation argument and the config.
                            setOnClickListener { copyCodeToClipboard() }
                        }
                    },
                    modifier = Modifier.fillMaxWidth()
                )
            }
            AndroidView(
                factory = { context ->
                    Button(context).apply {
                        // Uses the platform's own OK string, so the label follows the system
                        // locale rather than the config.
                        setText(android.R.string.ok)
                        // Returns to the previous destination on the back stack without passing
                        // any result.
                        setOnClickListener { findNavController().navigateUp() }
                    }
                },
                modifier = Modifier.fillMaxWidth()
            )
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Placed here rather than in onCreateView, so the title is applied once the view exists
        // and again each time the view is recreated.
        setToolbarTitle(codeGeneratorConfig.codeScreenNavTitle)
        // Analytics
        mainViewModel.trackEvent(
            eventObject = "Generierter Code",
            eventType = EventType.SCREEN_VIEW
        )
    }

    private fun copyCodeToClipboard() {
        // The redeem call-to-action text becomes the clip's label and the code becomes the copied
        // content, so only the code is pasted.
        val clip: ClipData = ClipData.newPlainText(
            codeGeneratorConfig.codeScreenRedeemCTA,
            codeGeneratorArgs.code
        )
        clipboardManager.setPrimaryClip(clip)
    }

    private companion object {
        /**
         * Opacity applied to the onSurface colour for the panel's border stroke.
         */
        const val INFO_BACKGROUND_STROKE_ALPHA = 0.1f
    }
}
