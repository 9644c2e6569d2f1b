/*
 * Electronic invoicing applies when XML or XML_PA delivery is present, is shown only to company
 * profiles, and is hidden when containsOnly reports XML_PA as the only type.
 */
package it.eldato.app.entity.bill

import com.ey.utils.collections.containsAtLeastOnce
import com.ey.utils.collections.containsOnly
import it.eldato.app.entity.profile.Profile

fun hasElectronicInvoice(deliveryTypes: List<BillDeliveryType>) =
    deliveryTypes.containsAtLeastOnce(
        BillDeliveryType.XML,
        BillDeliveryType.XML_PA,
    )

fun canShowElectronicInvoicing(
    deliveryTypes: List<BillDeliveryType>,
    profile: Profile,
) = profile is Profile.Type.Company &&
    hasElectronicInvoice(deliveryTypes) &&
    !deliveryTypes.containsOnly(BillDeliveryType.XML_PA)
