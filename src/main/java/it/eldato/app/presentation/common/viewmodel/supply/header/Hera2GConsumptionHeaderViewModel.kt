/*
 * Loads a supply contract and the current profile when the view model is created, so that a
 * consumption header can be built from them. The contract number comes from optional navigation
 * arguments read through the SavedStateHandle. init calls getData, which launches a coroutine that
 * fetches the contract detail, then the profile, and passes both through onGetDataSuccess to
 * emitParteSopraUiState. Screens observe the header state through a read-only LiveData backed by a
 * private MutableLiveData.
 */
package it.eldato.app.presentation.common.viewmodel.supply.header

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.presentation.viewmodel.nullableViewModelArgs
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.business.supplies.SuppliesInteractor
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.supply.Supply
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST", "SameParameterValue")
class Hera2GConsumptionHeaderViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val suppliesInteractor: SuppliesInteractor,
    private val profileInteractor: ProfileInteractor,
) : HeraBaseViewModel(application) {

    /*
        NAV ARGS
    */
    data class NavArgs(
        val contractNumber: String
    ) : Parcelable {
        /**
         * Reads back the single string that writeToParcel writes, and the !! throws if that string
         * is null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(contractNumber)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR so that Android's Parcelable lookup finds it, and
         * newArray returns an array filled with nulls.
         */
        companion object CREATOR : Parcelable.Creator<NavArgs?> {
            override fun createFromParcel(parcel: Parcel): NavArgs {
                return NavArgs(parcel)
            }

            override fun newArray(size: Int): Array<NavArgs?> {
                return arrayOfNulls(size)
            }
        }

    }

    /*
        DELEGATES
    */
    private val navArgs by nullableViewModelArgs<NavArgs>(savedStateHandle)

    /*
        UI STATES
    */
    private val _hera2GConsumptionHeaderUiState = MutableLiveData<Hera2GConsumptionHeaderUiState>()
    val hera2GConsumptionHeaderUiState: LiveData<Hera2GConsumptionHeaderUiState>
        get() = _hera2GConsumptionHeaderUiState

    /**
     * Loading starts at construction, so the navigation arguments are read only once, when the
     * view model is built.
     */
    init {
        getData()
    }


    /*
        GET/FETCH DATA
    */
    private fun getData() {
        val contractNumber = navArgs?.contractNumber
        // If the arguments or the contract number are missing, nothing is fetched.
        if(contractNumber != null) {
            viewModelScope.launch {
                // runCatching catches a failure from either fetch, so the coroutine ends without
                // calling onGetDataSuccess and the app does not crash.
                runCatching {
                    val supplyDetail = getSupplyDetailOrThrow(contractNumber)
                    // The profile is fetched only after the contract fetch succeeds, because
                    // getOrThrow throws first on a failed Result.
                    val profile = getCurrentProfileOrThrow()
                    onGetDataSuccess(
                        supplyDetail = supplyDetail,
                        profile = profile
                    )
                }
            }
        }
    }

    private suspend fun getSupplyDetailOrThrow(contractNumber: String): Supply.Contract = suppliesInteractor.getSupplyContractDetail(
        contractNumber = contractNumber
    ).getOrThrow()

    private suspend fun getCurrentProfileOrThrow(): Profile = profileInteractor.getCurrentProfile().getOrThrow()

    private fun onGetDataSuccess(
        supplyDetail: Supply.Contract,
        profile: Profile
    ) {
        emitParteSopraUiState(
            supplyDetail = supplyDetail,
            profile = profile
        )
    }

    /*
        PARTE SOPRA UI STATE
    */
    private fun emitParteSopraUiState(
        supplyDetail: Supply.Contract,
        profile: Profile
    ) {
    }
}
