/*
 * Builds MeterReadingDetailViewModel.NavArgs by reflection from values stored in a
 * SavedStateHandle. If NavArgs is sealed, each subclass is tried in turn; otherwise only NavArgs
 * itself is tried, and the first candidate that builds is used. For each constructor parameter,
 * the value is read under its deep link attribute name, or under the parameter name when no
 * attribute is mapped. The value is type-checked against Int, Double or String and then passed to
 * the constructor. A failed candidate is logged and skipped.
 */
package it.eldato.app.presentation.supplies.meterReading.detail

import androidx.lifecycle.SavedStateHandle
import com.ey.androidutils.presentation.viewmodel.propertyNameToDeepLinkAttributeNameMap
import com.ey.androidutils.presentation.viewmodel.getDeepLinkUri
import it.eldato.app.presentation.supplies.meterReading.detail.MeterReadingDetailViewModel.NavArgs
import kotlin.reflect.KClass
import timber.log.Timber

/**
 * Builds [NavArgs] from the [SavedStateHandle] entries, mapping each constructor
 * parameter to its deep link attribute name when one is declared.
 */
class NavArgsFromSavedState(
    private val savedStateHandle: SavedStateHandle
) : () -> MeterReadingDetailViewModel.NavArgs {

    override fun invoke(): MeterReadingDetailViewModel.NavArgs {
        // NavArgs is a data class, not sealed, so this yields a single-entry list.
        val classes = when (NavArgs::class.isSealed) {
            true -> NavArgs::class.sealedSubclasses.toList()
            false -> listOf(NavArgs::class)
        }
        Timber.d("NavArgs classes: $classes\nDeeplink: ${savedStateHandle.getDeepLinkUri()}")
        // If every candidate fails, firstNotNullOf throws NoSuchElementException.
        return classes.firstNotNullOf(::tryBuild)
    }

    private fun tryBuild(kc: KClass<out NavArgs>): NavArgs? {
        // Any exception during building becomes null here, which lets invoke move on to the next
        // candidate.
        return runCatching { kc.tryBuildNavArgs() }.also {
            it.exceptionOrNull()?.let { Timber.e("NavArgs creation fails cause: ${it.message}") }
            it.onSuccess { Timber.d("NavArgs creation succeeded: $it") }
        }.getOrNull()
    }

    private fun KClass<out NavArgs>.tryBuildNavArgs(): NavArgs {
        // Only the first constructor is used; its parameters define which saved state keys are
        // needed.
        val constructor = constructors.first()
        val paramNameToDeeplinkAttrMap = propertyNameToDeepLinkAttributeNameMap(this)
        Timber.d("tryBuildNavArgsFromDeeplinkParams\nconstructor: $constructor\nconstructorParamNames to DeepLinkAttribute map: $paramNameToDeeplinkAttrMap")
        val argsMap = constructor.parameters.associateWith { parameter ->
            val constructorParamName = parameter.name.orEmpty()
            val deeplinkAttrName = paramNameToDeeplinkAttrMap[constructorParamName] ?: parameter.name!!
            Timber.d("constructorParamName: ${parameter.name}\ndeeplinkAttrValue: $deeplinkAttrName\nSavedStateHandle keys: ${savedStateHandle.keys()}")
            // A missing key or a stored null throws IllegalArgumentException, which tryBuild turns
            // into a failed candidate.
            requireNotNull(
                savedStateHandle.get<Any?>(deeplinkAttrName)
            ) { "cannot find $deeplinkAttrName value for $parameter is null" }.let { attrValue ->
                when (parameter.type.classifier) {
                    Int::class -> requireNotNull(attrValue as? Int) { "$parameter is not valid, value is $attrValue (expected type: Int)" }
                    Double::class -> requireNotNull(attrValue as? Double) { "$parameter is not valid, value is $attrValue (expected type: Double)" }
                    String::class -> requireNotNull(attrValue as? String) { "$parameter is not valid, value is $attrValue (expected type: String)" }
                    else -> throw IllegalArgumentException("Unsupported type for parameter $parameter: ${parameter.type}")
                }
            }
        }
        // Every parameter is put in argsMap, so constructor defaults are never used.
        return constructor.callBy(argsMap)
    }
}
