/*
 * Asks for the runtime permission to post notifications and reports the outcome as one Boolean
 * through onPermissionsGranted. The instance must observe a lifecycle so that onCreate registers
 * the result launcher before askNotificationPermissionIfNeeded runs. The launcher's callback turns
 * the returned permission map into the Boolean.
 */
package it.eldato.app.presentation.notifications

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class NotificationPermissionsRequester(
    private val registry: ActivityResultRegistry,
    private val onPermissionsGranted: (Boolean) -> Unit,
) : DefaultLifecycleObserver {
    /**
     * Stays unset until onCreate runs, so launching a request before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var statusActivityResult: ActivityResultLauncher<Array<String>>

    override fun onCreate(owner: LifecycleOwner) {
        statusActivityResult = getStatusActivityResultLauncher()
    }

    fun askNotificationPermissionIfNeeded(context: Context) {
        // Below Android 13 the permission does not exist, so the method returns without invoking
        // the callback at all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return
        }

        // If the permission is already granted, the callback gets true at once and no dialog is
        // shown.
        if (isPermissionGranted(context)) {
            onPermissionsGranted(true)
            return
        }

        startPermissionRequest()
    }

    private fun getStatusActivityResultLauncher() = registry.register(
        "permissions",
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val validation = validatePermissions(permissions)
        onPermissionsGranted(validation)
    }

    private fun isPermissionGranted(context: Context) = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.POST_NOTIFICATIONS
    ) == PackageManager.PERMISSION_GRANTED

    private fun startPermissionRequest() {
        statusActivityResult.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
    }

    private fun validatePermissions(permissions: Map<String, Boolean>) = when {
        // On API 33 and later, a denied entry reads as false and a missing entry as null, and both
        // yield false.
        SDK_INT < 33 -> true
        else -> permissions[Manifest.permission.POST_NOTIFICATIONS] == true
    }
}
