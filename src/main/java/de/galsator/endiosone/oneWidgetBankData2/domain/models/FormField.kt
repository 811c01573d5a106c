/*
 * Describes one form field, with its validation, display flags and optional selectable values, and
 * moves it across Android parcels. The Parcel constructor reads back exactly the sequence
 * writeToParcel produces: strings, order, three booleans as ints, a string list, then the nested
 * values behind a presence flag.
 */
package de.galsator.endiosone.oneWidgetBankData2.domain.models

import android.os.Parcel
import android.os.Parcelable

data class FormField(
    val key: String?,
    val objectHash: String?,
    val type: String,
    val selectionType: String?,
    val order: Int,
    val optional: Boolean,
    val masked: Boolean,
    val validation: String?,
    val validationDescription: String?,
    val label: String?,
    val tooltip: String?,
    val readOnly: Boolean,
    val defaultValues: List<String>?,
    val formFieldValues: List<FormFieldValue>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.createStringArrayList(),
        parcel.readInt().let {
            // A zero flag restores null, so an absent list and an empty list stay distinct: an
            // empty list is written as 1 then 0 and is read back as an empty list.
            if (it == 0) {
                null
            } else {
                arrayListOf<FormFieldValue>().apply {
                    // The range bound is evaluated once, so this reads the count a single time and
                    // then that many values.
                    for (i in 0..<parcel.readInt()) {
                        add(FormFieldValue.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(objectHash)
        parcel.writeString(type)
        parcel.writeString(selectionType)
        parcel.writeInt(order)
        parcel.writeInt(if (optional) 1 else 0)
        parcel.writeInt(if (masked) 1 else 0)
        parcel.writeString(validation)
        parcel.writeString(validationDescription)
        parcel.writeString(label)
        parcel.writeString(tooltip)
        parcel.writeInt(if (readOnly) 1 else 0)
        parcel.writeStringList(defaultValues)
        // Written as flag, count, then each value, which is the layout the constructor above
        // expects.
        if (formFieldValues == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(formFieldValues.size)
            formFieldValues.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormField> {
        override fun createFromParcel(parcel: Parcel): FormField {
            return FormField(parcel)
        }

        override fun newArray(size: Int): Array<FormField?> {
            return arrayOfNulls(size)
        }
    }
}
