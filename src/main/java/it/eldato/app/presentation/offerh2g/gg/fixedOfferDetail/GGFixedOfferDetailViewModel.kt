/*
 * Loads the offer configuration for the contract number passed in the navigation arguments and
 * turns it into a read-only discount card for either a GG or a PNG offer. Loading starts only when
 * refresh is called: getData runs the interactor call in a coroutine and shows the loading state
 * around it. It then branches on the concrete OfferConfig type. Results go out through
 * single-delivery events, so each value reaches the observer once. Unsupported offer types and
 * failed calls share one error path that also asks the screen to navigate back.
 */
package it.eldato.app.presentation.offerh2g.gg.fixedOfferDetail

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
import com.ey.utils.datetime.dayToItalian

import it.eldato.app.R
import it.eldato.app.business.offerh2g.OfferInteractor
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.consumptionsh2g.IdBrimType
import it.eldato.app.entity.offerh2g.OfferConfigDetailPayload
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig.OfferConfigGG
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig.OfferConfigPNG
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.offerh2g.pn.explorePun.PNExplorePunViewModel
import it.eldato.app.uikit.components.card.hera2g.changeDetail.uiState.Hera2gCardChangeDetailUiState

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class GGFixedOfferDetailViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val offerInteractor: OfferInteractor
) : HeraBaseViewModel(application) {

    private val _cardUiState = MutableSingleLiveEvent<Hera2gCardChangeDetailUiState>()
    val cardUiState: LiveData<Hera2gCardChangeDetailUiState>
        get() = _cardUiState

    private val _offerData = MutableSingleLiveEvent<OfferConfigGG>()
    val offerData : LiveData<OfferConfigGG>
        get() = _offerData

    /**
     * Holds the offer type and its bonus flag, but only the PNG branch writes it, so after a GG
     * result it stays null or keeps an earlier PNG value.
     */
    private val _currentContractType = MutableLiveData<Pair<IdBrimType, Boolean>>()

    private fun setCurrentContractType(idbrimBonus: Pair<IdBrimType, Boolean>) {
        _currentContractType.value = idbrimBonus
    }

    /**
     * Read synchronously rather than observed, so callers get null until a PNG result has been
     * handled.
     */
    val currentContractType: Pair<IdBrimType, Boolean>?
        get() = _currentContractType.value

    /**
     * Restored from the SavedStateHandle; its contractNumber feeds both the detail request and the
     * PN explore navigation.
     */
    private val navArgs by viewModelArgs<NavArgs>(savedStateHandle)

    private val _navigateToPnExplore = MutableSingleLiveEvent<PNExplorePunViewModel.NavArgs>()
    val navigateToPnExplore: LiveData<PNExplorePunViewModel.NavArgs>
        get() = _navigateToPnExplore

    private val _actionNavigateBack = MutableSingleLiveEventEmpty()
    val actionNavigateBack: LiveData<Unit>
        get() = _actionNavigateBack

    fun refresh() {
        getData()
    }

    private fun getData() {
        val payload = OfferConfigDetailPayload(navArgs.contractNumber)
        viewModelScope.launch {
            setIsLoading(true)
            val result = offerInteractor.getOfferConfigDetail(payload)
            // Loading is cleared before the result is inspected, so error and back-navigation
            // events fire with the spinner already hidden.
            setIsLoading(false)
            result.onSuccess { configDetail ->
                when(configDetail) {
                    is OfferConfig.OfferConfigGG -> onGetDataSuccessGG(configDetail)
                    is OfferConfig.OfferConfigPNG -> {
                        // Stored before the card state is set, so code reading currentContractType
                        // when the card event arrives already sees the PNG type and its bonus
                        // flag.
                        setCurrentContractType(Pair(IdBrimType.PNG, configDetail.isBonus))
                        onGetDataSuccessPNG(configDetail)
                    }
                    else -> onGetDataFailure(IllegalArgumentException("Tipo di offerta non supportato"))
                }
            }.onFailure { throwable ->
                onGetDataFailure(throwable)
            }
        }
    }

    private fun onGetDataSuccessGG(configDetail: OfferConfigGG) {
        // When currentGGConfig is null, nothing is emitted: no card, no offerData and no error, so
        // the screen stays as it was with loading off.
        configDetail.currentGGConfig?.let { currentGGConfig ->
            _cardUiState.value = Hera2gCardChangeDetailUiState(
                currentDiscountBandIcon = it.eldato.app.uikit.R.drawable.sconto_default_outline_more_more,
                currentDiscountBandTitleText = resources.getString(R.string.hera_2g_fixed_card_title_gg),
                currentDiscountBandText = dayToItalian(currentGGConfig.specialDay.toString()),
                onButtonClick = {
                    // Nessuna azione per questa card
                },
                canChangeBand = false,
            )
            // Only the GG path publishes the full config, and it does so after the card state.
            _offerData.value = configDetail
        }
    }

    /**
     * Emits only the card, never offerData. The title depends on isBonus: true picks the fixed
     * current-day title and false picks the contribution title. A null currentPNGConfig again
     * emits nothing.
     */
    private fun onGetDataSuccessPNG(configDetailPNG: OfferConfigPNG) {
        configDetailPNG.currentPNGConfig?.let { currentPNGConfig ->
            _cardUiState.value = Hera2gCardChangeDetailUiState(
                currentDiscountBandIcon = it.eldato.app.uikit.R.drawable.sconto_default_outline_more_more,
                currentDiscountBandTitleText = resources.getString(if(configDetailPNG.isBonus) R.string.hera_2g_png_card_current_day_title_fixed else R.string.hera_2g_png_home_title_f_contribution),
                currentDiscountBandText = dayToItalian(currentPNGConfig.specialDay.toString()),
                onButtonClick = {
                    // Nessuna azione per questa card
                },
                canChangeBand = false,
            )
        }
    }

    /**
     * The error message is emitted before the back event, so the message is queued before the
     * screen leaves.
     */
    private fun onGetDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
        _actionNavigateBack.call()
    }

    /**
     * Reuses the contract number from this screen's arguments, so the explore screen targets the
     * same contract.
     */
    fun emitNavigationToPnExplore() {
        _navigateToPnExplore.value = PNExplorePunViewModel.NavArgs(
            contractNumber = navArgs.contractNumber
        )
    }

    @Parcelize
    data class NavArgs(
        val contractNumber: String
    ) : Parcelable

    /**
     * Only records the screen view on each resume; it does not reload the data.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.H2GManageOffer.Main)
    }


}
