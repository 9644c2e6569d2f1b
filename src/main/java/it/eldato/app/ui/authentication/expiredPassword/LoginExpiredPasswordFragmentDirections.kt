/*
 * Builds the navigation action from the expired-password login screen to its follow-up fragment,
 * packing a MessageViewModel.NavArgs value into a Bundle under the key "data". Callers get it only
 * through the companion factory, because the outer constructor is private.
 */
package it.eldato.app.ui.authentication.expiredPassword

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import java.io.Serializable

class LoginExpiredPasswordFragmentDirections private constructor() {
   private data class ToLoginExpiredPasswordTypFragment(
     val data: MessageViewModel.NavArgs
   ) : NavDirections {
     override val actionId: Int = R.id.toLoginExpiredPasswordTypFragment

     override val arguments: Bundle
       get() {
         val result = Bundle()
         // Parcelable is tested before Serializable, so a type implementing both is stored as a
         // Parcelable. The test uses the declared NavArgs class, not the runtime instance.
         if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
           result.putParcelable("data", this.data as Parcelable)
         } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
           result.putSerializable("data", this.data as Serializable)
         } else {
           // Reached only if NavArgs is neither type, and it fails each time arguments is read.
           throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
               " must implement Parcelable or Serializable or must be an Enum.")
         }
         return result
       }
   }

   companion object {
     public fun toLoginExpiredPasswordTypFragment(data: MessageViewModel.NavArgs): NavDirections =
         ToLoginExpiredPasswordTypFragment(data)
   }
}
