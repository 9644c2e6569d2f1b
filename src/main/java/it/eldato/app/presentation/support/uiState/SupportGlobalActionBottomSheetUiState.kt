/*
 * Builds the configuration of the support bottom sheet: a title plus a list of two items, WhatsApp
 * first and chat second, each with an id, a title from resources and a left icon.
 */
package it.eldato.app.presentation.support.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetItemList

class SupportGlobalActionBottomSheetUiState {

    companion object {

        /**
         * These ids are public, so code outside this class can compare a selected item's id with
         * them to tell the two choices apart.
         */
        const val ITEM_ID_CHAT = "chat"
        const val ITEM_ID_WHATSAPP = "whatsapp"

        /**
         * Every string is read from the given Resources on each call, so the texts follow that
         * object's configuration, such as its locale.
         */
        fun buildBottomSheetConfig(res: Resources) = HeraBottomSheetItemList.Config(
            title = res.getString(R.string.global_support_bottomsheet_title),
            itemList = listOf(
                HeraBottomSheetItemList.Item(
                    id = ITEM_ID_WHATSAPP,
                    title = res.getString(R.string.global_support_bottomsheet_action_whatsapp),
                    leftImage = R.drawable.ic_whatsapp,
                ),
                HeraBottomSheetItemList.Item(
                    id = ITEM_ID_CHAT,
                    title = res.getString(R.string.global_support_bottomsheet_action_chat),
                    leftImage = R.drawable.ic_message,
                ),
            )
        )

    }

}
