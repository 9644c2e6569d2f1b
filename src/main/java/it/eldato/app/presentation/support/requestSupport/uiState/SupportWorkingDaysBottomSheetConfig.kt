/*
 * Holds the image, title, message, list of working days, action label and service type shown in a
 * support bottom sheet, and lets the whole config be written to and rebuilt from an Android
 * Parcel. The companion's build fills it from resources, a service type and a list of opening
 * days: it picks the title by type and copies each day into the nested Day type. writeToParcel and
 * CREATOR.createFromParcel must handle fields in the same order: image id, title, message, day
 * count, each day, action label, then the service type name. Each Day writes and reads its own
 * five fields in a fixed order too.
 */
package it.eldato.app.presentation.support.requestSupport.uiState

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import it.eldato.app.R
import it.eldato.app.entity.support.SupportOptionCheck
import it.eldato.app.entity.support.SupportRequestOption

data class SupportWorkingDaysBottomSheetConfig(
    val topImageResId: Int,
    val title: CharSequence,
    val message: CharSequence,
    val workingDays: List<Day>,
    val actionLabel: CharSequence,
    val serviceType: SupportRequestOption.Type

) : Parcelable {
    /**
     * Its own Parcelable, so the outer config can write each day inline, one after another,
     * without any per-item wrapper.
     */
    data class Day(
        val label: String,
        val startTime: String,
        val endTime: String,
        val isOpen: Boolean,
        val isOpenH24: Boolean
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(label)
            parcel.writeString(startTime)
            parcel.writeString(endTime)
            // Booleans are stored as ints, 1 for true and 0 for false, and any non-zero value
            // reads back as true.
            parcel.writeInt(if (isOpen) 1 else 0)
            parcel.writeInt(if (isOpenH24) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Day> {
            override fun createFromParcel(parcel: Parcel): Day {
                // The !! on each string read throws if the parcel holds a null where a label or
                // time is expected.
                return Day(
                    label = parcel.readString()!!,
                    startTime = parcel.readString()!!,
                    endTime = parcel.readString()!!,
                    isOpen = parcel.readInt() != 0,
                    isOpenH24 = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Day?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Any change to the order or set of writes here must be mirrored in CREATOR.createFromParcel,
     * or every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(topImageResId)
        TextUtils.writeToParcel(title, parcel, flags)
        TextUtils.writeToParcel(message, parcel, flags)

        // The count goes first so the reader knows how many Day records to read. An empty list
        // writes 0 and no day records.
        parcel.writeInt(workingDays.size)
        for (day in workingDays) {
            day.writeToParcel(parcel, flags)
        }

        TextUtils.writeToParcel(actionLabel, parcel, flags)
        // The enum is stored by name, so renaming a constant stops older parcels from being read
        // back.
        parcel.writeString(serviceType.name)
    }

    companion object {

        fun build(
            res: Resources,
            serviceType: SupportRequestOption.Type,
            openingDays: List<SupportOptionCheck.Day>
        ): SupportWorkingDaysBottomSheetConfig{
            return SupportWorkingDaysBottomSheetConfig(
                topImageResId = R.drawable.ic_rounded_exclamation,
                title = buildTitle(res, serviceType),
                message = res.getString(R.string.support_bottomsheet_out_of_time_message),
                workingDays = buildDayList(openingDays),
                actionLabel = res.getString(R.string.support_bottomsheet_out_of_time_button),
                serviceType = serviceType
            )
        }

        /**
         * CHAT, CALL_ME_BACK and WHATSAPP each get their own label. Any other type gets an empty
         * label, which is still passed into the title format.
         */
        private fun buildTitle(res: Resources , serviceType: SupportRequestOption.Type): CharSequence {
            val serviceTypeLabel: String= when (serviceType) {
                SupportRequestOption.Type.CHAT -> res.getString(R.string.support_option_card_chat)
                SupportRequestOption.Type.CALL_ME_BACK -> res.getString(R.string.support_option_card_recall_title)
                SupportRequestOption.Type.WHATSAPP -> res.getString(R.string.support_option_whatsapp_service)
                else -> ""
            }
            return res.getString(R.string.support_bottomsheet_out_of_time_title, serviceTypeLabel)
        }

        /**
         * Maps each input day field by field and keeps the original order, so the sheet shows days
         * in the order they arrive.
         */
        private fun buildDayList(openingDays: List<SupportOptionCheck.Day>): List<Day>{
            return openingDays.map { day ->
                Day(
                    label = day.label,
                    startTime = day.startTime,
                    endTime = day.endTime,
                    isOpen = day.isOpen,
                    isOpenH24 = day.isOpenH24
                )
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<SupportWorkingDaysBottomSheetConfig> {
            override fun createFromParcel(parcel: Parcel): SupportWorkingDaysBottomSheetConfig {
                val topImageResId = parcel.readInt()
                // CHAR_SEQUENCE_CREATOR reads back what TextUtils.writeToParcel wrote, so styled
                // text keeps its spans instead of becoming a plain String.
                val title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                val message = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)

                val size = parcel.readInt()
                // Sized to the stored count, for example 7 days gives capacity 7, so adding the
                // days never resizes the list.
                val workingDays = ArrayList<Day>(size)
                repeat(size) {
                    workingDays.add(Day.CREATOR.createFromParcel(parcel))
                }

                val actionLabel = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                // valueOf throws IllegalArgumentException if the stored name matches no constant.
                val serviceType = SupportRequestOption.Type.valueOf(parcel.readString()!!)

                return SupportWorkingDaysBottomSheetConfig(
                    topImageResId = topImageResId,
                    title = title,
                    message = message,
                    workingDays = workingDays,
                    actionLabel = actionLabel,
                    serviceType = serviceType
                )
            }

            override fun newArray(size: Int): Array<SupportWorkingDaysBottomSheetConfig?> = arrayOfNulls(size)
        }
    }
}
