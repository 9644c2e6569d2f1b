/*
 * Models the kinds of entry an info bottom sheet can show for a point of interest as a closed set
 * of Parcelable variants, so a when over them can be exhaustive and the entries can be stored in a
 * Bundle.
 */
package it.eldato.app.uikit.components.bottomsheet.info.uiState

import android.os.Parcelable
import androidx.annotation.DrawableRes
import it.eldato.app.uikit.components.card.genericService.uiState.HeraGenericServiceCardUiState
import kotlinx.parcelize.Parcelize

sealed interface InfoPoi : Parcelable {


    /**
     * Only the address fields are required; the phone and opening-time fields default to null, so
     * an entry can be built from the address alone.
     */
    @Suppress("LongParameterList")
    @Parcelize
    data class Info(
        val addressLabel: String,
        val actionAddressLabel: String,
        val address: String,
        val phoneNumberLabel: String? = null,
        val actionPhoneNumberLabel: String? = null,
        val phoneNumber: String? = null,
        val openTimeLabel: String? = null,
        val openTime: String? = null,
    ) : InfoPoi

    @Parcelize
    data class OtherInfo(
        val informationLabel: String,
        val information: CharSequence? = null,
        val valueCu: String? = null,
        val valueOperator: String? = null,
        val valueSerialNumber: String? = null
    ) : InfoPoi

    @Parcelize
    data class EvseAvailable(
        @DrawableRes val icon: Int,
        val evseId: String,
        val plugTypeId: String,
        val maxPower: String
    ) : InfoPoi

    @Parcelize
    data class GenericServiceCardInfo(
        val title: String,
        val genericCardUiState: HeraGenericServiceCardUiState
    ) : InfoPoi

    @Parcelize
    data class EvseAvailableGroup(
        val evseList: List<EvseAvailable>
    ) : InfoPoi

}
