/*
 * Loads consumption data for one contract and date range and exposes it as UI state. On
 * construction the view model builds its navigation arguments by reflection from deep link values
 * held in the saved state. It then immediately launches a fetch with them. The interactor's result
 * becomes a DDCConsumptionUiState published on consumptionData, and any failure is routed to
 * emitErrorMessage. NavArgs can also travel as a Parcelable, writing and reading its three fields
 * in a fixed order.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.presentation.viewmodel.TypedArgsViewModelDelegate
import com.ey.androidutils.presentation.viewmodel.propertyNameToDeepLinkAttributeNameMap
import com.ey.androidutils.presentation.viewmodel.getDeepLinkUri
import it.eldato.app.business.ddc.ConsumptionDiaryInteractor
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.ui.consumptiondiarypostmvp.you.uiState.DDCConsumptionUiState
import java.time.LocalDate
import javax.inject.Inject
import kotlin.reflect.KClass
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class DiaryConsumptionComparisonViewModel @Inject constructor(
    val appContext: Application,
    savedStateHandle: SavedStateHandle,
    private val interactor: ConsumptionDiaryInteractor
) : HeraBaseViewModel(appContext) {

    private val _consumptionsData = MutableLiveData<DDCConsumptionUiState?>()
    val consumptionData: LiveData<DDCConsumptionUiState?> = _consumptionsData
    /**
     * Tries each candidate class in turn and returns the first one that builds successfully; here
     * that is only NavArgs itself, since it is not sealed. firstNotNullOf throws
     * NoSuchElementException if every attempt fails.
     */
    private val navArgsFunction = {
        val navArgsClasses =
            if (NavArgs::class.isSealed) NavArgs::class.sealedSubclasses else listOf(NavArgs::class)
        val deeplink = savedStateHandle.getDeepLinkUri()
        Timber.d(
            "NavArgs classes: $navArgsClasses\n" +
                    "Deeplink: $deeplink"
        )

        navArgsClasses.firstNotNullOf { kClass ->
            kClass.tryBuildNavArgsFromDeeplinkParams(savedStateHandle)
                .onFailure { Timber.e("NavArgs creation fails cause: ${it.message}") }
                .onSuccess { Timber.d("NavArgs creation succeeded: $it") }
                .getOrNull()
        } as NavArgs
    }

    private val navArgsDelegate =
        TypedArgsViewModelDelegate(this, savedStateHandle, "data", navArgsFunction)
    private val navArgs by navArgsDelegate

    /**
     * Runs after navArgsDelegate is initialised because property initialisers above execute in
     * declaration order; moving this block above them would read an uninitialised delegate.
     */
    init {
        fetchConsumptions(navArgs)
    }

    /**
     * Returns the launched Job so callers can wait on or cancel a reload. getOrThrow turns a
     * failed interactor result into an exception, so the single getOrElse handles that case as
     * well as errors from building the UI state.
     */
    fun fetchConsumptions(navArgs: NavArgs): Job = viewModelScope.launch {
        runCatching {
            interactor.getConsumptions(
                contractId = navArgs.contractId,
                startDate = navArgs.startDate,
                endDate = navArgs.endDate,
            ).getOrThrow().let {
                DDCConsumptionUiState.build(appContext, it)
            }.let {
                _consumptionsData.value = it
            }
        }.getOrElse(::emitErrorMessage)

    }

    data class NavArgs(
        val contractId: String,
        val startDate: LocalDate?,
        val endDate: LocalDate?,
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * The order of writes must match the reads in Creator.createFromParcel; the dates go
         * through writeSerializable and may be null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(contractId)
            dest.writeSerializable(startDate)
            dest.writeSerializable(endDate)
        }

        class Creator : Parcelable.Creator<NavArgs> {

            /**
             * Reads the fields in the order writeToParcel wrote them; a null contractId fails the
             * !! with a NullPointerException.
             */
            override fun createFromParcel(parcel: Parcel) =
                NavArgs(
                    parcel.readString()!!,
                    parcel.readSerializable() as LocalDate?,
                    parcel.readSerializable() as LocalDate?,
                )

            override fun newArray(size: Int) = arrayOfNulls<NavArgs?>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NavArgs> = Creator()
        }
    }
}

/**
 * Builds an instance of this class by calling its first constructor, taking each parameter's value
 * from the saved state under its deep link attribute name (or the parameter name when none is mapped).
 */
private fun KClass<*>.tryBuildNavArgsFromDeeplinkParams(savedStateHandle: SavedStateHandle) = runCatching {
    // Uses the first constructor that Kotlin reflection reports; its parameter names must line up
    // with the saved-state keys or their mapped attributes.
    val constructor = constructors.first()
    val paramNameMap = propertyNameToDeepLinkAttributeNameMap(this)
    Timber.d(
        "tryBuildNavArgsFromDeeplinkParams\nconstructor: $constructor" +
                "\nconstructorParamNames to DeepLinkAttribute map: $paramNameMap"
    )
    // Keys the arguments by KParameter, as callBy expects. For a parameter contractId with no
    // mapped attribute, the key read is contractId. A stored "123" passes the String check and is
    // kept, while a missing value or an Int stored there fails the whole build.
    val args = constructor.parameters.associateWith { parameter ->
        val deeplinkAttr = paramNameMap[parameter.name ?: ""] ?: parameter.name!!
        Timber.d(
            "constructorParamName: ${parameter.name}\ndeeplinkAttrValue: $deeplinkAttr" +
                    "\nSavedStateHandle keys: ${savedStateHandle.keys()}"
        )
        val value = requireNotNull(savedStateHandle.get<Any>(deeplinkAttr)) {
            "cannot find $deeplinkAttr value for $parameter is null"
        }
        // Only Int, Double and String are accepted and any other classifier throws; runCatching
        // turns every such exception into a failed Result.
        when (parameter.type.classifier) {
            Int::class -> requireNotNull(value as? Int) {
                "$parameter is not valid, value is $value (expected type: Int)"
            }
            Double::class -> requireNotNull(value as? Double) {
                "$parameter is not valid, value is $value (expected type: Double)"
            }
            String::class -> requireNotNull(value as? String) {
                "$parameter is not valid, value is $value (expected type: String)"
            }
            else -> throw IllegalArgumentException("Unsupported type for parameter $parameter: ${parameter.type}")
        }
    }
    constructor.callBy(args)
}
