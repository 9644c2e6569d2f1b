/*
 * Wraps H2GInnerFragmentViewModel.onManageCardClick as a two-argument function value, for use
 * where an (IdBrimType, OfferType) -> Unit callback is expected.
 */
package it.eldato.app.presentation.supplies.detail.h2g

import it.eldato.app.entity.consumptionsh2g.IdBrimType
import it.eldato.app.entity.offerh2g.OfferType
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity 2, the name and the JVM signature passed to FunctionReferenceImpl describe the
 * referenced method. The receiver is the bound view model.
 */
internal class H2GInnerFragmentViewModelSetManageCard1(receiver: Any?) :
    FunctionReferenceImpl(
        2,
        receiver,
        H2GInnerFragmentViewModel::class.java,
        "onManageCardClick",
        "onManageCardClick(Lit/eldato/app/entity/consumptionsh2g/IdBrimType;Lit/eldato/app/entity/offerh2g/OfferType;)V",
        0
    ), Function2<IdBrimType, OfferType, Unit> {

    /**
     * The cast throws ClassCastException if the receiver is not an H2GInnerFragmentViewModel.
     */
    override fun invoke(p1: IdBrimType, p2: OfferType) = (this.receiver as H2GInnerFragmentViewModel)
        .onManageCardClick(p1,p2)
}
