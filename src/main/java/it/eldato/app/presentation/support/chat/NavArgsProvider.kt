/*
 * Builds SupportChatSurveyViewModel.NavArgs from deep link values kept in a SavedStateHandle, as a
 * function object that callers invoke. invoke picks the candidate classes (the sealed subclasses
 * when NavArgs is sealed, otherwise NavArgs itself) and tries each in order through
 * tryBuildNavArgsFromDeeplinkParams. It returns the first one that builds. Each failure is caught
 * into a Result and logged, so only the final lookup in invoke can throw.
 */
package it.eldato.app.presentation.support.chat

import androidx.lifecycle.SavedStateHandle
import com.ey.androidutils.presentation.viewmodel.propertyNameToDeepLinkAttributeNameMap
import com.ey.androidutils.presentation.viewmodel.getDeepLinkUri
import kotlin.reflect.KClass
import timber.log.Timber

internal class NavArgsProvider(private val savedStateHandle: SavedStateHandle) : () -> SupportChatSurveyViewModel.NavArgs {

    override fun invoke(): SupportChatSurveyViewModel.NavArgs {
        // NavArgs is a data class, not sealed, so this yields a one-element list holding NavArgs
        // itself.
        val navArgsClasses = SupportChatSurveyViewModel.NavArgs::class.let { argsClass ->
            when {
                argsClass.isSealed -> argsClass.sealedSubclasses
                else -> listOf(argsClass)
            }
        }

        // firstNotNullOf throws NoSuchElementException when no candidate builds, for example when
        // the saved state lacks the key for contactId.
        return navArgsClasses.also {
            Timber.d("NavArgs classes: $it\nDeeplink: ${savedStateHandle.getDeepLinkUri()}")
        }.firstNotNullOf { kClass ->
            tryBuildNavArgsFromDeeplinkParams(
                clazz = kClass,
                stateHandle = savedStateHandle
            ).onFailure {
                Timber.e("NavArgs creation fails cause: ${it.message}")
            }.onSuccess {
                Timber.d("NavArgs creation succeeded: $it")
            }.getOrNull()
        }
    }

    // Calls the first constructor, reading each parameter from the saved state under its
    // deep link attribute name (or the parameter name when no attribute is mapped).
    private fun tryBuildNavArgsFromDeeplinkParams(
        clazz: KClass<out SupportChatSurveyViewModel.NavArgs>,
        stateHandle: SavedStateHandle
    ): Result<SupportChatSurveyViewModel.NavArgs> = runCatching {
        val constructor = clazz.constructors.first()
        val paramNamesMap = propertyNameToDeepLinkAttributeNameMap(clazz)
        Timber.d(
            "tryBuildNavArgsFromDeeplinkParams\nconstructor: $constructor" +
                "\nconstructorParamNames to DeepLinkAttribute map: $paramNamesMap"
        )
        val args = constructor.parameters.associateWith { parameter ->
            val key = paramNamesMap[parameter.name ?: ""] ?: parameter.name!!
            Timber.d(
                "constructorParamName: ${parameter.name}\ndeeplinkAttrValue: $key" +
                    "\nSavedStateHandle keys: ${stateHandle.keys()}"
            )
            val value = requireNotNull(stateHandle.get<Any>(key)) {
                "cannot find $key value for $parameter is null"
            }
            // The classifier ignores nullability, so a String? parameter such as contactId matches
            // String: a stored "42" passes, while a stored Int 42 fails.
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
        // callBy gets a value for every parameter, so constructor defaults are never used.
        constructor.callBy(args)
    }

}
