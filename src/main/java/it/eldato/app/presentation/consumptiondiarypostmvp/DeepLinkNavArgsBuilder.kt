/*
 * Builds ConsumptionDiaryPostMvpViewModel.NavArgs by reflection from deep link values held in a
 * SavedStateHandle. invoke takes the sealed subclasses of NavArgs, or NavArgs itself when it is
 * not sealed, and tries each one in the order sealedSubclasses lists them. It returns the first
 * one that builds. Each failure is logged and skipped, and if no candidate builds, firstNotNullOf
 * throws NoSuchElementException.
 */
package it.eldato.app.presentation.consumptiondiarypostmvp

import androidx.lifecycle.SavedStateHandle
import com.ey.androidutils.presentation.viewmodel.propertyNameToDeepLinkAttributeNameMap
import com.ey.androidutils.presentation.viewmodel.getDeepLinkUri
import kotlin.reflect.KClass
import timber.log.Timber

class DeepLinkNavArgsBuilder(
    private val savedStateHandle: SavedStateHandle
) : () -> ConsumptionDiaryPostMvpViewModel.NavArgs {
    override fun invoke() : ConsumptionDiaryPostMvpViewModel.NavArgs {
        val navArgsClass = ConsumptionDiaryPostMvpViewModel.NavArgs::class
        val navArgsClasses = if (navArgsClass.isSealed) {
            navArgsClass.sealedSubclasses
        } else listOf(navArgsClass)
        val deepLinkUri = savedStateHandle.getDeepLinkUri()
        Timber.d("NavArgs classes: $navArgsClasses\nDeeplink: $deepLinkUri")
        return navArgsClasses.firstNotNullOf { clazz ->
            runCatching {
                tryBuildNavArgsFromDeeplinkParams(clazz, savedStateHandle)
            }.onFailure {
                Timber.e("NavArgs creation fails cause: ${it.message}")
            }.onSuccess {
                Timber.d("NavArgs creation succeeded: $it")
            }.getOrNull()
        }
    }

    /**
     * Calls the first constructor of [clazz], reading each argument from [savedStateHandle]
     * under its deep link attribute name (or the parameter name when none is mapped).
     * Only Int, Double and String parameters are supported.
     */
    private fun tryBuildNavArgsFromDeeplinkParams(
        clazz: KClass<out ConsumptionDiaryPostMvpViewModel.NavArgs>,
        savedStateHandle: SavedStateHandle
    ): ConsumptionDiaryPostMvpViewModel.NavArgs {
        val constructor = clazz.constructors.first()
        val deepLinkAttributes = propertyNameToDeepLinkAttributeNameMap(clazz)
        Timber.d(
            "tryBuildNavArgsFromDeeplinkParams\nconstructor: $constructor" +
                "\nconstructorParamNames to DeepLinkAttribute map: $deepLinkAttributes"
        )
        val args = constructor.parameters.associateWith { parameter ->
            val deepLinkAttr = deepLinkAttributes[parameter.name ?: ""] ?: parameter.name!!
            Timber.d(
                "constructorParamName: ${parameter.name}\ndeeplinkAttrValue: $deepLinkAttr" +
                    "\nSavedStateHandle keys: ${savedStateHandle.keys()}"
            )
            // Every constructor parameter is put into args, so parameters with default values
            // still need a non-null value in the handle, or this candidate fails.
            val value = requireNotNull(savedStateHandle.get<Any>(deepLinkAttr)) {
                "cannot find $deepLinkAttr value for $parameter is null"
            }
            // Values are checked, not converted. A String "5" stored for an Int parameter fails
            // the as? Int check and throws.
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
        // Any exception thrown by the constructor call is also caught by runCatching in invoke, so
        // the next candidate class is tried.
        return constructor.callBy(args)
    }

}
