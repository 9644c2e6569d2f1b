/*
 * Rebuilds the edit-address screen's nav args by reflection from saved state. For a sealed NavArgs
 * it tries each subclass in turn, otherwise the class itself. Each parameter of a candidate's
 * first constructor is read under its deep-link attribute name, or its own name if unmapped. The
 * first candidate that builds wins.
 */
package it.eldato.app.presentation.bills.deliveryMethod

import androidx.lifecycle.SavedStateHandle
import com.ey.androidutils.presentation.viewmodel.propertyNameToDeepLinkAttributeNameMap

/**
 * Builds the nav args from the saved state entries; yields null when an entry is missing or has an unsupported type.
 */
internal class NavArgsFromHandle(
    private val savedStateHandle: SavedStateHandle,
) : () -> BillDeliveryMethodPaperEditAddressViewModel.NavArgs? {
    /**
     * The outer runCatching turns the NoSuchElementException from firstNotNullOf into null when no
     * candidate builds.
     */
    override fun invoke(): BillDeliveryMethodPaperEditAddressViewModel.NavArgs? =
        runCatching {
            val kClasses =
                if (BillDeliveryMethodPaperEditAddressViewModel.NavArgs::class.isSealed) {
                    BillDeliveryMethodPaperEditAddressViewModel.NavArgs::class.sealedSubclasses
                } else {
                    listOf(BillDeliveryMethodPaperEditAddressViewModel.NavArgs::class)
                }

            kClasses.firstNotNullOf { kClass ->
                runCatching {
                    val constructor = kClass.constructors.first()
                    val fieldsMap = propertyNameToDeepLinkAttributeNameMap(kClass)
                    val args =
                        constructor.parameters.associateWith { kParameter ->
                            val fieldName = (kParameter.name ?: "")
                            // A null parameter name makes the !! throw, which the inner
                            // runCatching turns into a skip of this candidate.
                            val savedStateKey = fieldsMap[fieldName] ?: kParameter.name!!
                            val value =
                                savedStateHandle.get<Any?>(savedStateKey)
                                    ?: throw IllegalArgumentException("$kParameter is null")
                            // The match is exact, with no conversion: a stored Long fails an Int
                            // parameter.
                            when (kParameter.type.classifier) {
                                Int::class -> value as? Int ?: throw IllegalArgumentException("$kParameter is not valid, value is $value (expected type: Int)")
                                Double::class -> value as? Double ?: throw IllegalArgumentException("$kParameter is not valid, value is $value (expected type: Double)")
                                String::class -> value as? String ?: throw IllegalArgumentException("$kParameter is not valid, value is $value (expected type: String)")
                                else -> throw IllegalArgumentException("Unsupported type for parameter $kParameter: ${kParameter.type}")
                            }
                        }
                    // Every parameter is passed explicitly, so constructor defaults never apply
                    // and a missing key rejects the candidate.
                    constructor.callBy(args)
                }.getOrNull()
            }
        }.getOrNull()
}
