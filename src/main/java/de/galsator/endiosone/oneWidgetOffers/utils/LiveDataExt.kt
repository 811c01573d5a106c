/*
 * Merges two LiveData streams into one whose value a transform recomputes each time either source
 * emits.
 */
package de.galsator.endiosone.oneWidgetOffers.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

internal fun <SourceType, SecondaryType, CombinedResult> LiveData<SourceType>.combineWith(
    secondaryLiveData: LiveData<SecondaryType>,
    transform: (SourceType?, SecondaryType?) -> CombinedResult,
): LiveData<CombinedResult> {
    return MediatorLiveData<CombinedResult>().apply {
        fun update() {
            // Either input may still be null before its source has emitted; a null transform
            // result keeps the previous value.
            transform(this@combineWith.value, secondaryLiveData.value)?.let { newValue ->
                value = newValue
            }
        }
        addSource(this@combineWith) {
            update()
        }
        addSource(secondaryLiveData) {
            update()
        }
    }
}
