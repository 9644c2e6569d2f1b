/*
 * Builds BillRequestInstallmentPlanViewModel.NavArgs through Kotlin reflection each time it is
 * invoked as a function; the view model hands it to TypedArgsViewModelDelegate. Each candidate
 * class is built from its first constructor, with every parameter read from savedStateHandle and
 * type-checked. A failure on one candidate is swallowed so the next can be tried. If none
 * succeeds, firstNotNullOf throws NoSuchElementException.
 */
package it.eldato.app.presentation.bills.detail.installment

import androidx.lifecycle.SavedStateHandle
import com.ey.androidutils.presentation.viewmodel.extractDeepLinkAttributes

/**
 * Rebuilds the nav args from the saved state, looking each constructor parameter up
 * by its deep link alias first and by its own name otherwise.
 */
internal class NavArgsProvider(
    private val savedStateHandle: SavedStateHandle,
) : () -> BillRequestInstallmentPlanViewModel.NavArgs {

    override fun invoke(): BillRequestInstallmentPlanViewModel.NavArgs {
        val navArgsClass = BillRequestInstallmentPlanViewModel.NavArgs::class
        // A sealed NavArgs would be tried subclass by subclass, taking the first that builds. The
        // current data class gives a single candidate.
        val candidateClasses = if (navArgsClass.isSealed) navArgsClass.sealedSubclasses else listOf(navArgsClass)
        return candidateClasses
            .firstNotNullOf { subClass ->
                runCatching {
                    val constructor = subClass.constructors.first()
                    // Maps a parameter name to its deep link key, where an alias exists.
                    val alternateKeysForParameterName = subClass.extractDeepLinkAttributes()
                    constructor.callBy(
                        constructor.parameters.associateWith { parameter ->
                            when (parameter.type.classifier) {
                                else -> {
                                    // For billId, the lookup uses the alias mapped to "billId" if
                                    // there is one, and otherwise "billId" itself. An absent key
                                    // or a stored null both throw.
                                    val parameterValue = savedStateHandle.get<Any>(
                                        key = alternateKeysForParameterName[parameter.name.orEmpty()]
                                            ?: parameter.name!!,
                                    ) ?: throw IllegalArgumentException("$parameter is null")

                                    // Values are cast, never converted. A String "42" fails for an
                                    // Int parameter, and an Int 42 fails for billId. Any other
                                    // parameter type, such as Long or Boolean, is rejected
                                    // outright.
                                    when (parameter.type.classifier) {
                                        String::class -> parameterValue as? String
                                            ?: throw IllegalArgumentException("$parameter is not valid, value is $parameterValue (expected type: String)")

                                        Int::class -> parameterValue as? Int
                                            ?: throw IllegalArgumentException("$parameter is not valid, value is $parameterValue (expected type: Int)")

                                        Double::class -> parameterValue as? Double
                                            ?: throw IllegalArgumentException("$parameter is not valid, value is $parameterValue (expected type: Double)")

                                        else -> throw IllegalArgumentException("Unsupported type for parameter $parameter: ${parameter.type}")
                                    }
                                }
                            }
                        },
                    )
                }.getOrNull()
            }
    }
}
