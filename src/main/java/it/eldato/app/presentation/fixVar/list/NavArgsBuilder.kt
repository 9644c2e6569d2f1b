/*
 * Creates the NavArgs instance by reflection from SavedStateHandle values and serves as the
 * builder handed to the view model's argument delegate. invoke chooses the candidate classes,
 * which are each sealed subclass or otherwise NavArgs itself. buildNavArgs maps every constructor
 * parameter to a saved-state key, using the deep-link attribute map when it has an entry. It then
 * checks each value's type before calling the constructor.
 */
package it.eldato.app.presentation.fixVar.list

import androidx.lifecycle.SavedStateHandle
import com.ey.androidutils.presentation.viewmodel.propertyNameToDeepLinkAttributeNameMap
import com.ey.androidutils.presentation.viewmodel.getDeepLinkUri
import it.eldato.app.presentation.fixVar.list.FixVarConsumptionsListViewModel.NavArgs
import timber.log.Timber
import kotlin.reflect.KClass
import kotlin.reflect.KParameter

// Builds NavArgs from the SavedStateHandle entries matching its constructor parameters
class NavArgsBuilder(private val savedStateHandle: SavedStateHandle) : () -> NavArgs {
    override fun invoke(): NavArgs {
        val navArgsClasses = if (NavArgs::class.isSealed)
            NavArgs::class.sealedSubclasses
        else
            listOf(NavArgs::class)
        val deepLink = savedStateHandle.getDeepLinkUri()
        Timber.d("NavArgs classes: $navArgsClasses\nDeeplink: $deepLink")
        // Candidates are tried in order and the first one that builds is kept; failures are only
        // logged, and if every candidate fails, firstNotNullOf throws NoSuchElementException.
        return navArgsClasses.firstNotNullOf { navArgsKClass ->
            kotlin.runCatching { buildNavArgs(navArgsKClass, savedStateHandle) }
                .onFailure { cause -> Timber.e("NavArgs creation fails cause: ${cause.message}") }
                .onSuccess { navArgs -> Timber.d("NavArgs creation succeeded: $navArgs") }
                .getOrNull()
        }
    }

    private fun buildNavArgs(navArgsKClass: KClass<*>, savedStateHandle: SavedStateHandle): NavArgs {
        // Only the first declared constructor is used, so the parameter names and types must match
        // that one.
        val constructor = navArgsKClass.constructors.first()
        val constructorParamNameToDeepLinkAttr = propertyNameToDeepLinkAttributeNameMap(navArgsKClass)
        Timber.d("tryBuildNavArgsFromDeeplinkParams\nconstructor: $constructor\nconstructorParamNames to DeepLinkAttribute map: $constructorParamNameToDeepLinkAttr")
        val args: Map<KParameter, Any?> = constructor.parameters.associateWith { navParam ->
            val navParamName = navParam.name ?: ""
            // A key defaults to the parameter name when no deep-link attribute is mapped; for
            // NavArgs that means contractNumber, unless the map gives another name.
            val deeplinkAttr =
                constructorParamNameToDeepLinkAttr[navParamName] ?: navParam.name!!
            Timber.d("constructorParamName: ${navParam.name}\n" +
                    "deeplinkAttrValue: $deeplinkAttr\n" +
                    "SavedStateHandle keys: ${savedStateHandle.keys()}")
            val paramValue = savedStateHandle.get<Any>(deeplinkAttr)
                ?: throw IllegalArgumentException("cannot find $deeplinkAttr value for $navParam is null")
            // Only String, Double and Int parameters are accepted, and the stored value must
            // already have that exact type; for example, an Int stored for a Double parameter is
            // rejected rather than converted.
            when (navParam.type.classifier) {
                String::class -> paramValue as? String
                    ?: throw IllegalArgumentException("$navParam is not valid, value is $paramValue (expected type: String)")
                Double::class -> paramValue as? Double
                    ?: throw IllegalArgumentException("$navParam is not valid, value is $paramValue (expected type: Double)")
                Int::class -> paramValue as? Int
                    ?: throw IllegalArgumentException("$navParam is not valid, value is $paramValue (expected type: Int)")
                else -> throw IllegalArgumentException("Unsupported type for parameter $navParam: ${navParam.type}")
            }
        }
        return constructor.callBy(args) as NavArgs
    }
}
