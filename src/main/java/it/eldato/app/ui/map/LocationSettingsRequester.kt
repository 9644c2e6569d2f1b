package it.eldato.app.ui.map

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/*
 * Helper class to open the application settings, to get and save the permissions
 * @param lifecycle is the current [Lifecycle] associated with the fragment
 * @param registry is the current [ActivityResultRegistry] for the fragment, needed to handle
 * the system activity result request/response cycle
 */
class LocationSettingsRequester(
    private val registry: ActivityResultRegistry,
    private val lifecycle: Lifecycle,
    private val onReturnFromSettings: () -> Unit
) : DefaultLifecycleObserver {

    /**
     * This is assigned in onCreate. Calling openSettingsDialog before then throws.
     */
    private lateinit var settingsActivityResult: ActivityResultLauncher<Intent>

    init {
        lifecycle.addObserver(this)
    }

    fun openSettingsDialog(context: Context) {
        val appSettingsIntent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                // The "package:<name>" data opens this app's own details page, not the general
                // settings list.
                data = Uri.fromParts("package", context.packageName, null)
            }
        settingsActivityResult.launch(appSettingsIntent)
    }

    /**
     * The result code and data are ignored, so the callback runs on every return from settings.
     */
    override fun onCreate(owner: LifecycleOwner) {
        settingsActivityResult = registry.register(
            "settings",
            ActivityResultContracts.StartActivityForResult()
        ) {
            onReturnFromSettings()
        }
    }
}
