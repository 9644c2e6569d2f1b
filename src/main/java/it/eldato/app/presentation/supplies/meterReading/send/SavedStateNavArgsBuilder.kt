/*
 * Builds `SupplyMeterReadingSendViewModel.NavArgs` by reflection from individual
 * `SavedStateHandle` entries. If the type is sealed, each direct subclass is tried in the order
 * reflection lists them; otherwise only the type itself is tried. For each candidate, every
 * constructor parameter is mapped to a saved-state key and its value is type-checked before the
 * constructor is called. The first candidate that builds wins; failures are only logged, and the
 * next candidate is tried. If none succeeds, it throws `NoSuchElementException`.
 */
package it.eldato.app.presentation.supplies.meterReading.send

import androidx.lifecycle.SavedStateHandle
import com.ey.androidutils.presentation.viewmodel.propertyNameToDeepLinkAttributeNameMap
import com.ey.androidutils.presentation.viewmodel.getDeepLinkUri
import timber.log.Timber
import kotlin.reflect.KParameter

/**
 * Costruisce i NavArgs di [MeterReadingSendMonoMeasurementViewModel] dai valori del SavedStateHandle,
 * provando in ordine ogni sottoclasse della gerarchia di NavArgs.
 */
class SavedStateNavArgsBuilder(private val savedStateHandle: SavedStateHandle) : () -> SupplyMeterReadingSendViewModel.NavArgs {

    override fun invoke(): SupplyMeterReadingSendViewModel.NavArgs {
        val classes = with(SupplyMeterReadingSendViewModel.NavArgs::class) {
            if (this.isSealed) this.sealedSubclasses else listOf(this)
        }
        val uri = savedStateHandle.getDeepLinkUri()
        Timber.d("NavArgs classes: $classes\nDeeplink: $uri")
        for (c in classes) {
            runCatching {
                // Only the first constructor that reflection reports is tried for each class.
                val constructor = c.constructors.first()
                val constructorParamNameToDeepLinkAttr = propertyNameToDeepLinkAttributeNameMap(c)
                Timber.d("tryBuildNavArgsFromDeeplinkParams\nconstructor: $constructor\nconstructorParamNames to DeepLinkAttribute map: $constructorParamNameToDeepLinkAttr")

                // Every parameter needs a value, including ones with defaults, because each is
                // passed to `callBy`. A missing key or a null value throws inside `runCatching`,
                // which moves the loop on to the next class.
                val parameters = constructor.parameters.associateWith { parameter: KParameter ->
                    val constructorParamName = parameter.name ?: ""

                    // The deep-link attribute name is used when one is mapped; otherwise the key
                    // is the parameter name itself.
                    val deeplinkAttrValue = constructorParamNameToDeepLinkAttr[constructorParamName]
                        ?: parameter.name!!
                    Timber.d("constructorParamName: ${parameter.name}\ndeeplinkAttrValue: $deeplinkAttrValue\nSavedStateHandle keys: ${savedStateHandle.keys()}")
                    val value = savedStateHandle.get<Any?>(deeplinkAttrValue)?:
                        throw IllegalArgumentException("cannot find $deeplinkAttrValue value for $parameter is null")

                    // Values must already have the exact type, with no conversion. A String
                    // parameter accepts "123". An Int parameter stored as the String "5", or as a
                    // Long, fails.
                    when(parameter.type.classifier) {
                        String::class -> value as? String
                            ?: throw IllegalArgumentException("$parameter is not valid, value is $value (expected type: String)")
                        Int::class-> value as? Int
                            ?: throw IllegalArgumentException("$parameter is not valid, value is $value (expected type: Int)")
                        Double::class-> value as? Double
                            ?: throw IllegalArgumentException("$parameter is not valid, value is $value (expected type: Double)")
                        else -> throw IllegalArgumentException("Unsupported type for parameter $parameter: ${parameter.type}")
                    }
                }

                constructor.callBy(parameters)
            }.onFailure {
                Timber.e("NavArgs creation fails cause: ${it.message}")
            }.onSuccess {
                Timber.d("NavArgs creation succeeded: $it")
            }.getOrNull()?.also { return it }
        }
        // Reached only when every candidate class failed or there was none.
        throw NoSuchElementException("No element of the collection was transformed to a non-null value.")
    }
}
