/*
 * Creates the consumption diary header state: an icon taken from the supply and a message built
 * from a localized template and then parsed from HTML into styled text.
 */
package it.eldato.app.presentation.supplies.consumptionDiary.uiState

import android.content.res.Resources
import androidx.annotation.DrawableRes
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.R
import it.eldato.app.entity.supply.Supply
import it.eldato.app.presentation.common.uistate.supply.getUiIconDrawableRes
import it.eldato.app.presentation.common.uistate.supply.getUiName

data class ConsumptionDiaryHeaderUiState(
    @DrawableRes val icon: Int,
    val message: CharSequence
) {
    companion object {

        /**
         * The supply's display name is lowercased and passed as the template's format argument.
         * The whole filled-in string, not just the template, is then parsed from HTML.
         */
        fun buildFrom(resources: Resources, supply: Supply) = ConsumptionDiaryHeaderUiState(
            icon = supply.getUiIconDrawableRes(),
            message = resources.getString(
                R.string.consumption_diary_registration_description,
                supply.getUiName(resources).lowercase()
            ).fromHtmlToFormattedSpanned()
        )
    }
}
