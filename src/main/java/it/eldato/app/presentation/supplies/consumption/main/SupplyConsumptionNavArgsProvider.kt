/*
 * Rebuilds the consumption screen's NavArgs by reflection from values stored in a
 * SavedStateHandle. It first lists the candidate classes: the sealed subclasses, or else the class
 * itself. For each candidate, it reads every constructor parameter's value from the handle under
 * that parameter's mapped deep link attribute name, or under its own name, and then calls the
 * constructor. Any failure on a candidate is logged and that candidate is skipped, so the first
 * one that builds is returned.
 */
package it.eldato.app.presentation.supplies.consumption.main

import androidx.lifecycle.SavedStateHandle
import com.ey.androidutils.presentation.viewmodel.propertyNameToDeepLinkAttributeNameMap
import com.ey.androidutils.presentation.viewmodel.getDeepLinkUri
import kotlin.reflect.KClass
import timber.log.Timber

/**
 * Builds [SupplyConsumptionViewModel.NavArgs] from the [SavedStateHandle] values, matching each
 * constructor parameter by its deep link attribute or, failing that, by its own name.
 */
internal class SupplyConsumptionNavArgsProvider(
    private val savedStateHandle: SavedStateHandle
) : () -> SupplyConsumptionViewModel.NavArgs {
    override fun invoke(): SupplyConsumptionViewModel.NavArgs {
        val navArgsClass: KClass<*> = SupplyConsumptionViewModel.NavArgs::class
        // NavArgs is a plain data class, so this yields a one-item list and only that class is
        // tried.
        val navArgsClasses: List<KClass<*>> = if (navArgsClass.isSealed) {
            navArgsClass.sealedSubclasses
        } else listOf(navArgsClass)
        val deeplinkUri = savedStateHandle.getDeepLinkUri()
        Timber.d("NavArgs classes: $navArgsClasses\nDeeplink: $deeplinkUri")

        // If every candidate fails, firstNotNullOf throws NoSuchElementException, and that
        // exception escapes invoke rather than being caught.
        return navArgsClasses.firstNotNullOf { navArgClass ->
            runCatching {
                val primaryConstructor = navArgClass.constructors.first()
                val attrMap = propertyNameToDeepLinkAttributeNameMap(navArgClass)
                Timber.d(
                    "tryBuildNavArgsFromDeeplinkParams\n" +
                            "constructor: $primaryConstructor\n" +
                            "constructorParamNames to DeepLinkAttribute map: $attrMap"
                )
                val valueMap = primaryConstructor.parameters.associateWith {
                    val constructorParamName = it.name ?: ""
                    // The key is the mapped attribute name when one exists; with no mapping,
                    // contractNumber is looked up under "contractNumber".
                    val deeplinkAttrValue =
                        attrMap[constructorParamName] ?: it.name!!

                    Timber.d(
                        "constructorParamName: ${it.name}\n" +
                                "deeplinkAttrValue: $deeplinkAttrValue\n" +
                                "SavedStateHandle keys: ${savedStateHandle.keys()}"
                    )

                    // A missing key and a stored null both fail this candidate in the same way.
                    val value = savedStateHandle.get<Any?>(deeplinkAttrValue)
                        ?: throw IllegalArgumentException("cannot find $deeplinkAttrValue value for $it is null")

                    // Values are cast, not converted: a String "5" for an Int parameter fails, and
                    // any type other than Int, Double or String is rejected.
                    when (it.type.classifier) {
                        Int::class -> value as? Int ?: throw IllegalArgumentException("$it is not valid, value is $value (expected type: Int)")
                        Double::class -> value as? Double ?: throw IllegalArgumentException("$it is not valid, value is $value (expected type: Double)")
                        String::class -> value as? String ?: throw IllegalArgumentException("$it is not valid, value is $value (expected type: String)")
                        else -> throw IllegalArgumentException("Unsupported type for parameter $it: ${it.type}")
                    }
                }

                // callBy gets a value for every parameter, so default arguments are never used.
                primaryConstructor.callBy(valueMap)
            }.onFailure {
                Timber.e("NavArgs creation fails cause: ${it.message}")
            }.onSuccess {
                Timber.d("NavArgs creation succeeded: $it")
            }.getOrNull()
        } as SupplyConsumptionViewModel.NavArgs
    }
}
