/*
 * Callable object of type (IdBrimType, OfferType) -> Unit, bound to a receiver, that forwards each
 * call to onManageCardClick on that receiver. The FunctionReferenceImpl arguments name that target
 * method and its JVM signature. invoke casts the receiver to ConsumptionDiaryPostMvpViewModel, so
 * any other receiver, including null, makes the call fail.
 */
package it.eldato.app.presentation.consumptiondiarypostmvp

import it.eldato.app.entity.consumptionsh2g.IdBrimType
import it.eldato.app.entity.offerh2g.OfferType
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ManageCardClickFunction(receiver: Any?) : FunctionReferenceImpl(
    /* arity = */
    2,
    /* receiver = */
    receiver,
    /* owner = */
    ConsumptionDiaryPostMvpViewModel::class.java,
    /* name = */
    "onManageCardClick",
    /* signature = */
    "onManageCardClick(Lit/eldato/app/entity/consumptionsh2g/IdBrimType;Lit/eldato/app/entity/offerh2g/OfferType;)V",
    /* flags = */
    0,
), Function2<IdBrimType, OfferType, Unit> {
    override fun invoke(p1: IdBrimType, p2: OfferType) {
        val viewModel = receiver as ConsumptionDiaryPostMvpViewModel
        viewModel.onManageCardClick(p1, p2)
    }
}
