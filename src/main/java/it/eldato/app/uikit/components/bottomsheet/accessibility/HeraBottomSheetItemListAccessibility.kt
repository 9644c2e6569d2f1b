/*
 * Builds the spoken description of a bottom sheet list item from its text fields and its favorite
 * and selected flags.
 */
package it.eldato.app.uikit.components.bottomsheet.accessibility

import android.content.res.Resources
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetItemList

class HeraBottomSheetItemListAccessibility {

    companion object {
        /**
         * Title and description are each added only when non-null, with a leading space, so "A"
         * and "B" give " A B"; the favorite text follows, then the selected text.
         */
        fun buildContentDescriptionFrom(res: Resources, item: HeraBottomSheetItemList.Item) =
            buildString {
                item.title?.let { append(" $it") }
                item.description?.let { append(" $it") }
                if (item.isFavorite)
                    append(res.getString(R.string.bottom_sheet_item_list_default_profile_content_description))
                if (item.isSelected)
                    append(res.getString(R.string.bottom_sheet_item_list_selected_profile_content_description))
            }
    }
}
