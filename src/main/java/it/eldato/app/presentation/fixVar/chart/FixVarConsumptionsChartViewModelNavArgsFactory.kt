/*
 * Builds the view model's NavArgs by reflection from values held in a SavedStateHandle. It tries
 * NavArgs itself or, if sealed, each subclass, calling the first constructor. Each argument is
 * looked up under the parameter's deep-link attribute name, or the plain parameter name when
 * unmapped. Only Int, Double and String parameters are accepted. Any failure turns that candidate
 * into null, and the first candidate that builds is returned.
 */
package it.eldato.app.presentation.fixVar.chart

import androidx.lifecycle.SavedStateHandle
import com.ey.androidutils.presentation.viewmodel.propertyNameToDeepLinkAttributeNameMap
import com.ey.androidutils.presentation.viewmodel.getDeepLinkUri
import timber.log.Timber

internal class FixVarConsumptionsChartViewModelNavArgsFactory(
    private val savedStateHandle: SavedStateHandle,
) : () -> FixVarConsumptionsChartViewModel.NavArgs {

    override fun invoke(): FixVarConsumptionsChartViewModel.NavArgs {
        // For a sealed NavArgs only its subclasses are tried. Otherwise the class itself is the
        // single candidate.
        val possibleClasses = FixVarConsumptionsChartViewModel.NavArgs::class.let {
            if (it.isSealed) it.sealedSubclasses else listOf(it)
        }
        val deeplinkUri = savedStateHandle.getDeepLinkUri()
        Timber.d("NavArgs classes: $possibleClasses\nDeeplink: $deeplinkUri")
        // Every exception inside runCatching is logged and becomes null, so the next candidate is
        // tried. If none succeed, firstNotNullOf throws NoSuchElementException.
        return possibleClasses.firstNotNullOf {
            runCatching {
                val constructor = it.constructors.first()
                val constructorParamNamesToDeeplinkAttributeMap =
                    propertyNameToDeepLinkAttributeNameMap(it)
                Timber.d(
                    "tryBuildNavArgsFromDeeplinkParams" +
                        "\nconstructor: $constructor" +
                        "\nconstructorParamNames to DeepLinkAttribute map: $constructorParamNamesToDeeplinkAttributeMap",
                )
                val params = constructor.parameters.associate {
                    val constructorParamName = it.name ?: ""

                    // Example: a parameter named id with no map entry is read from the key id.
                    val deeplinkAttrValue =
                        constructorParamNamesToDeeplinkAttributeMap[constructorParamName]
                            ?: it.name!!
                    Timber.d(
                        "constructorParamName: ${it.name}" +
                            "\ndeeplinkAttrValue: $deeplinkAttrValue" +
                            "\nSavedStateHandle keys: ${savedStateHandle.keys()}",
                    )
                    // A missing or null value rejects the candidate, even for a nullable
                    // constructor parameter.
                    val attrValue: Any =
                        savedStateHandle.get<Any>(deeplinkAttrValue)
                            ?: throw IllegalArgumentException("cannot find $deeplinkAttrValue value for $it is null")
                    // Values are not converted. A String "3" stored for an Int parameter fails the
                    // as? cast, and requireNotNull rejects it.
                    val constructorParam: Any = when (it.type.classifier) {
                        Int::class -> requireNotNull(
                            attrValue as? Int,
                        ) { "$it is not valid, value is $attrValue (expected type: ${Int::class.simpleName})" }

                        Double::class -> requireNotNull(
                            attrValue as? Double,
                        ) { "$it is not valid, value is $attrValue (expected type: ${Double::class.simpleName})" }

                        String::class -> requireNotNull(
                            attrValue as? String,
                        ) { "$it is not valid, value is $attrValue (expected type: ${String::class.simpleName})" }

                        else -> {
                            throw IllegalArgumentException("Unsupported type for parameter $it: ${it.type}")
                        }
                    }
                    it to constructorParam
                }
                // Every parameter is passed explicitly, so constructor default values are never
                // used.
                constructor.callBy(params)
            }.onFailure { e ->
                Timber.e("NavArgs creation fails cause: ${e.message}")
            }.onSuccess {
                Timber.d("NavArgs creation succeeded: $it")
            }.getOrNull()
        }
    }
}
