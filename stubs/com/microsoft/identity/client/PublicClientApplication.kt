// Stand-in for MSAL's PublicClientApplication (com.microsoft.identity.client): no sign-in service
// can be reached here, so the interactive password flows (recover, change) are completed in a plain
// dialog over the requesting activity, as the service's pages would: the user enters the new
// password (and the e-mail when the request names no user) and confirms, or backs out (cancel).
package com.microsoft.identity.client

import android.app.AlertDialog
import android.content.Context
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import androidx.annotation.RawRes
import androidx.core.widget.doAfterTextChanged
import com.microsoft.identity.client.exception.MsalException
import org.json.JSONObject

class PublicClientApplication private constructor(val clientId: String) : IMultipleAccountPublicClientApplication {

    override fun acquireToken(parameters: AcquireTokenParameters) {
        val activity = parameters.activity
        val query = parameters.extraQueryStringParameters.associate { it.key to it.value }
        val username = query["username"]
        activity.runOnUiThread {
            val email = EditText(activity).apply {
                hint = "E-mail"
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            val password = EditText(activity).apply {
                hint = "New password"
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            val form = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                val padding = (24 * resources.displayMetrics.density).toInt()
                setPadding(padding, 0, padding, 0)
                if (username == null) addView(email)
                addView(password)
            }
            val dialog = AlertDialog.Builder(activity)
                .setTitle(if (username == null) "Recover password" else "Change password")
                .setMessage(username)
                .setView(form)
                .setPositiveButton("Confirm") { _, _ ->
                    parameters.callback.onSuccess(
                        AuthenticationResult(username ?: email.text.toString().trim(), parameters.scopes)
                    )
                }
                .setNegativeButton("Cancel") { dialogInterface, _ -> dialogInterface.cancel() }
                .setOnCancelListener { parameters.callback.onCancel() }
                .show()
            val confirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            val updateConfirm = {
                confirm.isEnabled = password.text.isNotEmpty() && (username != null || email.text.isNotBlank())
            }
            email.doAfterTextChanged { updateConfirm() }
            password.doAfterTextChanged { updateConfirm() }
            updateConfirm()
        }
    }

    /**
     * Holds only the user name and the scopes. MSAL's result also carries an access token and the
     * signed-in account, which nothing here issues.
     */
    private class AuthenticationResult(val username: String, val scopes: List<String>) : IAuthenticationResult

    companion object {
        /** Reads the JSON configuration in [configFileResourceId]; it must be for multiple accounts. */
        @JvmStatic
        fun createMultipleAccountPublicClientApplication(
            context: Context,
            @RawRes configFileResourceId: Int,
            listener: IPublicClientApplication.IMultipleAccountApplicationCreatedListener,
        ) {
            // The listener is called before this method returns, on the caller's thread, unlike
            // MSAL, which creates the application in the background. Only account_mode is checked
            // here, and a missing client_id gives an empty id.
            val config = runCatching {
                context.resources.openRawResource(configFileResourceId).bufferedReader().use { JSONObject(it.readText()) }
            }.getOrElse {
                listener.onError(MsalException("invalid_configuration", "Configuration unreadable", it))
                return
            }
            if (config.optString("account_mode") != "MULTIPLE") {
                listener.onError(MsalException("invalid_configuration", "The configuration is not for multiple accounts"))
                return
            }
            listener.onCreated(PublicClientApplication(config.optString("client_id")))
        }
    }
}
