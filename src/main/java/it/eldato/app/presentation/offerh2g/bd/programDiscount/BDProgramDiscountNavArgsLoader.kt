/*
 * Builds the screen's NavArgs by reflection from values held in a SavedStateHandle. invoke chooses
 * the candidate classes. tryBuildNavArgsFromDeeplinkParams calls a constructor for one candidate,
 * and readParameterValue fetches and type-checks each argument. The first candidate that builds
 * without throwing is returned.
 */
package it.eldato.app.presentation.offerh2g.bd.programDiscount

import androidx.lifecycle.SavedStateHandle

import com.ey.androidutils.presentation.viewmodel.propertyNameToDeepLinkAttributeNameMap
import com.ey.androidutils.presentation.viewmodel.getDeepLinkUri

import kotlin.Result
import kotlin.reflect.KClass
import kotlin.reflect.KParameter

import timber.log.Timber

internal class BDProgramDiscountNavArgsLoader(private val handle: SavedStateHandle) :
    () -> BDProgramDiscountViewModel.NavArgs {
    override fun invoke(): BDProgramDiscountViewModel.NavArgs {
        // A sealed NavArgs is tried through its direct subclasses in declaration order. The
        // NavArgs data class shown here is not sealed, so it is the single candidate.
        return if (BDProgramDiscountViewModel.NavArgs::class.isSealed) {
            BDProgramDiscountViewModel.NavArgs::class.sealedSubclasses
        } else {
            listOf(BDProgramDiscountViewModel.NavArgs::class)
        }.run {
            Timber.d("NavArgs classes: $this\nDeeplink: ${handle.getDeepLinkUri()}")
            // firstNotNullOf stops at the first class whose build succeeds. A failed build becomes
            // null through getOrNull, and if every candidate fails, firstNotNullOf throws
            // NoSuchElementException.
            firstNotNullOf {
                val result: Result<BDProgramDiscountViewModel.NavArgs> =
                    runCatching { tryBuildNavArgsFromDeeplinkParams(it, handle) as BDProgramDiscountViewModel.NavArgs }

                result.apply {
                    exceptionOrNull()?.let { Timber.e("NavArgs creation fails cause: ${it.message}") }
                    if (isSuccess) Timber.d("NavArgs creation succeeded: $this")
                }.getOrNull()
            }
        }
    }

    // Calls the first constructor, reading each parameter from the SavedStateHandle
    // under its deep link attribute name, or under the parameter name if none is mapped
    private fun tryBuildNavArgsFromDeeplinkParams(kClass: KClass<*>, handle: SavedStateHandle): Any {
        val constructor = kClass.constructors.first()
        val paramNameToAttribute = propertyNameToDeepLinkAttributeNameMap(kClass)
        Timber.d("tryBuildNavArgsFromDeeplinkParams\nconstructor: $constructor\nconstructorParamNames to DeepLinkAttribute map: $paramNameToAttribute")
        // Every constructor parameter is given a value, so callBy never uses a constructor
        // default: an optional parameter that is absent from the handle still makes the build
        // fail.
        val args = constructor.parameters.associateWith { parameter -> readParameterValue(parameter, paramNameToAttribute, handle) }
        return constructor.callBy(args)
    }

    private fun readParameterValue(
        parameter: KParameter,
        paramNameToAttribute: Map<String, String>,
        handle: SavedStateHandle
    ): Any {
        val key = paramNameToAttribute[parameter.name ?: ""] ?: parameter.name!!
        Timber.d("constructorParamName: ${parameter.name}\ndeeplinkAttrValue: $key\nSavedStateHandle keys: ${handle.keys()}")
        // A missing or null entry throws, and runCatching in invoke turns that into a failed
        // candidate rather than a crash.
        val value = handle.get<Any>(key)
            ?: throw IllegalArgumentException("cannot find $key value for $parameter is null")
        // Values are cast, not converted: a stored String "5" for an Int parameter throws. Any
        // parameter type other than Int, Double or String is rejected outright.
        return when (parameter.type.classifier) {
            Int::class -> value as? Int
                ?: throw IllegalArgumentException("$parameter is not valid, value is $value (expected type: Int)")
            Double::class -> value as? Double
                ?: throw IllegalArgumentException("$parameter is not valid, value is $value (expected type: Double)")
            String::class -> value as? String
                ?: throw IllegalArgumentException("$parameter is not valid, value is $value (expected type: String)")
            else -> throw IllegalArgumentException("Unsupported type for parameter $parameter: ${parameter.type}")
        }
    }
}
