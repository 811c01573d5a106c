/*
 * Renders a prize overview screen in Jetpack Compose: an optional title and date, a horizontally
 * swipeable pager with one page per prize, a dot indicator, and a bottom call-to-action button. A
 * single PagerState is created in PrizeOverviewFragmentContent and shared by the pager, the
 * indicator and the button, so all three always reflect the same current page. Each pager page
 * shows the prize image, text and an optional link button that reports the prize's descriptionUrl
 * through onItemClickListener. The bottom button reports the current prize's image value through
 * onPrizePageNextButtonClick.
 */
package de.galsator.oneWidgetLottery.ui.screens.prize

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.image.R as ImageR
import de.galsator.endiosone.oneWidgetLottery.R
import de.galsator.oneWidgetLottery.ui.config.prizes.Prize
import java.util.Locale

// Indicator - styles
private const val INACTIVE_INDICATOR_ALPHA = 0.5f

/**
 * Prize page content.
 *
 * @param prize - [Prize].
 * @param modifier - [Modifier].
 * @param prizeClick - On button click action.
 */
@Composable
private fun PrizePage(
    prize: Prize,
    modifier: Modifier = Modifier,
    prizeClick: () -> Unit = {}
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Loads prize.image asynchronously at full width and shows the default placeholder
        // drawable while loading. Fit scales the image to the width while keeping its aspect
        // ratio.
        AsyncImage(
            model = prize.image,
            contentDescription = stringResource(R.string.lottery_prize_overview_content_description_prize_image),
            modifier = Modifier.fillMaxWidth(),
            placeholder = painterResource(ImageR.drawable.default_image),
            contentScale = ContentScale.Fit
        )

        // Title and description are optional; when null, their Text and its top padding are left
        // out entirely.
        prize.title?.let { title ->
            Text(
                text = title,
                modifier = Modifier.padding(top = OneDimen.threeGridUnits),
                style = MaterialTheme.typography.h4,
                color = MaterialTheme.colors.onBackground
            )
        }

        prize.description?.let { description ->
            Text(
                text = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = OneDimen.twoGridUnits),
                style = MaterialTheme.typography.body1,
                color = MaterialTheme.colors.onBackground
            )
        }

        // The outlined button exists only when descriptionUrl is non-null. Its click runs
        // prizeClick, which PrizePager wires to report that URL.
        prize.descriptionUrl?.let { url ->
            OutlinedButton(
                onClick = { prizeClick() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = OneDimen.threeGridUnits),
                shape = MaterialTheme.shapes.medium,
                border = BorderStroke(1.dp, MaterialTheme.colors.secondary),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = Color.Transparent
                )
            ) {
                Text(
                    text = stringResource(R.string.lottery_show_description).uppercase(Locale.ROOT),
                    color = MaterialTheme.colors.secondary,
                    style = MaterialTheme.typography.button
                )
            }
        }
    }
}

/**
 * Horizontal prize pager.
 *
 * @param prizes - List of [Prize]s.
 * @param state - [PagerState].
 * @param onItemClickListener - On item click action.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun PrizePager(
    prizes: List<Prize>,
    state: PagerState,
    onItemClickListener: (String) -> Unit = {}
) {

    // The page count comes from the shared state, which was built from prizes.size, so each page
    // index maps directly into the prizes list.
    HorizontalPager(
        state = state
    ) { page ->

        val prize = prizes[page]

        // Because the link button only appears for a non-null descriptionUrl, orEmpty normally
        // passes the prize's real URL.
        PrizePage(
            prize = prize,
            modifier = Modifier.fillMaxWidth(),
            prizeClick = { onItemClickListener(prize.descriptionUrl.orEmpty()) }
        )
    }
}

/**
 * Prize pager indicator.
 *
 * @param state - [PagerState].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun PrizeOverviewPagerIndicator(state: PagerState) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(top = OneDimen.threeGridUnits),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Draws one dot per page. The current page gets full opacity and the larger size, and
        // every other page gets half alpha and the smaller size. For example, with 3 pages and
        // currentPage 1, dots 0 and 2 are dimmed and small.
        repeat(state.pageCount) { iteration ->

            val selected = state.currentPage == iteration
            val color =
                MaterialTheme.colors.onBackground.copy(alpha = if (selected) 1f else INACTIVE_INDICATOR_ALPHA)

            // Padding is applied before background, so the colored circle is drawn inside the 2dp
            // inset. This leaves a 4dp gap between neighbouring dots.
            Box(
                modifier = Modifier
                    .padding(2.dp)
                    .background(color = color, shape = CircleShape)
                    .size(if (selected) OneDimen.oneGridUnits else OneDimen.threeQuartersGridUnits)
            )
        }
    }
}

/**
 * @param title - Title.
 * @param date - Date.
 * @param prizes - List of [Prize]s.
 * @param button - Button text.
 * @param onPrizePageNextButtonClick - [String] - Call to action.
 * @param onItemClickListener - [String] - On item click action.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PrizeOverviewFragmentContent(
    title: String?,
    date: String?,
    prizes: List<Prize>,
    button: String,
    onPrizePageNextButtonClick: (String) -> Unit = {},
    onItemClickListener: (String) -> Unit = {}
) {
    // SpaceBetween keeps the scrollable content at the top and pushes the indicator and button
    // toward the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = OneDimen.twoGridUnits),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {

        // The state is created here, not inside the pager, so that the indicator and the button
        // can read the same currentPage.
        val pagerState = rememberPagerState { prizes.size }

        // weight with fill = false lets this block shrink to leave room for the indicator and
        // button without being stretched when its content is short. verticalScroll makes any
        // overflow reachable.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(weight = 1f, fill = false)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            title?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = OneDimen.fourGridUnits),
                    style = MaterialTheme.typography.h2,
                )
            }

            date?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = OneDimen.twoGridUnits),
                    style = MaterialTheme.typography.caption,
                    color = MaterialTheme.colors.onBackground
                )
            }

            PrizePager(
                prizes = prizes,
                state = pagerState,
                onItemClickListener = { url -> onItemClickListener(url) }
            )
        }

        // A single prize, or an empty list, shows no indicator.
        if (pagerState.pageCount > 1) {
            PrizeOverviewPagerIndicator(state = pagerState)
        }

        // getOrNull skips the callback when there is no prize at currentPage, for example with an
        // empty list. Otherwise it reports the current prize's image, or an empty string when
        // image is null.
        Button(
            onClick = {
                prizes.getOrNull(pagerState.currentPage)?.also { prize ->
                    onPrizePageNextButtonClick(prize.image.orEmpty())
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = OneDimen.threeGridUnits),
            shape = MaterialTheme.shapes.medium,
            colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.secondary)
        ) {
            // Locale.ROOT makes the uppercase result independent of the device locale.
            // Locale-specific casing rules, such as Turkish dotted i, therefore do not change the
            // label.
            Text(
                text = button.uppercase(Locale.ROOT),
                style = MaterialTheme.typography.button,
                color = MaterialTheme.colors.onSecondary
            )
        }
    }
}

/**
 * Prize overview fragment preview.
 */
@Preview
@Composable
fun PrizeOverviewFragmentPreview() {

    // Supplies two prizes so the preview shows a swipeable pager together with the dot indicator.
    PrizeOverviewFragmentContent(
        title = "Title",
        date = "11.12.2021",
        prizes = listOf(
            Prize(key = "1", "Prize 1", description = "Description 1", descriptionUrl = "URL 1"),
            Prize(key = "2", "Prize 2", description = "Description 2", descriptionUrl = "URL 2")
        ),
        button = "Los geht's"
    )
}
