/*
 * Loads the offer configuration for the contract number given in the navigation arguments and
 * turns it into state for a discount-band card. refresh() launches a coroutine that calls the
 * interactor and sets the loading flag around the call. It then branches on the concrete
 * OfferConfig subtype. BD and PNB each record the contract kind and build the card; any other
 * subtype, or a failed result, shows an error and requests back navigation. The PNB path also
 * records the bonus flag, which selects the card title.
 */
package it.eldato.app.presentation.offerh2g.bd.fixedOfferDetail

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import dagger.hilt.android.lifecycle.HiltViewModel
import it.eldato.app.R
import it.eldato.app.business.offerh2g.OfferInteractor
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.offerh2g.OfferConfigDetailPayload
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.offerh2g.pn.explorePun.PNExplorePunViewModel
import it.eldato.app.uikit.R as UiKitR
import it.eldato.app.uikit.components.card.hera2g.changeDetail.uiState.Hera2gCardChangeDetailUiState
import it.eldato.app.uikit.components.card.hera2g.model.IDBRIM
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Hilt injects the application, the saved-state handle that holds NavArgs, and the interactor that
 * performs the offer request.
 */
@HiltViewModel
class BDFixedOfferDetailViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val offerInteractor: OfferInteractor
) : HeraBaseViewModel(application) {

    /**
     * The contract number is the only input for both the offer request and the navigation to the
     * explore screen.
     */
    @Parcelize
    data class NavArgs(val contractNumber: String) : Parcelable

    /**
     * Resolved through the saved-state handle, so it reflects the arguments the screen was opened
     * with.
     */
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    /**
     * Written only by emitNavigateToExplorePun.
     */
    private val _actionNavigateToExplorePun = MutableSingleLiveEvent<PNExplorePunViewModel.NavArgs>()
    val actionNavigateToExplorePun: LiveData<PNExplorePunViewModel.NavArgs>
        get() = _actionNavigateToExplorePun

    /**
     * Fired only on the failure path, right after the error message is emitted.
     */
    private val _actionNavigateBack = MutableSingleLiveEventEmpty()
    val actionNavigateBack: LiveData<Unit>
        get() = _actionNavigateBack

    /**
     * Set only when the loaded config has a non-null currentBDConfig; otherwise no card state is
     * published for that load.
     */
    private val _cardUiState = MutableSingleLiveEvent<Hera2gCardChangeDetailUiState>()
    val cardUiState: LiveData<Hera2gCardChangeDetailUiState>
        get() = _cardUiState

    /**
     * Filled only on the BD path; PNB loads never set it.
     */
    private val _offerData = MutableSingleLiveEvent<OfferConfig.OfferConfigBD>()
    val offerData: LiveData<OfferConfig.OfferConfigBD>
        get() = _offerData

    /**
     * Holds BD or PNB depending on which config subtype the last successful load returned.
     */
    private val _currentContract = MutableLiveData<IDBRIM>()
    val currentContract: LiveData<IDBRIM>
        get() = _currentContract

    /**
     * Written only on the PNB path, so it stays unset after a BD load.
     */
    private val _isBonus = MutableLiveData<Boolean>()
    val isBonus: LiveData<Boolean>
        get() = _isBonus

    /**
     * Nothing is fetched until this is called. Each call launches a separate request, so repeated
     * calls can overlap.
     */
    fun refresh() {
        getData()
    }

    private fun getData() {
        val payload = OfferConfigDetailPayload(navArgs.contractNumber)

        viewModelScope.launch {
            setIsLoading(true)
            val result = offerInteractor.getOfferConfigDetail(payload)
            // Loading is cleared before the result is inspected, so it ends on success and on
            // failure alike.
            setIsLoading(false)

            // A subtype other than BD or PNB goes to the same failure handling as a failed
            // request.
            result.onSuccess { config ->
                when (config) {
                    is OfferConfig.OfferConfigBD -> {
                        // The contract kind is stored before the card is built, so observers see
                        // it even when currentBDConfig is null.
                        setCurrentContract(IDBRIM.BD)
                        onGetDataSuccessBD(config)
                    }
                    is OfferConfig.OfferConfigPNB -> {
                        setCurrentContract(IDBRIM.PNB)
                        onGetDataSuccessPNB(config)
                    }
                    else -> onGetDataFailure(IllegalArgumentException("Tipo di offerta non supportato"))
                }
            }.onFailure(::onGetDataFailure)
        }
    }

    fun setCurrentContract(idbrim: IDBRIM){
        _currentContract.value = idbrim
    }

    // Current value, as opposed to the observable currentContract property
    fun getCurrentContract(): IDBRIM? {
        return _currentContract.value
    }

    fun setIsBonus(isBonus: Boolean){
        _isBonus.value = isBonus
    }

    fun getIsBonus(): Boolean?{
        return _isBonus.value
    }

    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(screenView = ZalleZaScreen.H2GManageOffer.Main)
    }

    private fun onGetDataSuccessBD(configDetail: OfferConfig.OfferConfigBD) {
        configDetail.currentBDConfig?.let { bdConfig ->
            _cardUiState.value = Hera2gCardChangeDetailUiState(
                currentDiscountBandTitleText = resources.getString(R.string.hera_2g_fixed_card_title),
                currentDiscountBandText = "${configDetail.currentBDConfig!!.startHourBandDiscount} - ${configDetail.currentBDConfig!!.endHourBandDiscount}",
                currentDiscountBandIcon = UiKitR.drawable.sconto_default_outline_more_more,
                canChangeBand = false,
                onButtonClick = {},
            )
            // Published after the card state and only inside the same null check.
            _offerData.value = configDetail
        }
    }

    private fun onGetDataSuccessPNB(configDetail: OfferConfig.OfferConfigPNB) {
        // Recorded before the null check, so the flag is set even when no card is built.
        setIsBonus(configDetail.isBonus)

        // The bonus flag only changes the title: a fixed literal when true, a string resource when
        // false. The band text, icon and disabled button are the same in both cases.
        if(configDetail.isBonus){
            configDetail.currentBDConfig?.let { bdConfig ->
                _cardUiState.value = Hera2gCardChangeDetailUiState(
                    currentDiscountBandTitleText = "Fascia oraria scontata fissa",
                    currentDiscountBandText = "${configDetail.currentBDConfig!!.startHourBandDiscount} - ${configDetail.currentBDConfig!!.endHourBandDiscount}",
                    currentDiscountBandIcon = UiKitR.drawable.sconto_default_outline_more_more,
                    canChangeBand = false,
                    onButtonClick = {},
                )
            }
        } else {
            // The band text comes from currentBDConfig, as in the bonus branch.
            configDetail.currentBDConfig?.let { pnbConfig ->
                _cardUiState.value = Hera2gCardChangeDetailUiState(
                    currentDiscountBandTitleText = resources.getString(R.string.hera_2g_pnb_home_title_f_contribution),
                    currentDiscountBandText = "${configDetail.currentBDConfig!!.startHourBandDiscount} - ${configDetail.currentBDConfig!!.endHourBandDiscount}",
                    currentDiscountBandIcon = UiKitR.drawable.sconto_default_outline_more_more,
                    canChangeBand = false,
                    onButtonClick = {},
                )
            }
        }
    }

    /**
     * Reports the error and then leaves the screen, so a failed load never leaves an empty card on
     * screen.
     */
    private fun onGetDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
        _actionNavigateBack.call()
    }

    fun emitNavigateToExplorePun() {
        // For contract number "12345" this emits NavArgs(contractNumber = "12345").
        _actionNavigateToExplorePun.value = PNExplorePunViewModel.NavArgs(
            contractNumber = navArgs.contractNumber
        )
    }
}
