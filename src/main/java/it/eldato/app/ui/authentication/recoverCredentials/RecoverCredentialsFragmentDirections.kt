/*
 * Builds NavDirections for the credential-recovery screen: one route without arguments, and one
 * that carries a MessageViewModel.NavArgs under the key "data". The argument-carrying route stores
 * the value as given and packs it into a fresh Bundle each time arguments is read. It picks
 * Parcelable or Serializable storage by checking the declared NavArgs class, not the runtime
 * instance, so the same branch is taken on every read.
 */
package it.eldato.app.ui.authentication.recoverCredentials

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import java.io.Serializable

class RecoverCredentialsFragmentDirections private constructor() {
    /**
     * Being a data class, two directions holding equal data compare equal, which equality checks
     * on NavDirections rely on.
     */
    private data class ToFragmentRecoverCredentialsTyp(val data: MessageViewModel.NavArgs) : NavDirections {
        override val actionId: Int = R.id.toFragmentRecoverCredentialsTyp
        override val arguments: Bundle
            get() = Bundle().apply {
                // Parcelable is tested first, so a class that implements both is stored as
                // Parcelable; the "data" key must match what
                // RecoverCredentialsTypFragmentArgs.fromBundle reads.
                when {
                    Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java) -> {
                        putParcelable("data", this@ToFragmentRecoverCredentialsTyp.data as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java) -> {
                        putSerializable("data", this@ToFragmentRecoverCredentialsTyp.data as Serializable)
                    }
                    else -> throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }


    companion object {
        fun toFragmentRecoverCredentialsTyp(data: MessageViewModel.NavArgs): NavDirections = ToFragmentRecoverCredentialsTyp(data)

        fun toFragmentRecoverCredentialsPassword(): NavDirections = ActionOnlyNavDirections(R.id.toFragmentRecoverCredentialsPassword)
    }
}
