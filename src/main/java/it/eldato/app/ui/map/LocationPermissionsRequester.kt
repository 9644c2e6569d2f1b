package it.eldato.app.ui.map

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

/*
 * Helper class to allow location permissions request and handling,
 * the result of the request is delivered through the onPermissionsConfirmed function
 * @param lifecycle is the current [Lifecycle] associated with the fragment
 * @param registry is the current [ActivityResultRegistry] for the fragment, needed to handle
 * the system activity result request/response cycle
 * @param onPermissionsConfirmed callback invoked with whether location permissions
 * are granted
 */
class LocationPermissionsRequester(
    private val registry: ActivityResultRegistry,
    private val lifecycle: Lifecycle,
    private val onPermissionsConfirmed: (Boolean) -> Unit
) : DefaultLifecycleObserver {

    companion object {
        const val REGISTER_KEY = "location_permissions"
    }

    /**
     * This is assigned in onCreate. Calling startLocationRequest before the owner reaches onCreate
     * throws.
     */
    private lateinit var statusActivityResult: ActivityResultLauncher<Array<String>>

    init {
        // Registering as an observer here makes the launcher get registered when the owner is
        // created.
        lifecycle.addObserver(this)
    }

    fun startLocationRequest() {
        statusActivityResult.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    /**
     * The fixed key lets a result that arrives after the owner is recreated reach the new
     * callback.
     */
    override fun onCreate(owner: LifecycleOwner) {
        statusActivityResult = registry.register(
            REGISTER_KEY,
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            val permissionsConfirmed = validatePermissions(it)
            onPermissionsConfirmed(permissionsConfirmed)
        }
    }

    /**
     * Either grant counts as success, with fine checked first. A missing key counts as not
     * granted, so an empty map returns false. Example: {FINE=false, COARSE=true} gives true.
     */
    private fun validatePermissions(permissions: Map<String, Boolean>): Boolean {
        when {
            permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true -> {
                Timber.i("GRANTED FINE LOCATION")
                return true
            }
            permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true -> {
                Timber.i("GRANTED APPROXIMATED LOCATION")
                return true
            }
            else -> {
                Timber.i("NO PERMISSIONS GRANTED")
                return false
            }
        }
    }
}
