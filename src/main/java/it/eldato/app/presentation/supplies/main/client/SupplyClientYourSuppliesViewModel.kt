/*
 * Drives a client's "your supplies" landing section. It loads the current profile's supplies,
 * shows only the highlighted ones plus a count of the others, and exposes loading state, card
 * state and navigation through LiveData. Resuming the screen fetches at once and starts observing
 * profile changes so each new profile re-fetches. Pausing removes that observer. The full fetched
 * list is kept so a tapped card can be mapped back to its supply for analytics and detail
 * navigation.
 */
package it.eldato.app.presentation.supplies.main.client

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyLandingEvent
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.filterHighlighted
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.supplies.detail.SupplyDetailViewModel
import it.eldato.app.presentation.supplies.list.uistate.SupplyListItemUiState
import it.eldato.app.presentation.supplies.list.uistate.matchWithSupply
import it.eldato.app.uikit.components.card.supply.uiState.HeraSupplyCardUiState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SupplyClientYourSuppliesViewModel @Inject constructor(
    application: Application,
    private val profileInteractor: ProfileInteractor,
    private val supplyInteractor: SupplyInteractor,
) : HeraBaseViewModel(application),
    DefaultLifecycleObserver {

    private val _supplyListUiState = MutableLiveData<SupplyListItemUiState>()
    val supplyListUiState: LiveData<SupplyListItemUiState> = _supplyListUiState

    private val _isSupplyListLoading = MutableLiveData<Boolean>()
    val isSupplyListLoading: LiveData<Boolean> = _isSupplyListLoading

    private val _actionNavigateTo = MutableSingleLiveEvent<Direction>()
    val actionNavigateTo: LiveData<Direction> = _actionNavigateTo

    private val onCurrentProfileChange: LiveData<Profile> = profileInteractor.onCurrentProfileChange.asLiveData()

    /**
     * Holds every supply from the last successful fetch, not just the highlighted ones. It stays
     * empty until a fetch succeeds and is left unchanged when a fetch fails.
     */
    private var supplyList: List<Supply.Plain> = emptyList()

    override fun onResume(owner: LifecycleOwner) {
        refreshData()
        // The observer is added on each resume and removed in onPause, so observers do not pile up
        // across resumes. If the profile LiveData already holds a value, the new observer receives
        // it immediately and a second fetch may follow refreshData.
        onCurrentProfileChange.observe(owner) {
            fetchSupplyList()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        onCurrentProfileChange.removeObservers(owner)
    }

    fun actionSupplyList() {
        trackEvent(AnalyticsSupplyLandingEvent.OpenSupplyList)
        emitNavigateToSupplyList()
    }

    fun actionSupplySelected(supplyUiState: HeraSupplyCardUiState) {
        // A card that matches no cached supply throws IllegalStateException through error().
        val selectedSupply =
            supplyList.find { supplyUiState.matchWithSupply(it) } ?: error(
                "selected supply not found in supplyList"
            )
        trackSupplySelection(selectedSupply, supplyUiState)
        emitNavigateToSupplyDetail(selectedSupply)
    }

    fun actionSupplyNextItemsClick() {
        emitNavigateToSupplyList()
    }

    private fun refreshData() {
        fetchSupplyList()
    }

    /**
     * The loading flag is set before the interactor call and cleared after it whether the call
     * succeeds or fails. On failure the exception goes to emitErrorMessage and the shown list
     * stays as it was.
     */
    private fun fetchSupplyList(): Job = viewModelScope.launch {
        emitSupplyListIsLoading(true)
        supplyInteractor.getSupplyListForCurrentProfile()
            .onSuccess(::onFetchSupplyListSuccess)
            .exceptionOrNull()
            ?.let { emitErrorMessage(it) }
        emitSupplyListIsLoading(false)
    }

    private fun onFetchSupplyListSuccess(supplyList: List<Supply.Plain>) {
        this.supplyList = supplyList
        val highlightedSupplyList = supplyList.filterHighlighted()
        // With 5 fetched supplies of which 2 are highlighted, the UI state gets those 2 cards and
        // a nextElementsCount of 3.
        emitSupplyList(highlightedSupplyList, supplyList.size - highlightedSupplyList.size)
    }

    private fun emitSupplyListIsLoading(isLoading: Boolean) {
        _isSupplyListLoading.value = isLoading
    }

    private fun emitSupplyList(supplyList: List<Supply.Plain>, nextElementsCount: Int) {
        _supplyListUiState.value = SupplyListItemUiState.build(resources, supplyList, nextElementsCount)
    }

    private fun emitNavigateToSupplyList() {
        _actionNavigateTo.value = Direction.ToSupplyList
    }

    private fun emitNavigateToSupplyDetail(supply: Supply.Plain) {
        // The when is exhaustive over the two Supply.Plain kinds. A contract navigates by its
        // contractNumber and an activating supply by its requestNumber.
        val navArgs = when (supply) {
            is Supply.Contract -> SupplyDetailViewModel.NavArgs.Contract(supply.contractNumber)
            is Supply.Plain.Activating -> SupplyDetailViewModel.NavArgs.Activating(supply.requestNumber)
        }
        _actionNavigateTo.value = Direction.ToSupplyDetail(navArgs)
    }

    private fun trackSupplySelection(
        selectedSupply: Supply.Plain,
        supplyUiState: HeraSupplyCardUiState,
    ) {
        // The card's status tag text is sent along with the supply, so the event records what the
        // user saw on the card.
        trackEvent(
            AnalyticsSupplyLandingEvent.SelectSupplyFromLanding(
                selectedSupply,
                supplyUiState.tagStatusUiState.text.toString(),
            ),
        )
    }

    /**
     * The screen observes actionNavigateTo for these values. ToSupplyList is emitted both by
     * actionSupplyList, which tracks an event, and by the next-items click, which does not.
     */
    sealed interface Direction {
        data object ToSupplyList : Direction
        data class ToSupplyDetail(val navArgs: SupplyDetailViewModel.NavArgs) : Direction
    }

}
