/*
 * Runs the electricity meter reading form: it holds one input and one validator per band for
 * active energy, reactive energy and power. When the overridden success callback receives the last
 * electricity reading, it stores it, publishes a UI state built from it, and attaches a
 * lower-bound rule to each band that reading contains. actionSendMeterReading validates the form,
 * logs an analytics event and sends a payload that holds only the measurements present in the
 * stored reading. Until that callback has run there is no stored reading, no band has a rule, and
 * every measurement in the payload is null. The navigation arguments come from a delegate whose
 * fallback rebuilds them from deep link values in the SavedStateHandle.
 */
package it.eldato.app.presentation.supplies.meterReading.send

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.ey.androidutils.livedata.validator.LiveDataValidator
import com.ey.androidutils.livedata.validator.LiveDataValidatorResolver
import com.ey.androidutils.presentation.viewmodel.TypedArgsViewModelDelegate
import com.ey.androidutils.presentation.viewmodel.propertyNameToDeepLinkAttributeNameMap
import com.ey.androidutils.presentation.viewmodel.getDeepLinkUri
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.utils.datavalidator.CompareValidator
import it.eldato.app.R
import it.eldato.app.business.supplies.SupplyMetersInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplySelfReadingEvent
import it.eldato.app.entity.supply.meterreadings.LastMeterReading
import it.eldato.app.entity.supply.meterreadings.Measurement
import it.eldato.app.entity.supply.meterreadings.MeterReadingPayload
import it.eldato.app.presentation.supplies.meterReading.send.uistate.MeterReadingBoxSendElectricityUiState
import timber.log.Timber
import javax.inject.Inject

class MeterReadingSendElectricityViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    supplyMetersInteractor: SupplyMetersInteractor
) : BaseMeterReadingSendViewModel(application, supplyMetersInteractor) {

    /**
     * Null until onFetchLastMeterReadingSuccess runs; while it is null, all three payload builders
     * return null.
     */
    private var lastMeterReading: LastMeterReading.Electricity? = null

    // Form
    val activeEnergyBand1 = MutableLiveData<Double>()
    val activeEnergyBand2 = MutableLiveData<Double>()
    val activeEnergyBand3 = MutableLiveData<Double>()
    val reactiveEnergyBand1 = MutableLiveData<Double>()
    val reactiveEnergyBand2 = MutableLiveData<Double>()
    val reactiveEnergyBand3 = MutableLiveData<Double>()
    val powerBand1 = MutableLiveData<Double>()
    val powerBand2 = MutableLiveData<Double>()
    val powerBand3 = MutableLiveData<Double>()

    /**
     * Each validator wraps its own input and gets its lower-bound rule only in the setup methods
     * below; only validators appended to formValidator are checked on send.
     */
    val activeEnergyBand1Validator = LiveDataValidator(activeEnergyBand1)
    val activeEnergyBand2Validator = LiveDataValidator(activeEnergyBand2)
    val activeEnergyBand3Validator = LiveDataValidator(activeEnergyBand3)
    val reactiveEnergyBand1Validator = LiveDataValidator(reactiveEnergyBand1)
    val reactiveEnergyBand2Validator = LiveDataValidator(reactiveEnergyBand2)
    val reactiveEnergyBand3Validator = LiveDataValidator(reactiveEnergyBand3)
    val powerBand1Validator = LiveDataValidator(powerBand1)
    val powerBand2Validator = LiveDataValidator(powerBand2)
    val powerBand3Validator = LiveDataValidator(powerBand3)

    /**
     * Maps any CompareValidator failure to one fixed "insert a greater value" message; every other
     * validator supplies its own message.
     */
    private val formValidator = LiveDataValidatorResolver { _, dataValidator ->
        if (dataValidator is CompareValidator)
            getString(R.string.meter_reading_send_insert_value_greater_than_error)
        else
            dataValidator.resolveErrorMessage()
    }

    // State
    private val _uiState =
        MutableLiveData(MeterReadingBoxSendElectricityUiState.buildEmpty())
    val uiState: LiveData<MeterReadingBoxSendElectricityUiState> = _uiState

    override fun onFetchLastMeterReadingSuccess(lastMeterReading: LastMeterReading.Electricity) {
        // The reading is stored before the validators are set up, so the payload builders later
        // read the same reading whose band layout the rules were built for.
        this.lastMeterReading = lastMeterReading
        emitUiState(lastMeterReading)
        setupFormValidator(lastMeterReading)
    }

    override fun onFetchLastMeterReadingFailure(throwable: Throwable) {
        // On failure no reading is stored and no band rule is added, so the UI state stays empty.
        emitErrorMessage(throwable)
    }

    // Falls back to building the nav args from the deep link parameters stored in the SavedStateHandle
    override val navArgs: SupplyMeterReadingSendViewModel.NavArgs by TypedArgsViewModelDelegate(this, savedStateHandle, "data") {
        val navArgsClass = SupplyMeterReadingSendViewModel.NavArgs::class
        // A sealed NavArgs is tried through each of its sealed subclasses in turn; otherwise
        // NavArgs itself is the only candidate.
        val navArgsClasses = if (navArgsClass.isSealed) navArgsClass.sealedSubclasses else listOf(navArgsClass)
        Timber.d("NavArgs classes: $navArgsClasses\nDeeplink: ${savedStateHandle.getDeepLinkUri()}")
        navArgsClasses.firstNotNullOf { navArgsSubclass ->
            runCatching {
                // Only the first constructor of each candidate is tried.
                val constructor = navArgsSubclass.constructors.first()
                // Gives a deep link attribute name for constructor properties that have one; a
                // parameter absent from the map is looked up under its own name.
                val paramNameMap = propertyNameToDeepLinkAttributeNameMap(navArgsSubclass)
                Timber.d("tryBuildNavArgsFromDeeplinkParams\nconstructor: $constructor\nconstructorParamNames to DeepLinkAttribute map: $paramNameMap")
                val args = constructor.parameters.associateWith { parameter ->
                    val key = paramNameMap[parameter.name ?: ""] ?: parameter.name!!
                    Timber.d("constructorParamName: ${parameter.name}\ndeeplinkAttrValue: $key\nSavedStateHandle keys: ${savedStateHandle.keys()}")
                    // A missing key throws inside runCatching, so this candidate is logged as
                    // failed and skipped rather than crashing.
                    val value = savedStateHandle.get<Any>(key)
                        ?: throw IllegalArgumentException("cannot find $key value for $parameter is null")
                    // Values are cast, never converted: a saved String "12" for an Int parameter
                    // fails the as? cast and rejects the candidate; Int, Double and String are the
                    // only accepted parameter types.
                    when (parameter.type.classifier) {
                        Int::class -> value as? Int
                            ?: throw IllegalArgumentException("$parameter is not valid, value is $value (expected type: Int)")
                        Double::class -> value as? Double
                            ?: throw IllegalArgumentException("$parameter is not valid, value is $value (expected type: Double)")
                        String::class -> value as? String
                            ?: throw IllegalArgumentException("$parameter is not valid, value is $value (expected type: String)")
                        else -> throw IllegalArgumentException("Unsupported type for parameter $parameter: ${parameter.type}")
                    }
                }
                // Every constructor parameter has an entry in args, so no default parameter value
                // is ever used.
                constructor.callBy(args)
            }
                .onFailure { Timber.e("NavArgs creation fails cause: ${it.message}") }
                .onSuccess { Timber.d("NavArgs creation succeeded: $it") }
                .getOrNull()
        }
    }

    fun actionSendMeterReading() {
        // An invalid form stops here, before anything is tracked or sent.
        if (!formValidator.validate())
            return

        // The event is tracked before the send call, so it is logged whatever the send outcome.
        trackSendMeterReadings()
        // Measurements not applicable to this supply are passed as null by the builders below.
        actionSendMeterReading(
            MeterReadingPayload.Electricity(
                contractNumber = navArgs.contractNumber,
                activeEnergy = buildMeterReadingPayloadForActiveEnergyIfNeeded(),
                reactiveEnergy = buildMeterReadingPayloadForReactiveEnergyIfNeeded(),
                power = buildMeterReadingPayloadForPowerIfNeeded()
            )
        )
    }

    private fun emitUiState(lastMeterReading: LastMeterReading.Electricity) {
        // resources is supplied by the base class; the state is rebuilt wholly from the reading,
        // not merged with the previous one.
        _uiState.value =
            MeterReadingBoxSendElectricityUiState.buildFrom(resources, lastMeterReading)
    }

    private fun setupFormValidator(lastMeterReading: LastMeterReading.Electricity) {
        // Only measurements present in the last reading get rules; an absent one keeps its inputs
        // unvalidated and is left out of the payload.
        lastMeterReading.activeEnergyReading?.let { setupFormValidatorForActiveEnergyReading(it) }
        lastMeterReading.reactiveEnergyReading?.let { setupFormValidatorForReactiveEnergyReading(it) }
        lastMeterReading.powerEnergyReading?.let { setupFormValidatorForPowerEnergyReading(it) }
    }

    private fun setupFormValidatorForPowerEnergyReading(lastPowerEnergyReading: Measurement) {
        // The bands validated follow the last reading's shape: MonoBand uses only the band 1
        // input, TrialBand all three.
        when (lastPowerEnergyReading) {
            is Measurement.MonoBand -> {
                // The lambda reads the bound from the captured reading, so each input is compared
                // with the matching band of the last reading.
                powerBand1Validator.addValidator(MeterReadingPayload.buildValueGreatOrEqualThanValidator { lastPowerEnergyReading.band.value })
                formValidator.appendValidators(
                    powerBand1Validator
                )
            }
            is Measurement.TrialBand -> {
                powerBand1Validator.addValidator(MeterReadingPayload.buildValueGreatOrEqualThanValidator { lastPowerEnergyReading.band1.value })
                powerBand2Validator.addValidator(MeterReadingPayload.buildValueGreatOrEqualThanValidator { lastPowerEnergyReading.band2.value })
                powerBand3Validator.addValidator(MeterReadingPayload.buildValueGreatOrEqualThanValidator { lastPowerEnergyReading.band3.value })
                formValidator.appendValidators(
                    powerBand1Validator,
                    powerBand2Validator,
                    powerBand3Validator
                )
            }
        }
    }

    private fun setupFormValidatorForReactiveEnergyReading(lastReactiveEnergyReading: Measurement) {
        // Same band layout as for power: MonoBand checks reactive band 1 only, TrialBand checks
        // all three.
        when (lastReactiveEnergyReading) {
            is Measurement.MonoBand -> {
                reactiveEnergyBand1Validator.addValidator(MeterReadingPayload.buildValueGreatOrEqualThanValidator { lastReactiveEnergyReading.band.value })
                formValidator.appendValidators(
                    reactiveEnergyBand1Validator
                )
            }
            is Measurement.TrialBand -> {
                reactiveEnergyBand1Validator.addValidator(MeterReadingPayload.buildValueGreatOrEqualThanValidator { lastReactiveEnergyReading.band1.value })
                reactiveEnergyBand2Validator.addValidator(MeterReadingPayload.buildValueGreatOrEqualThanValidator { lastReactiveEnergyReading.band2.value })
                reactiveEnergyBand3Validator.addValidator(MeterReadingPayload.buildValueGreatOrEqualThanValidator { lastReactiveEnergyReading.band3.value })
                formValidator.appendValidators(
                    reactiveEnergyBand1Validator,
                    reactiveEnergyBand2Validator,
                    reactiveEnergyBand3Validator
                )
            }
        }
    }

    private fun setupFormValidatorForActiveEnergyReading(lastActiveEnergyReading: Measurement) {
        // Same band layout as for power: MonoBand checks active band 1 only, TrialBand checks all
        // three.
        when (lastActiveEnergyReading) {
            is Measurement.MonoBand -> {
                activeEnergyBand1Validator.addValidator(MeterReadingPayload.buildValueGreatOrEqualThanValidator { lastActiveEnergyReading.band.value })
                formValidator.appendValidators(
                    activeEnergyBand1Validator
                )
            }
            is Measurement.TrialBand -> {
                activeEnergyBand1Validator.addValidator(MeterReadingPayload.buildValueGreatOrEqualThanValidator { lastActiveEnergyReading.band1.value })
                activeEnergyBand2Validator.addValidator(MeterReadingPayload.buildValueGreatOrEqualThanValidator { lastActiveEnergyReading.band2.value })
                activeEnergyBand3Validator.addValidator(MeterReadingPayload.buildValueGreatOrEqualThanValidator { lastActiveEnergyReading.band3.value })
                formValidator.appendValidators(
                    activeEnergyBand1Validator,
                    activeEnergyBand2Validator,
                    activeEnergyBand3Validator
                )
            }
        }
    }

    private fun buildMeterReadingPayloadForActiveEnergyIfNeeded(): MeterReadingPayload.Electricity.Measurement? {
        // Each `?: return null` leaves the whole function, not just the expression, so a missing
        // band drops the whole active measurement. Example: TrialBand with inputs 10.0, null, 5.0
        // returns null.
        lastMeterReading?.let { lastMeterReading ->
            lastMeterReading.activeEnergyReading?.let {
                when (it) {
                    is Measurement.MonoBand -> {
                        // A single-band reading is sent from the band 1 input only, even if other
                        // inputs hold values.
                        return MeterReadingPayload.Electricity.Measurement.Mono(
                            activeEnergyBand1.value
                                ?: return null
                        )
                    }
                    is Measurement.TrialBand -> return MeterReadingPayload.Electricity.Measurement.Trial(
                        activeEnergyBand1.value ?: return null,
                        activeEnergyBand2.value ?: return null,
                        activeEnergyBand3.value ?: return null
                    )
                }
            }
        }
        // Reached when no reading is stored or the reading has no active energy measurement.
        return null
    }

    private fun buildMeterReadingPayloadForReactiveEnergyIfNeeded(): MeterReadingPayload.Electricity.Measurement? {
        // Mirrors the active energy builder for the reactive inputs: any empty required band gives
        // null.
        lastMeterReading?.let { lastMeterReading ->
            lastMeterReading.reactiveEnergyReading?.let {
                when (it) {
                    is Measurement.MonoBand -> {
                        return MeterReadingPayload.Electricity.Measurement.Mono(
                            reactiveEnergyBand1.value
                                ?: return null
                        )
                    }
                    is Measurement.TrialBand -> return MeterReadingPayload.Electricity.Measurement.Trial(
                        reactiveEnergyBand1.value ?: return null,
                        reactiveEnergyBand2.value ?: return null,
                        reactiveEnergyBand3.value ?: return null
                    )
                }
            }
        }
        // Reached when no reading is stored or it has no reactive energy measurement.
        return null
    }

    private fun buildMeterReadingPayloadForPowerIfNeeded(): MeterReadingPayload.Electricity.Measurement? {
        // Mirrors the active energy builder for the power inputs: any empty required band gives
        // null.
        lastMeterReading?.let { lastMeterReading ->
            lastMeterReading.powerEnergyReading?.let {
                when (it) {
                    is Measurement.MonoBand -> {
                        return MeterReadingPayload.Electricity.Measurement.Mono(
                            powerBand1.value
                                ?: return null
                        )
                    }
                    is Measurement.TrialBand -> return MeterReadingPayload.Electricity.Measurement.Trial(

                        powerBand1.value ?: return null,
                        powerBand2.value ?: return null,
                        powerBand3.value ?: return null
                    )
                }
            }
        }
        // Reached when no reading is stored or it has no power measurement.
        return null
    }

    private fun trackSendMeterReadings() {
        // Only the three active energy inputs are tracked, as strings; an empty input is sent as
        // null, and values are taken as entered, before any payload is built.
        trackEvent(
            event = AnalyticsSupplySelfReadingEvent.SendSelfReading(
                activeEnergyBand1.value?.toString(),
                activeEnergyBand2.value?.toString(),
                activeEnergyBand3.value?.toString(),
            )
        )
    }
}
