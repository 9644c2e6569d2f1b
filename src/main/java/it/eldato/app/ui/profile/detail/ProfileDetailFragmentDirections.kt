/*
 * Builds the NavDirections for five navigation actions that leave the profile detail screen. Each
 * one pairs a fixed R.id action id with one NavArgs payload. The constructor and the action
 * classes are private, so callers reach them only through the companion factory functions, which
 * wrap the argument in the matching data class. Each arguments getter builds its Bundle when it is
 * read and stores the payload under "data" as Parcelable or Serializable, depending on the
 * declared NavArgs class. For the contacts action,
 * ProfileDetailEditContactsFragmentArgs.fromBundle reads back that same key and type. A payload
 * class that implements neither interface throws UnsupportedOperationException only when arguments
 * is read, not when the action is created.
 */
package it.eldato.app.ui.profile.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.profile.detail.BaseProfileDetailEditDataViewModel
import it.eldato.app.presentation.profile.detail.ProfileDetailConsentsViewModel
import it.eldato.app.presentation.profile.detail.ProfileDetailProfileManagersViewModel
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; it serves only as a holder for
 * the companion factories.
 */
class ProfileDetailFragmentDirections private constructor() {
  /**
   * equals and hashCode come from data alone. Instances of different action classes never compare
   * equal, because data class equality also requires the same class.
   */
  private data class ToProfileDetailEditContacts(
    val `data`: BaseProfileDetailEditDataViewModel.NavArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toProfileDetailEditContacts

    /**
     * A custom getter runs on every access, so each read returns a new Bundle and nothing is
     * cached.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BaseProfileDetailEditDataViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BaseProfileDetailEditDataViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(BaseProfileDetailEditDataViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Takes the same payload type as the contacts action but a different action id, so the two
   * destinations receive the same data shape under "data".
   */
  private data class ToProfileDetailEditAddress(
    val `data`: BaseProfileDetailEditDataViewModel.NavArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toProfileDetailEditAddress

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BaseProfileDetailEditDataViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BaseProfileDetailEditDataViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(BaseProfileDetailEditDataViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The payload type is ProfileDetailProfileManagersViewModel.NavArgs, so the receiving side must
   * read "data" as that class, not as the edit-data type.
   */
  private data class ToProfileDetailProfileManagers(
    val `data`: ProfileDetailProfileManagersViewModel.NavArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toProfileDetailProfileManagers

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProfileDetailProfileManagersViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileDetailProfileManagersViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(ProfileDetailProfileManagersViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Writes its ProfileDetailConsentsViewModel.NavArgs payload under "data", using the same
   * Parcelable-then-Serializable order as the other actions.
   */
  private data class ToProfileDetailConsentsUpdate(
    val `data`: ProfileDetailConsentsViewModel.NavArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toProfileDetailConsentsUpdate

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProfileDetailConsentsViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileDetailConsentsViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(ProfileDetailConsentsViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The property is named without backticks here, but it is the same identifier, and the Bundle
   * key is still "data".
   */
  private data class ToProfileDetailUnlinkProfileTypFragment(
    val data: MessageViewModel.NavArgs
  ) : NavDirections {
    /**
     * The id is resolved from R.id at compile time, so renaming or removing that resource breaks
     * this line rather than failing at runtime.
     */
    override val actionId: Int = R.id.to_profileDetailUnlinkProfileTypFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java))
            {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * The return type is the NavDirections interface, which keeps the private action class hidden;
     * callers get actionId and arguments only through that interface.
     */
    public fun toProfileDetailEditContacts(`data`: BaseProfileDetailEditDataViewModel.NavArgs): NavDirections =
        ToProfileDetailEditContacts(data)

    public fun toProfileDetailEditAddress(`data`: BaseProfileDetailEditDataViewModel.NavArgs): NavDirections =
        ToProfileDetailEditAddress(data)

    public fun toProfileDetailProfileManagers(`data`: ProfileDetailProfileManagersViewModel.NavArgs): NavDirections =
        ToProfileDetailProfileManagers(data)

    public fun toProfileDetailConsentsUpdate(`data`: ProfileDetailConsentsViewModel.NavArgs): NavDirections =
        ToProfileDetailConsentsUpdate(data)

    /**
     * Like the other factories, this does no validation when called; a payload class that cannot
     * be stored fails only once arguments is read.
     */
    public fun toProfileDetailUnlinkProfileTypFragment(`data`: MessageViewModel.NavArgs):
        NavDirections = ToProfileDetailUnlinkProfileTypFragment(data)
  }
}
