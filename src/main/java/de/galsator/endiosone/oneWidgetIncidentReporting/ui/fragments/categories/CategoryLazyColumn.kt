/*
 * Draws a rounded, surface-coloured list of categories, one clickable row per category, with an
 * icon, the name and a check mark on the selected row. `CategoryLazyColumn` holds no selection
 * state of its own. The caller passes in `selectedCategory` and updates it from `onClicked`, which
 * each `CategoryItemView` row calls with its own model. A preview shows two sample items with the
 * first one selected.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.categories

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.category.CategoryItem
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.category.CategoryModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.FilterDivider

/**
 * A stateless list, so the check mark moves only when the caller recomposes it with a new
 * `selectedCategory`.
 */
@Composable
fun CategoryLazyColumn(
    modifier: Modifier = Modifier,
    iconBackgroundColor: Color,
    categories: List<CategoryModel>,
    selectedCategory: CategoryModel?,
    onClicked: (CategoryModel) -> Unit,
) {
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .background(MaterialTheme.colors.surface, shape = MaterialTheme.shapes.medium)
            .wrapContentHeight(),
    ) {
        // Each key joins id and name, for example id 1 and "Sample Category 1" give "1.Sample
        // Category 1". Compose requires these keys to be unique in the list, so two categories
        // with the same id and name would fail.
        itemsIndexed(
            items = categories,
            key = { _, item -> "${item.id}.${item.name}" }
        ) { index, item ->
            CategoryItemView(
                iconBackgroundColor = iconBackgroundColor,
                categoryModel = item,
                selectedCategory = selectedCategory,
                onClicked = onClicked,
            )
            // Dividers go only between rows. With two items `lastIndex` is 1, so only index 0 gets
            // a divider. An empty list draws no rows at all. The start padding indents the divider
            // away from the left edge.
            if (index < categories.lastIndex) FilterDivider(modifier = Modifier.padding(start = 68.dp))
        }
    }
}

@Composable
private fun CategoryItemView(
    iconBackgroundColor: Color,
    categoryModel: CategoryModel,
    selectedCategory: CategoryModel?,
    onClicked: (CategoryModel) -> Unit,
) {
    // `clickable` comes before `padding` in the chain, so the padded area is part of the touch
    // target too.
    Row(
        modifier = Modifier
            .clickable {
                onClicked(categoryModel)
            }
            .fillMaxWidth()
            .padding(horizontal = OneDimen.twoGridUnits, vertical = OneDimen.oneGridUnits),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon loads asynchronously from `iconUrl`. Its background is applied before `size`
        // and `padding`, so the colour fills the whole 36dp box and the image sits inset by
        // `halfGridUnits`.
        AsyncImage(
            model = categoryModel.iconUrl,
            contentDescription = null,
            modifier = Modifier
                .background(
                    color = iconBackgroundColor,
                    shape = MaterialTheme
                        .shapes
                        .large
                        .copy(CornerSize(OneDimen.fourGridUnits))
                )
                .size(36.dp)
                .padding(OneDimen.halfGridUnits)
                .align(Alignment.CenterVertically)
        )

        Spacer(modifier = Modifier.width(OneDimen.twoGridUnits))

        // Weight 1f gives the name all the width that is left over, which pushes the check mark to
        // the row's end.
        Text(
            text = categoryModel.name,
            modifier = Modifier.weight(1f, fill = true),
            style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onSurface)
        )

        // Uses `==`, so a row is marked when its model equals the selection under
        // `CategoryModel`'s own equality. A null selection marks no row.
        if (categoryModel == selectedCategory) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.size(OneDimen.fourGridUnits),
                tint = MaterialTheme.colors.secondary
            )
        }
    }
}

@Preview
@Composable
private fun CategoryLazyColumnPreview() {
    // `CategoryItem` values go into a list typed `List<CategoryModel>`, so they must be
    // `CategoryModel` instances.
    val list = listOf(
        CategoryItem(
            id = 1,
            name = "Sample Category 1",
            iconUrl = "https://via.placeholder.com/150",
            subCategory = emptyList()
        ), CategoryItem(
            id = 2,
            name = "Sample Category 2",
            iconUrl = "https://via.placeholder.com/150",
            subCategory = emptyList()
        )
    )
    CategoryLazyColumn(
        iconBackgroundColor = MaterialTheme.colors.secondary,
        categories = list,
        selectedCategory = list[0],
        onClicked = {}
    )
}
