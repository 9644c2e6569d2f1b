/*
 * Holds the one required navigation argument, a ProfileDetailProfileManagersViewModel.NavArgs, and
 * moves it in and out of a Bundle or a SavedStateHandle under the key "data". Writing checks the
 * declared type at run time and stores the value as a Parcelable if it can, or else as a
 * Serializable. Reading checks three things in order: that the key is present, that the type is
 * one of those two, and that the stored value is not null. A failed check throws
 * IllegalArgumentException or UnsupportedOperationException. toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle, because both sides of each pair use the same
 * key.
 */
package it.eldato.app.ui.profile.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.profile.detail.ProfileDetailProfileManagersViewModel
import java.io.Serializable

/**
 * As a data class, two instances holding equal data compare equal and have the same hashCode.
 */
data class ProfileDetailProfileManagersFragmentArgs(
    val data: ProfileDetailProfileManagersViewModel.NavArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test looks at the declared class, not the runtime object, so every call takes the
        // same branch. If the type implements both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(ProfileDetailProfileManagersViewModel.NavArgs::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileDetailProfileManagersViewModel.NavArgs::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(ProfileDetailProfileManagersViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * This mirrors toBundle branch for branch, so a value written here reads back through
     * fromSavedStateHandle with the same key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ProfileDetailProfileManagersViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileDetailProfileManagersViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(ProfileDetailProfileManagersViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileDetailProfileManagersFragmentArgs {
            // The class loader is set before anything is read so that the Bundle can rebuild the
            // app's own NavArgs class when it unparcels the value.
            bundle.classLoader = ProfileDetailProfileManagersFragmentArgs::class.java.classLoader
            // A missing key and a key holding null are told apart: a missing key fails here, and a
            // null value fails at the elvis check below.
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(ProfileDetailProfileManagersViewModel.NavArgs::class.java) || Serializable::class.java.isAssignableFrom(
                    ProfileDetailProfileManagersViewModel.NavArgs::class.java)) {
                // The cast to a nullable type lets a stored null reach the elvis check. A value of
                // some other type throws ClassCastException here instead.
                val data = bundle.get("data") as ProfileDetailProfileManagersViewModel.NavArgs?
                    ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                return ProfileDetailProfileManagersFragmentArgs(data)
            } else {
                throw UnsupportedOperationException(ProfileDetailProfileManagersViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileDetailProfileManagersFragmentArgs {
            // These are the same three checks as fromBundle, in the same order, but no class
            // loader is set on the handle first.
            if (!savedStateHandle.contains("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(ProfileDetailProfileManagersViewModel.NavArgs::class.java) || Serializable::class.java.isAssignableFrom(
                    ProfileDetailProfileManagersViewModel.NavArgs::class.java)) {
                val data = savedStateHandle.get<ProfileDetailProfileManagersViewModel.NavArgs>("data")
                    ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                return ProfileDetailProfileManagersFragmentArgs(data)
            } else {
                throw UnsupportedOperationException(ProfileDetailProfileManagersViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
