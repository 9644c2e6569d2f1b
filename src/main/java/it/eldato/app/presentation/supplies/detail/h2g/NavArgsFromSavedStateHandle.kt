/*
 * Turns values stored in a SavedStateHandle, such as deep-link arguments, into a NavArgs instance
 * by reflection. Invoking it lists the candidate classes and tries each one's first constructor.
 * For every parameter it maps the name to a deep-link attribute, reads and type-checks the stored
 * value, then calls the constructor. A candidate that fails is logged and the next one is tried.
 */
package it.eldato.app.presentation.supplies.detail.h2g

import androidx.lifecycle.SavedStateHandle
import com.ey.androidutils.presentation.viewmodel.propertyNameToDeepLinkAttributeNameMap
import com.ey.androidutils.presentation.viewmodel.getDeepLinkUri
import timber.log.Timber

// Builds the first NavArgs candidate whose constructor parameters can all be read from the SavedStateHandle
class NavArgsFromSavedStateHandle(
    private val savedStateHandle: SavedStateHandle,
) : () -> H2GInnerFragmentViewModel.NavArgs {

    override fun invoke(): H2GInnerFragmentViewModel.NavArgs {
        val navArgsClass = H2GInnerFragmentViewModel.NavArgs::class
        // When NavArgs is sealed, each of its sealed subclasses is a candidate; otherwise NavArgs
        // itself is the only candidate.
        val sealedSubclasses = when (navArgsClass.isSealed) {
            true -> navArgsClass.sealedSubclasses
            false -> listOf(navArgsClass)
        }
        Timber.d("NavArgs classes: $sealedSubclasses\nDeeplink: ${savedStateHandle.getDeepLinkUri()}")

        // firstNotNullOf returns the first candidate that builds, and throws
        // NoSuchElementException when every candidate fails.
        return sealedSubclasses.firstNotNullOf { deepLinkCandidateNavArgs ->
            deepLinkCandidateNavArgs.runCatching {
                // Only the first constructor that reflection reports is tried, so other
                // constructors are never considered.
                constructors.first().run {

                    val constructorParamNames =
                        propertyNameToDeepLinkAttributeNameMap(kClass = deepLinkCandidateNavArgs)
                    Timber.d("tryBuildNavArgsFromDeeplinkParams\nconstructor: $this\nconstructorParamNames to DeepLinkAttribute map: $constructorParamNames")

                    val args = parameters.associate { param ->
                        val deeplinkAttrValue =
                            constructorParamNames[param.name.orEmpty()] ?: param.name!!
                        Timber.d("constructorParamName: ${param.name}\ndeeplinkAttrValue: $deeplinkAttrValue\nSavedStateHandle keys: ${savedStateHandle.keys()}")
                        // A missing or null value throws, which makes this candidate fail.
                        val value = savedStateHandle.get<Any?>(deeplinkAttrValue)
                            ?: throw IllegalArgumentException("cannot find $deeplinkAttrValue value for $param is null")
                        // Only Int, Double and String parameters are accepted, with no conversion.
                        // A String "5" stored for an Int parameter makes the candidate fail.
                        param to when (param.type.classifier) {
                            Int::class -> {
                                value as? Int ?: throw IllegalArgumentException("$param is not valid, value is $value (expected type: Int)")
                            }
                            Double::class -> {
                                value as? Double ?: throw IllegalArgumentException("$param is not valid, value is $value (expected type: Double)")
                            }
                            String::class -> {
                                value as? String ?: throw IllegalArgumentException("$param is not valid, value is $value (expected type: String)")
                            }
                            else -> throw IllegalArgumentException("Unsupported type for parameter $param: ${param.type}")
                        }
                    }

                    // callBy receives a value for every parameter, so constructor defaults are
                    // never used.
                    callBy(args)
                }
            }.onFailure {
                // Any exception thrown above ends here, and getOrNull then turns this candidate
                // into null.
                Timber.e("NavArgs creation fails cause: ${it.message}")
            }.onSuccess {
                Timber.d("NavArgs creation succeeded: $it")
            }.getOrNull()
        }
    }
}
