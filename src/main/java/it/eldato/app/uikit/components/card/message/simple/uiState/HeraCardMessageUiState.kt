/*
 * Models what the message card shows: a type, an optional title and a required message. Link adds
 * a button label, optional accessibility text, an optional icon and a click listener. Only Base
 * implements Parcelable, writing its three fields in a fixed order that its CREATOR reads back the
 * same way. Link holds a listener and does not implement Parcelable.
 */
package it.eldato.app.uikit.components.card.message.simple.uiState

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View

interface HeraCardMessageUiState {

    val type: Type
    val title: CharSequence?
    val message: CharSequence

    data class Base(
        override val type: Type,
        override val title: CharSequence? = null,
        override val message: CharSequence
    ) : Parcelable,
        HeraCardMessageUiState {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order (type name, title, message) must match the read order in
         * createFromParcel. TextUtils keeps spans and also handles a null title.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type.name)
            TextUtils.writeToParcel(title, dest, flags)
            TextUtils.writeToParcel(message, dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Base> = object : Parcelable.Creator<Base> {
                override fun createFromParcel(parcel: Parcel): Base {
                    // valueOf throws if the stored name no longer matches a Type constant.
                    return Base(
                        type = Type.valueOf(parcel.readString()!!),
                        title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                        message = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<Base?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Link(
        override val type: Type,
        override val title: CharSequence? = null,
        override val message: CharSequence,
        val link: CharSequence,
        val linkContentDescription: CharSequence? = null,
        val linkIconResId: Int = 0,
        val linkAction: View.OnClickListener
    ) : HeraCardMessageUiState

    /**
     * Base parcels store these by name, so reordering constants does not change how they are read
     * back.
     */
    enum class Type {
        INFO,
        WARNING,
        ERROR,
        SUCCESS,
        HELP
    }
}
