/*
 * Shows a stateless Compose picker for a number of people, with round minus and plus buttons on
 * either side of a labelled count. The caller owns the count. Each tap works out the next value,
 * clamped to the bounds, and passes it to peopleChanged. The shown number changes only when the
 * caller recomposes with a new numOfPeople. The preview shows this hoisting with locally
 * remembered state.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetConsumption.css.R
import kotlin.math.max
import kotlin.math.min

/**
 * Only the values the buttons produce are clamped to these bounds; the numOfPeople passed in is
 * displayed as given.
 */
const val MAX_AMOUNT_OF_PEOPLE = 5
const val MIN_AMOUNT_OF_PEOPLE = 1

@Composable
private fun PeopleNumberButton(
    @DrawableRes iconRes: Int,
    contentDescription: String?,
    onClick: () -> Unit
) {
    // The circular surface background sits behind the icon, so both buttons look like round chips
    // on the row's pill-shaped background.
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .background(MaterialTheme.colors.surface, CircleShape)
    ) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = contentDescription,
            tint = MaterialTheme.colors.onSurface
        )
    }
}

@Composable
fun PeopleNumberPicker(
    numOfPeople: Int,
    peopleChanged: (Int) -> Unit = {}
) {
    Row(
        modifier = Modifier
            .background(MaterialTheme.colors.surface, CircleShape)
            .padding(OneDimen.twoGridUnits),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        //minus
        PeopleNumberButton(
            iconRes = R.drawable.ic_remove,
            contentDescription = stringResource(R.string.consumption_css_decrease_amount_of_people)
        ) {
            // At the lower bound the callback still fires, repeating the value: from 1, max(1, 0)
            // gives 1, while from 3 it gives 2.
            peopleChanged(
                max(MIN_AMOUNT_OF_PEOPLE, numOfPeople - 1)
            )
        }

        //cell with numbers
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.number_of_people_2),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.subtitle2
            )
            Text(
                text = numOfPeople.toString(),
                style = MaterialTheme.typography.h2
            )
        }

        //add
        PeopleNumberButton(
            iconRes = R.drawable.ic_add,
            contentDescription = stringResource(R.string.consumption_css_increase_amount_of_people)
        ) {
            // At the upper bound the value stays put: from 5, min(5, 6) gives 5; from 4 it gives
            // 5.
            peopleChanged(
                min(MAX_AMOUNT_OF_PEOPLE, numOfPeople + 1)
            )
        }
    }
}

@Preview
@Composable
fun PeopleNumberPickerPreview() {
    // The preview keeps the count in remembered state and writes each callback value back, since
    // the picker itself never stores it.
    var numOfPeople by remember {
        mutableIntStateOf(1)
    }

    PeopleNumberPicker(
        numOfPeople = numOfPeople,
        peopleChanged = {numOfPeople = it}
    )
}
