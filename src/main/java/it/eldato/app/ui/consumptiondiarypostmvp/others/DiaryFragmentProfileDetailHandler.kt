/*
 * Once both profile and supply detail are present, builds a contract request from the client code
 * and contract number and starts it in a coroutine. Otherwise it does nothing.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others

import androidx.lifecycle.viewModelScope
import it.eldato.app.entity.ddc.consumptiondiary.RequestBpContract
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.supply.Supply
import kotlinx.coroutines.launch

/*
 * Handles profile/detail changes and dispatches contract requests.
 */
internal class DiaryFragmentProfileDetailHandler(
    private val fragment: DiaryFragmentVersusOthers,
) {
    fun handle(profile: Profile?, detail: Supply.Detail?) {
        if (profile != null && detail != null) {
            val request = RequestBpContract(profile.clientCode, detail.contractNumber)
            // The request runs in the view model's scope, so it is tied to the view model's
            // lifetime rather than the fragment view's.
            fragment.viewModel.viewModelScope.launch {
                fragment.requestBpContracts(request)
            }
        }
    }
}
