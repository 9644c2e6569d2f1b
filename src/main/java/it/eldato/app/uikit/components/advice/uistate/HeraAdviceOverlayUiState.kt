/*
 * Models three kinds of advice overlay: an alert with up to three optional actions, a card, and a
 * photo. Each shares an id, an optional display limit and a consume-on-action flag, and implements
 * Parcelable by hand. In each writeToParcel the shared fields come first in a fixed order (id,
 * limit, flag), then the type's own fields, and the matching CREATOR reads them back in exactly
 * that order. Any change to a field list must therefore be made in both methods together. Nullable
 * values get a 0/1 presence marker before the value, and text goes through TextUtils so
 * CharSequence values keep their parcelable spans.
 */
package it.eldato.app.uikit.components.advice.uistate

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import kotlinx.parcelize.parcelableCreator

/**
 *  [maxVisualizations]: Quante volte mostrare l'advice
 *  [consumeWhenActionDone]: Se consumare l'advice quando l'azione viene eseguita
 */
sealed interface HeraAdviceOverlayUiState {

    /**
     * Written first in every subtype's parcel, and the reader asserts it is non-null with !!.
     */
    val id: String

    /**
     * In parcels, null is a single 0, while a value is a 1 followed by the number, so 3 becomes 1,
     * 3.
     */
    val maxVisualizations: Int?

    val consumeWhenActionDone: Boolean

    /**
     * Title and body plus three optional actions, each preceded by its own presence marker, so an
     * alert with only a primary action writes 0, then 1 and the action, then 0.
     */
    data class Alert(
        override val id: String,
        override val maxVisualizations: Int? = null,
        override val consumeWhenActionDone: Boolean,
        val title: CharSequence,
        val body: CharSequence,
        val linkAction: HeraAdviceActionUiState? = null,
        val primaryAction: HeraAdviceActionUiState? = null,
        val secondaryAction: HeraAdviceActionUiState? = null
    ) : HeraAdviceOverlayUiState, Parcelable {
        /**
         * Returning 0 declares that no special objects such as file descriptors are in the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            // The reader checks this marker and reads the second int only when the marker is
            // nonzero, so the marker must always be written.
            maxVisualizations?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: run {
                dest.writeInt(0)
            }
            // The boolean is stored as an int, and on reading any nonzero value counts as true.
            dest.writeInt(if (consumeWhenActionDone) 1 else 0)
            TextUtils.writeToParcel(title, dest, flags)
            TextUtils.writeToParcel(body, dest, flags)
            // Actions are written in link, primary, secondary order, which must match the order of
            // those constructor arguments in createFromParcel.
            linkAction?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: run {
                dest.writeInt(0)
            }
            primaryAction?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: run {
                dest.writeInt(0)
            }
            secondaryAction?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: run {
                dest.writeInt(0)
            }
        }

        companion object CREATOR : Parcelable.Creator<Alert> {
            /**
             * Kotlin evaluates constructor arguments left to right, so the reads happen in
             * parameter order and must mirror the writes one for one.
             */
            override fun createFromParcel(parcel: Parcel): Alert {
                return Alert(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<HeraAdviceActionUiState>().createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else parcelableCreator<HeraAdviceActionUiState>().createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else parcelableCreator<HeraAdviceActionUiState>().createFromParcel(
                        parcel
                    )
                )
            }

            /**
             * Lets the framework allocate typed arrays when a list of alerts is unparcelled.
             */
            override fun newArray(size: Int): Array<Alert?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Every field except the display limit is required, so after the flag no presence markers are
     * written.
     */
    data class Card(
        override val id: String,
        override val maxVisualizations: Int? = null,
        override val consumeWhenActionDone: Boolean,
        val dialogTitle: CharSequence,
        val dialogDismissActionText: CharSequence,
        val imageUrl: String,
        val title: CharSequence,
        val offer: CharSequence,
        val body: CharSequence,
        val linkAction: HeraAdviceActionUiState
    ) : HeraAdviceOverlayUiState, Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            maxVisualizations?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: run {
                dest.writeInt(0)
            }
            dest.writeInt(if (consumeWhenActionDone) 1 else 0)
            TextUtils.writeToParcel(dialogTitle, dest, flags)
            TextUtils.writeToParcel(dialogDismissActionText, dest, flags)
            // The URL is a plain String written with writeString and read back with
            // readString()!!, unlike the TextUtils-based text fields.
            dest.writeString(imageUrl)
            TextUtils.writeToParcel(title, dest, flags)
            TextUtils.writeToParcel(offer, dest, flags)
            TextUtils.writeToParcel(body, dest, flags)
            // The action is written with no marker, and the reader calls the action's parcelize
            // creator directly, so this value can never be absent.
            linkAction.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<Card> {
            /**
             * The two readString calls and six CharSequence reads must follow the write order
             * exactly: dialog title, dismiss text, URL, title, offer, body.
             */
            override fun createFromParcel(parcel: Parcel): Card {
                return Card(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    parcelableCreator<HeraAdviceActionUiState>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Card?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries the same leading fields as Card (dialog texts, image and link action) but has no
     * title, offer or body.
     */
    data class Photo(
        override val id: String,
        override val maxVisualizations: Int? = null,
        override val consumeWhenActionDone: Boolean,
        val dialogTitle: CharSequence,
        val dialogDismissActionText: CharSequence,
        val imageUrl: String,
        val linkAction: HeraAdviceActionUiState
    ) : HeraAdviceOverlayUiState, Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            maxVisualizations?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: run {
                dest.writeInt(0)
            }
            dest.writeInt(if (consumeWhenActionDone) 1 else 0)
            TextUtils.writeToParcel(dialogTitle, dest, flags)
            TextUtils.writeToParcel(dialogDismissActionText, dest, flags)
            dest.writeString(imageUrl)
            // The action is written last with no presence marker, as in Card.
            linkAction.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<Photo> {
            /**
             * The reads mirror writeToParcel: id, limit marker and value, flag, two CharSequences,
             * URL, then the action.
             */
            override fun createFromParcel(parcel: Parcel): Photo {
                return Photo(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcelableCreator<HeraAdviceActionUiState>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Photo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
