/*
 * Loads the current profile and the supply contract named by the navigation arguments, then
 * publishes a compact header state and the arguments for the inner H2G fragment through LiveData.
 * The arguments are rebuilt from the saved state by a reflective builder handed to a delegate,
 * which reads each constructor parameter from the SavedStateHandle. Loading starts at
 * construction, sets the loading flag around both fetches and sends any failure to the base error
 * emitter. A screen view is tracked on every resume.
 */
package it.eldato.app.presentation.supplies.detail.h2g

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.presentation.viewmodel.TypedArgsViewModelDelegate
import com.ey.androidutils.presentation.viewmodel.propertyNameToDeepLinkAttributeNameMap
import com.ey.androidutils.presentation.viewmodel.getDeepLinkUri
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.supply.Supply
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.supply.header.compact.SupplyHeaderCompactUiState
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import timber.log.Timber

class H2GWrapperViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val supplyInteractor: SupplyInteractor,
    private val profileInteractor: ProfileInteractor
) : HeraBaseViewModel(application) {

    private val _headerUiState = MutableLiveData<SupplyHeaderCompactUiState>()
    val headerUiState: LiveData<SupplyHeaderCompactUiState> = _headerUiState

    private val _attachParteInterna = MutableLiveData<H2GInnerFragmentViewModel.NavArgs>()
    val attachParteInterna: LiveData<H2GInnerFragmentViewModel.NavArgs> = _attachParteInterna

    private val navArgs: NavArgs by TypedArgsViewModelDelegate(this, savedStateHandle, "data") {
        // Tries each NavArgs class in turn, filling its first constructor from the saved state
        val navArgsClasses = if (NavArgs::class.isSealed) {
            NavArgs::class.sealedSubclasses
        } else {
            listOf(NavArgs::class)
        }
        Timber.d("NavArgs classes: $navArgsClasses\nDeeplink: ${savedStateHandle.getDeepLinkUri()}")
        // Returns the first candidate whose build succeeds; if every candidate yields null,
        // firstNotNullOf throws NoSuchElementException and reading navArgs fails.
        navArgsClasses.firstNotNullOf { navArgsClass ->
            runCatching {
                val constructor = navArgsClass.constructors.first()
                val paramNameMap = propertyNameToDeepLinkAttributeNameMap(navArgsClass)
                Timber.d(
                    "tryBuildNavArgsFromDeeplinkParams\nconstructor: $constructor" +
                        "\nconstructorParamNames to DeepLinkAttribute map: $paramNameMap"
                )
                // Every constructor parameter gets a value read from state, so a parameter is
                // required even if it has a default.
                constructor.callBy(constructor.parameters.associateWith { parameter ->
                    val key = paramNameMap[parameter.name ?: ""] ?: parameter.name!!
                    Timber.d(
                        "constructorParamName: ${parameter.name}\ndeeplinkAttrValue: $key" +
                            "\nSavedStateHandle keys: ${savedStateHandle.keys()}"
                    )
                    // A missing or null entry throws inside runCatching, so this candidate is
                    // logged and skipped.
                    val value = savedStateHandle.get<Any>(key)
                        ?: throw IllegalArgumentException("cannot find $key value for $parameter is null")
                    // Only Int, Double and String are accepted, with no conversion, so a Long
                    // stored for an Int parameter fails this candidate.
                    when (parameter.type.classifier) {
                        Int::class -> value as? Int
                            ?: throw IllegalArgumentException("$parameter is not valid, value is $value (expected type: Int)")
                        Double::class -> value as? Double
                            ?: throw IllegalArgumentException("$parameter is not valid, value is $value (expected type: Double)")
                        String::class -> value as? String
                            ?: throw IllegalArgumentException("$parameter is not valid, value is $value (expected type: String)")
                        else -> throw IllegalArgumentException("Unsupported type for parameter $parameter: ${parameter.type}")
                    }
                })
            }.onFailure {
                Timber.e("NavArgs creation fails cause: ${it.message}")
            }.onSuccess {
                Timber.d("NavArgs creation succeeded: $it")
            }.getOrNull()
        }
    }

    /**
     * Loading begins as soon as the view model is created, so the fragment only observes results.
     */
    init {
        getData()
    }

    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.H2G.Main)
    }

    @Parcelize
    data class NavArgs(
        val contractNumber: String
    ) : Parcelable

    private fun getData() = viewModelScope.launch {
        // The profile is fetched before the contract; if it fails, the contract call is skipped.
        runCatching {
            setIsLoading(true)
            val currentProfile = getCurrentProfileOrThrow()
            val contractDetail = getContractDetailOrThrow()
            onGetDataSuccess(contractDetail, currentProfile)
        }.also {
            setIsLoading(false)
        }.onFailure {
            onGetDataFailure(it)
        }
    }

    /**
     * getOrThrow turns a failed Result into an exception so the runCatching in getData handles it.
     */
    private suspend fun getContractDetailOrThrow() = supplyInteractor.getSupplyContractDetail(navArgs.contractNumber).getOrThrow()

    private suspend fun getCurrentProfileOrThrow() = profileInteractor.getCurrentProfile().getOrThrow()

    private fun onGetDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun emitHeaderUiState(supply: Supply, currentProfile: Profile) {
        _headerUiState.value = SupplyHeaderCompactUiState
            .buildFrom(resources, supply, currentProfile)
    }

    /**
     * The header is set before the inner fragment arguments, so observers see it first.
     */
    private fun onGetDataSuccess(contractDetail: Supply, currentProfile: Profile) {
        emitHeaderUiState(contractDetail, currentProfile)
        emitAttachParteInterna()
    }

    private fun emitAttachParteInterna() {
        // The inner fragment receives the same contract number this screen was opened with.
        _attachParteInterna.value = H2GInnerFragmentViewModel.NavArgs(navArgs.contractNumber)
    }
}
