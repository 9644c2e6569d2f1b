/*
 * Returns the ViewModelStore of the lazily resolved owner, initialising the Lazy on the first
 * call.
 */
package it.eldato.app.ui.fixBar

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FixBarGrafico2OwnerStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
