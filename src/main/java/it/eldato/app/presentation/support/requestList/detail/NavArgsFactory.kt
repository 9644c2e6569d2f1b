/*
 * Builds the booking detail NavArgs from the SavedStateHandle by reflection. It takes the sealed
 * subclasses of NavArgs, or NavArgs itself when it is not sealed, and tries to call each one's
 * constructor. Every constructor parameter is filled from the handle, looked up under its deep
 * link attribute name or else its own name. The first class that builds without error is returned,
 * and each failure is logged and skipped.
 */
package it.eldato.app.presentation.support.requestList.detail

import androidx.lifecycle.SavedStateHandle
import com.ey.androidutils.presentation.viewmodel.propertyNameToDeepLinkAttributeNameMap
import com.ey.androidutils.presentation.viewmodel.getDeepLinkUri
import kotlin.reflect.KClass
import timber.log.Timber

/**
 * Builds the NavArgs by matching each constructor parameter with a SavedStateHandle entry,
 * named after its deep link attribute when one is mapped.
 */
class NavArgsFactory(
    private val savedStateHandle: SavedStateHandle
) : () -> SupportBookingDetailViewModel.NavArgs {

    override operator fun invoke(): SupportBookingDetailViewModel.NavArgs {
        // NavArgs as declared here is a plain data class, so this list holds only NavArgs itself.
        val constructors: List<KClass<*>> =
            if (SupportBookingDetailViewModel.NavArgs::class.isSealed) {
                SupportBookingDetailViewModel.NavArgs::class.sealedSubclasses
            } else {
                listOf(SupportBookingDetailViewModel.NavArgs::class)
            }
        Timber.d("NavArgs classes: $constructors\nDeeplink: ${savedStateHandle.getDeepLinkUri()}")
        // Each failed class yields null, so the next one is tried; if every class fails,
        // firstNotNullOf throws NoSuchElementException instead of returning null.
        return constructors.firstNotNullOf {
            val result: Result<Any> = runCatching {
                // Only the first constructor in the reflected list is tried for each class.
                val constructor = it.constructors.first()
                val constructorParamNameToDeeplinkAttributeMap = propertyNameToDeepLinkAttributeNameMap(it)
                Timber.d("tryBuildNavArgsFromDeeplinkParams\nconstructor: $constructor\nconstructorParamNames to DeepLinkAttribute map: $constructorParamNameToDeeplinkAttributeMap")
                // callBy is given a value for every parameter, so default values are never used.
                // For example, bookingId is looked up under its mapped attribute name, or else
                // under "bookingId"; a stored String "42" builds NavArgs("42"), while a stored Int
                // 42 throws.
                constructor.callBy(
                    constructor.parameters.associateWith { cp ->
                        val deeplinkAttrName = constructorParamNameToDeeplinkAttributeMap[cp.name ?: ""]
                            ?: cp.name!!
                        Timber.d("constructorParamName: ${cp.name}\ndeeplinkAttrValue: $deeplinkAttrName\nSavedStateHandle keys: ${savedStateHandle.keys()}")
                        // A missing or null entry reaches the elvis throw, so every parameter is
                        // required. Only Int, Double and String parameters are accepted, and
                        // values are never converted: a String "5" for an Int parameter fails.
                        savedStateHandle.get<Any?>(deeplinkAttrName)?.let { attrValue ->
                            when (cp.type.classifier) {
                                Int::class -> attrValue as? Int
                                    ?: throw IllegalArgumentException("$cp is not valid, value is $attrValue (expected type: Int)")
                                Double::class -> attrValue as? Double
                                    ?: throw IllegalArgumentException("$cp is not valid, value is $attrValue (expected type: Double)")
                                String::class -> attrValue as? String
                                    ?: throw IllegalArgumentException("$cp is not valid, value is $attrValue (expected type: String)")
                                else -> throw IllegalArgumentException("Unsupported type for parameter $cp: ${cp.type}")
                            }
                        } ?: throw IllegalArgumentException("cannot find $deeplinkAttrName value for $cp is null")
                    }
                )
            }
            // The failure is only logged here; getOrNull below turns it into null for
            // firstNotNullOf.
            result.onFailure { throwable ->
                Timber.e("NavArgs creation fails cause: ${throwable.message}")
            }
            result.onSuccess {
                Timber.d("NavArgs creation succeeded: $it")
            }.getOrNull()
        } as SupportBookingDetailViewModel.NavArgs
    }
}
