/*
 * Backs a home-screen widget that shows the supplies still being activated. On each resume it
 * loads the current profile's activating supplies and caches them. It then publishes a UI state
 * and a flag saying whether the widget has anything to show. Loading is switched on and off around
 * the interactor call, and a failure clears the flag and is logged. A card tap looks up the cached
 * list to send analytics, then emits a one-shot navigation to the supply detail; "show all" emits
 * a deeplink instead.
 */
package it.eldato.app.presentation.home.client

import android.app.Application
import android.net.Uri

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.getString

import it.eldato.app.R
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.entity.analytics.event.dashboard.AnalyticsDashboardEvent
import it.eldato.app.entity.supply.Supply
import it.eldato.app.presentation.home.client.uiState.WidgetSupplyActivatingUiState
import it.eldato.app.presentation.supplies.detail.SupplyDetailViewModel.NavArgs
import it.eldato.app.uikit.components.card.supply.uiState.HeraSupplyInActivationCardUiState

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

class WidgetSupplyActivatingViewModel @Inject constructor(
	application: Application,
	private val supplyInteractor: SupplyInteractor,
	profileInteractor: ProfileInteractor,
) : BaseWidgetViewModel(application, profileInteractor), DefaultLifecycleObserver {

	private val _navigateToSupplyDetails: MutableSingleLiveEvent<NavArgs> = MutableSingleLiveEvent()
	val navigateToSupplyDetails: LiveData<NavArgs> get() = _navigateToSupplyDetails

	private val _hasContentToShow = MutableLiveData(false)
	val hasContentToShow: LiveData<Boolean> get() = _hasContentToShow

	private val _navigateToDeeplink = MutableSingleLiveEvent<Uri>()
	val navigateToDeeplink: LiveData<Uri> get() = _navigateToDeeplink

	private val _suppliesInActivationUiState = MutableLiveData<WidgetSupplyActivatingUiState>()
	val suppliesInActivationUiState: LiveData<WidgetSupplyActivatingUiState> get() = _suppliesInActivationUiState

	/**
	 * Holds the result of the last successful fetch and is used only to match tapped card ids; a
	 * failed fetch leaves it unchanged.
	 */
	var supplyList: List<Supply.Plain.Activating> = listOf()

	override fun onResume(owner: LifecycleOwner) {
		// Fetching runs asynchronously in viewModelScope, so it starts before the base class
		// handles the resume but may finish later.
		fetchData()
		super<BaseWidgetViewModel>.onResume(owner)
	}

	override fun clearCurrentData() {
		emitHasContentAvailable(hasContentAvailable = false)
	}

	private fun fetchData() = viewModelScope.launch {
		setIsLoading(true)
		val result = supplyInteractor.getSupplyActivatingListForCurrentProfile()
		// Loading is cleared before either branch runs, so it is reset on both success and
		// failure.
		setIsLoading(false)

		result.onSuccess {
			onFetchSuppliesSuccess(it)
		}
		result.onFailure {
			onFetchSuppliesFailure(it)
		}
	}

	private fun onFetchSuppliesSuccess(suppliesInActivation: List<Supply.Plain.Activating>) {
		supplyList = suppliesInActivation
		emitSuppliesData(
			WidgetSupplyActivatingUiState.build(resources, suppliesInActivation),
		)
		// An empty list still emits a UI state, but the widget is marked as having no content to
		// show.
		emitHasContentAvailable(suppliesInActivation.isNotEmpty())
	}

	private fun onFetchSuppliesFailure(throwable: Throwable) {
		emitHasContentAvailable(hasContentAvailable = false)
		printFailureLog(throwable)
	}

	private fun emitSuppliesData(uiStates: WidgetSupplyActivatingUiState) {
		_suppliesInActivationUiState.value = uiStates
	}

	private fun emitHasContentAvailable(hasContentAvailable: Boolean) {
		_hasContentToShow.value = hasContentAvailable
	}

	private fun printFailureLog(throwable: Throwable) {
		Timber.w("Failed to load supplies in activation because: $throwable")
	}

	fun onItemClicked(uiState: HeraSupplyInActivationCardUiState) {
		val selectedSupply = findSelectedSupplyBySupplyCardId(uiState.id)
		if (selectedSupply != null) {
			// Analytics are sent only when the card id matches a cached supply; the navigation
			// below happens either way, using the card id.
			trackEvent(AnalyticsDashboardEvent.SupplyCardTap(supply = selectedSupply))
		}
		_navigateToSupplyDetails.value = NavArgs.Activating(uiState.id)
	}

	/**
	 * Returns the first cached supply with this id, or null when none matches or nothing has been
	 * fetched yet.
	 */
	private fun findSelectedSupplyBySupplyCardId(supplyId: String): Supply.Plain.Activating? =
		supplyList.firstOrNull { it.id == supplyId }

	fun onShowAllSupplies() {
		trackEvent(AnalyticsDashboardEvent.ExploreAllSuppliesTap)
		// The deeplink comes from a string resource and is parsed into a Uri on each tap.
		_navigateToDeeplink.value = Uri.parse(getString(R.string.deeplink_supply_list))
	}
}
