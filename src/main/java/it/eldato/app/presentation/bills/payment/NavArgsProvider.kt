/*
 * Reconstructs BillPaymentExecuteViewModel.NavArgs by reflection from SavedStateHandle entries,
 * logging the deep-link URI found there. Each candidate class is tried in turn: the parameters of
 * its first constructor are mapped to saved-state keys, looked up, type-checked and passed to
 * callBy. Any exception during one attempt is logged and becomes null, so the next class is tried.
 */
package it.eldato.app.presentation.bills.payment

import androidx.lifecycle.SavedStateHandle

import com.ey.androidutils.presentation.viewmodel.propertyNameToDeepLinkAttributeNameMap
import com.ey.androidutils.presentation.viewmodel.getDeepLinkUri

import timber.log.Timber

/**
 * Builds the nav args from the saved state by trying the constructor of each NavArgs subclass
 * and returning the first one that succeeds.
 */
class NavArgsProvider(private val savedStateHandle: SavedStateHandle) :
    () -> BillPaymentExecuteViewModel.NavArgs {
    override fun invoke(): BillPaymentExecuteViewModel.NavArgs {
        // NavArgs is sealed, so the candidates are its subclasses Bill and Installment; the else
        // branch would try the type itself.
        val navArgsClasses = if (BillPaymentExecuteViewModel.NavArgs::class.isSealed) {
            BillPaymentExecuteViewModel.NavArgs::class.sealedSubclasses
        } else {
            listOf(BillPaymentExecuteViewModel.NavArgs::class)
        }
        val uri = savedStateHandle.getDeepLinkUri()
        Timber.d("NavArgs classes: $navArgsClasses\nDeeplink: $uri")


        // firstNotNullOf returns the first class that builds, and throws NoSuchElementException if
        // every attempt fails.
        return navArgsClasses.firstNotNullOf { navArgsClazz ->
            runCatching {
                val constructor = navArgsClazz.constructors.first()
                val deeplinkAttrToConstructorParamNameMap =
                    propertyNameToDeepLinkAttributeNameMap(navArgsClazz)
                Timber.d("tryBuildNavArgsFromDeeplinkParams\nconstructor: $constructor\nconstructorParamNames to DeepLinkAttribute map: $deeplinkAttrToConstructorParamNameMap")

                val params = constructor.parameters
                constructor.callBy(params.associateWith { param ->

                    val deeplinkAttrValue =
                        deeplinkAttrToConstructorParamNameMap[param.name ?: ""] ?: param.name!!
                    Timber.d("constructorParamName: ${param.name}\ndeeplinkAttrValue: $deeplinkAttrValue\nSavedStateHandle keys: ${savedStateHandle.keys()}")

                    // A missing or null entry throws here, which abandons this class and moves on
                    // to the next.
                    val paramValueOrNull = savedStateHandle.get<Any>(deeplinkAttrValue)
                        ?: throw IllegalArgumentException("cannot find $deeplinkAttrValue value for $param is null")

                    // Only Int, Double and String parameters are accepted, matched by exact
                    // runtime class. A value of another runtime type, such as a Long for an Int
                    // parameter, throws, and so does any other parameter type, which makes that
                    // class fail.
                    when (param.type.classifier) {
                        Int::class -> paramValueOrNull as? Int
                            ?: throw IllegalArgumentException("$param is not valid, value is $paramValueOrNull (expected type: Int)")

                        Double::class -> paramValueOrNull as? Double
                            ?: throw IllegalArgumentException("$param is not valid, value is $paramValueOrNull (expected type: Double)")

                        String::class -> paramValueOrNull as? String
                            ?: throw IllegalArgumentException("$param is not valid, value is $paramValueOrNull (expected type: String)")

                        else -> throw IllegalArgumentException("Unsupported type for parameter $param: ${param.type}")
                    }
                })
            }.onFailure { cause ->
                Timber.e("NavArgs creation fails cause: ${cause.message}")
            }.onSuccess {
                Timber.d("NavArgs creation succeeded: $it")
            }.getOrNull()
        }
    }
}
