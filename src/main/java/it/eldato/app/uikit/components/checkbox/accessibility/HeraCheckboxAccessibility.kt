/*
 * Builds a screen-reader label for a checkbox by adding a localized selected or not-selected
 * phrase after the checkbox text, with one space between them.
 */
package it.eldato.app.uikit.components.checkbox.accessibility

import android.content.res.Resources
import it.eldato.app.uikit.R

class HeraCheckboxAccessibility {

    companion object {

        fun buildContentDescription(
            res: Resources,
            text: CharSequence,
            isChecked: Boolean
        ): String {
            val stateDescription = res.contentDescriptionFrom(isChecked)
            // For example, the text "Privacy" with isChecked true gives "Privacy", a space, then
            // the selected-state string.
            return "$text $stateDescription"
        }

        private fun Resources.contentDescriptionFrom(
            isChecked: Boolean
        ): String {
            return if (isChecked) {
                getString(R.string.hera_checkbox_status_selected_content_description)
            } else {
                getString(R.string.hera_checkbox_status_not_selected_content_description)
            }
        }
    }
}
