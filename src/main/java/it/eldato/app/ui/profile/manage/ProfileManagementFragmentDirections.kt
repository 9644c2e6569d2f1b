/*
 * Builds navigation actions for the profile-management screen. One goes to profile detail with an
 * optional NavArgs payload, and one goes to profile add with no arguments. Callers use the
 * companion factories because the outer class has a private constructor.
 */
package it.eldato.app.ui.profile.manage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.profile.detail.ProfileDetailViewModel.NavArgs
import java.io.Serializable

class ProfileManagementFragmentDirections private constructor() {
    private data class ToProfileDetail(
        val data: NavArgs?
    ) : NavDirections {
        override val actionId: Int get() = R.id.toProfileDetail

        override val arguments: Bundle get() {
            val result = Bundle()
            // Runs on every read of arguments and checks Parcelable first. A null data is still
            // stored under the "data" key. A NavArgs of neither type makes the getter throw.
            if (Parcelable::class.java.isAssignableFrom(NavArgs::class.java)) {
                result.putParcelable("data", this.data as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(NavArgs::class.java)) {
                result.putSerializable("data", this.data as Serializable?)
            } else {
                throw UnsupportedOperationException(NavArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun toProfileDetail(data: NavArgs?): NavDirections = ToProfileDetail(data)

        fun toProfileAdd(): NavDirections = ActionOnlyNavDirections(R.id.toProfileAdd)
    }
}
