/*
 * Supplies a ConstraintSet for a ConsumptionChart through property delegation, choosing the
 * vertical order of the consumption and prediction labels from a fixed Type. Each read clones the
 * chart's current constraints and reconnects two labels, so the chart must already hold views with
 * these ids. POSITIVE puts consumption on top with prediction under its value. NEGATIVE and
 * NEUTRAL put prediction on top with consumption under its value.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.view

import androidx.constraintlayout.widget.ConstraintSet
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.foundation.views.utils.R as OneResR
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ConsumptionChartConstraintsDelegate(private val type: Type) :
    ReadOnlyProperty<ConsumptionChart, ConstraintSet> {

    /**
     * A new set is built on every access, so two reads return two distinct objects.
     */
    override fun getValue(thisRef: ConsumptionChart, property: KProperty<*>): ConstraintSet =
        when (type) {
            Type.POSITIVE -> createPositiveConstraintSet(thisRef)
            Type.NEUTRAL -> createNegativeConstraintSet(thisRef)
            Type.NEGATIVE -> createNegativeConstraintSet(thisRef)
        }

    private fun createNegativeConstraintSet(view: ConsumptionChart)=
        ConstraintSet().apply {
            // Cloning first keeps every other constraint of the chart; only the two TOP
            // connections below replace existing ones.
            clone(view)

            connect(
                R.id.tvPredictionLabel,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                view.resources.getDimensionPixelSize(OneResR.dimen.one_grid_unit)
            )

            connect(
                R.id.tvConsumptionLabel,
                ConstraintSet.TOP,
                R.id.tvPredictionValue,
                ConstraintSet.BOTTOM,
                view.resources.getDimensionPixelSize(OneResR.dimen.six_grid_unit)
            )
        }


    private fun createPositiveConstraintSet(view: ConsumptionChart) =
        ConstraintSet().apply {
            clone(view)

            connect(
                R.id.tvConsumptionLabel,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                view.resources.getDimensionPixelSize(OneResR.dimen.one_grid_unit)
            )

            connect(
                R.id.tvPredictionLabel,
                ConstraintSet.TOP,
                R.id.tvConsumptionValue,
                ConstraintSet.BOTTOM,
                view.resources.getDimensionPixelSize(OneResR.dimen.two_grid_unit)
            )

        }

    enum class Type {
        POSITIVE,
        NEGATIVE,
        NEUTRAL
    }

}
