/*
 * Loads water quality analysis for a coordinate and turns it into LiveData states for a screen
 * with a header, a two-tab selector and a data panel. The coordinate comes from nav args, which
 * are read from the saved state handle or rebuilt by reflection from deeplink parameters stored
 * there. On construction the view model starts the fetch and emits the default selector. A
 * successful result is cached so tab taps can switch between general values and information
 * without refetching. A no-content failure shows a service-unavailable message, and any other
 * failure shows an error message and then navigates back.
 */
package it.eldato.app.presentation.map.services.waterAnalysis

import android.app.Application
import android.os.Parcelable

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.network.NoContentException
import com.ey.androidutils.presentation.viewmodel.TypedArgsViewModelDelegate
import com.ey.androidutils.presentation.viewmodel.propertyNameToDeepLinkAttributeNameMap
import com.ey.androidutils.presentation.viewmodel.getDeepLinkUri

import it.eldato.app.business.service.WaterQualityInteractor
import it.eldato.app.entity.analytics.event.waterquality.WaterQualityEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.location.HeraLocation
import it.eldato.app.entity.service.waterQuality.WaterQuality
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.map.services.waterAnalysis.uiState.WaterQualityDataUiState
import it.eldato.app.presentation.map.services.waterAnalysis.uiState.WaterQualityErrorUiState
import it.eldato.app.presentation.map.services.waterAnalysis.uiState.WaterQualityHeaderUiState
import it.eldato.app.presentation.map.services.waterAnalysis.uiState.WaterQualitySelectorUiState
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorItemUiState

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

import timber.log.Timber

class ServicesWaterQualityViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val waterQualityInteractor: WaterQualityInteractor,
) : HeraBaseViewModel(application) {

    /**
     * Runs on every resume, so returning to the screen tracks the results screen view again.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.WaterQuality.Results)
    }

    // region: properties
    private var waterData: WaterQuality? = null

    /**
     * Each private mutable holder is exposed only through the read-only LiveData declared after
     * it, so only this view model can emit states.
     */
    private val _selectorUiState = MutableLiveData<WaterQualitySelectorUiState>()
    val selectorUiState: LiveData<WaterQualitySelectorUiState> = _selectorUiState
    private val _headerUiState = MutableLiveData<WaterQualityHeaderUiState>()
    val headerUiState: LiveData<WaterQualityHeaderUiState> = _headerUiState
    private val _waterDataUiState = MutableLiveData<WaterQualityDataUiState>()
    val waterDataUiState: LiveData<WaterQualityDataUiState> = _waterDataUiState
    /**
     * Carries the nav args of the message screen built by WaterQualityErrorUiState, and is set
     * only for NoContentException failures.
     */
    private val _showServiceUnavailable = MutableSingleLiveEvent<MessageViewModel.NavArgs>()
    val showServiceUnavailable: LiveData<MessageViewModel.NavArgs> = _showServiceUnavailable

    private val _navigateBack = MutableSingleLiveEventEmpty()
    val navigateBack: LiveData<Unit> = _navigateBack

    // builds the nav args from the deeplink parameters stored in the saved state handle
    private val navArgs by TypedArgsViewModelDelegate<NavArgs>(
        viewModel = this,
        savedStateHandle = savedStateHandle,
        typedArgsKey = "data",
        fallback = {
            val navArgsClassInstances = if (NavArgs::class.isSealed) {
                // NavArgs is a plain data class, not sealed, so the else branch runs and the loop
                // tries that single class.
                NavArgs::class.sealedSubclasses
            } else {
                listOf(NavArgs::class)
            }
            val deeplinkUri = savedStateHandle.getDeepLinkUri()

            Timber.d("NavArgs classes: $navArgsClassInstances\nDeeplink: $deeplinkUri")

            var retVal: NavArgs? = null
            for (navArgsInstanceClass in navArgsClassInstances) {
                val navArgs = runCatching<NavArgs> {
                    // The parameters of this constructor (latitude and longitude for NavArgs)
                    // drive which saved-state keys are looked up.
                    val constructor = navArgsInstanceClass.constructors.first()
                    val constructorParamNames =
                        propertyNameToDeepLinkAttributeNameMap(navArgsInstanceClass)
                    Timber.d("tryBuildNavArgsFromDeeplinkParams\nconstructor: $constructor\nconstructorParamNames to DeepLinkAttribute map: $constructorParamNames")
                    // callBy receives a value for every parameter, so a single missing or mistyped
                    // key makes the whole attempt fail inside runCatching rather than producing a
                    // partial object.
                    constructor.callBy(
                        constructor.parameters.associateWith { parameter ->
                            // find the deeplink atribute name that matches the current constructor parameter name or use the parameter name
                            val deeplinkAttrValue =
                                constructorParamNames[parameter.name ?: ""] ?: parameter.name!!
                            Timber.d("constructorParamName: ${parameter.name}\ndeeplinkAttrValue: $deeplinkAttrValue\nSavedStateHandle keys: ${savedStateHandle.keys()}")

                            // A key absent from the saved state handle throws here, and
                            // runCatching turns that into a failed attempt for this class.
                            val parsedParam = savedStateHandle.get<Any>(deeplinkAttrValue)
                                ?: throw IllegalArgumentException("cannot find $deeplinkAttrValue value for $parameter is null")
                            // Values are cast, never parsed: latitude stored as the Double 45.1
                            // passes, but the String "45.1" fails the Double branch and throws,
                            // and a parameter of any type other than Int, Double or String is
                            // rejected.
                            when (parameter.type.classifier) {
                                Int::class -> parsedParam as? Int
                                    ?: throw IllegalArgumentException("$parameter is not valid, value is $parsedParam (expected type: Int)")

                                Double::class -> parsedParam as? Double
                                    ?: throw IllegalArgumentException("$parameter is not valid, value is $parsedParam (expected type: Double)")

                                String::class -> parsedParam as? String
                                    ?: throw IllegalArgumentException("$parameter is not valid, value is $parsedParam (expected type: String)")

                                else -> throw IllegalArgumentException("Unsupported type for parameter $parameter: ${parameter.type}")
                            }
                        },
                    )
                }
                // The failure cause is logged for every class that could not be built.
                navArgs.exceptionOrNull()
                    ?.let { Timber.e("NavArgs creation fails cause: ${it.message}") }
                // The first class that builds successfully wins, and the loop stops there.
                if (navArgs.isSuccess) {
                    Timber.d("NavArgs creation succeeded: ${navArgs.getOrNull()}")
                    retVal = navArgs.getOrThrow()
                    break
                }
            }
            retVal ?: throw NoSuchElementException("No element of the collection was transformed to a non-null value.")
            /* ⬆️ that means that we don't have manage to create NavArgs with any of the sub classes
                  of the NavArgs class, this means that there is some problems with deeplink handling as
                  the NavArgs are not created. We want to know about this problem. */
        },
    )

    /**
     * This block sits after the property declarations so that the LiveData holders and the navArgs
     * delegate already exist when fetchData and emitSelectorUiState use them.
     */
    init {
        fetchData()
        emitSelectorUiState()
    }

    // endregion

    // region: actions triggered by view or view model
    private fun fetchData() = viewModelScope.launch {
        // Loading is switched on before the request and off only after both the success and the
        // failure branches have run.
        setIsLoading(true)
        val location = HeraLocation(
            latitude = navArgs.latitude,
            longitude = navArgs.longitude,
        )
        // The interactor returns a Result, so both branches below are checked on the same value:
        // onSuccess handles data and exceptionOrNull handles failure.
        val result = waterQualityInteractor.getWaterQuality(location)
        result
            .onSuccess { data ->
                waterData = data
                // After the header, general values are emitted, matching the tab that the default
                // selector starts on.
                emitHeaderData(data)
                emitShowGeneralValues(data)
            }
        result.exceptionOrNull()?.let { throwable ->
            handleError(throwable)
        }
        setIsLoading(false)
    }

    /**
     * NoContentException is handled as the service having nothing for this location, while any
     * other throwable is shown as an error and closes the screen.
     */
    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is NoContentException -> emitServiceUnavailable()
            else -> {
                emitErrorMessage(throwable)
                emitNavigateBack()
            }
        }
    }

    /**
     * Taps arriving before the data has loaded, or after a failed load, leave waterData null and
     * are ignored.
     */
    fun actionSelectTab(item: HeraSelectorItemUiState.Tab) {
        val data = this.waterData ?: return
        // The tab id is compared against the selector's index constants, and an id matching
        // neither throws IllegalStateException through error().
        when (item.id) {
            WaterQualitySelectorUiState.GENERAL_VALUES_TAB_INDEX -> {
                trackEvent(WaterQualityEvent.GeneralValuesTap)
                emitShowGeneralValues(data)
            }

            WaterQualitySelectorUiState.INFORMATION_TAB_INDEX -> {
                trackEvent(WaterQualityEvent.InformationTap)
                emitShowInfo(data)
            }

            else -> error("Missing state handling for selector")
        }
    }
    // endregion

    //region: internal view model manipulation
    private fun emitServiceUnavailable() {
        // Builds the message from resources, so the text follows the current locale.
        _showServiceUnavailable.value = WaterQualityErrorUiState.buildNoContentMessage(resources)
    }

    private fun emitNavigateBack() {
        _navigateBack.call()
    }

    private fun emitSelectorUiState() {
        // Emitted once from init and independent of the fetch result, so the tabs appear even
        // while loading.
        _selectorUiState.value = WaterQualitySelectorUiState.buildDefault(resources)
    }

    private fun emitHeaderData(data: WaterQuality) {
        _headerUiState.value = WaterQualityHeaderUiState.build(data)
    }

    private fun emitShowGeneralValues(data: WaterQuality) {
        // Rebuilt from the cached analysis values on each switch to the general tab, replacing
        // whatever the data panel showed before.
        _waterDataUiState.value = WaterQualityDataUiState.GeneralValues.build(
            res = resources,
            analysisValues = data.analysisValues,
        )
    }

    /**
     * Shares the same LiveData as general values, so the panel shows whichever tab was chosen
     * last.
     */
    private fun emitShowInfo(data: WaterQuality) {
        _waterDataUiState.value = WaterQualityDataUiState.Information.build(
            info = data.info,
        )
    }
    //endregion

    //region: nav args
    @Parcelize
    data class NavArgs(
        val latitude: Double,
        val longitude: Double,
    ) : Parcelable
    //endregion
}
