/*
 * Wraps another owner producer and forwards each call to it unchanged, so the owner is whatever
 * that function returns at call time.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others

class FragmentOwnerProducer : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStoreOwner> {
    val ownerProducer: kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStoreOwner>

    constructor(ownerProducer: kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStoreOwner>) : super() {
        this.ownerProducer = ownerProducer
    }

    override fun invoke(): androidx.lifecycle.ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
