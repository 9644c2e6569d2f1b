/*
 * Makes a password-toggle end icon on a TextInputLayout describe itself to accessibility services
 * and switch password masking itself. setEndIconContentDescription acts only when endIconMode is
 * END_ICON_PASSWORD_TOGGLE: it installs a fixed accessibility delegate on the end icon button,
 * then replaces the click listener with togglePassword. togglePassword flips the EditText's
 * transformation method, and showPassword or hidePassword updates the icon's content description
 * to match. In any other mode the call does nothing.
 */
package it.eldato.app.uikit.components.textinput.accessibility

import android.content.Context
import android.content.res.Resources
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout

import it.eldato.app.uikit.R

fun TextInputLayout.setEndIconContentDescription() {
    if (endIconMode == TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
        setEndIconAccessibilityDelegateForPassword(resources, context, this)
        // Replaces the layout's own toggle handling, so masking and the description change only
        // through togglePassword.
        setEndIconOnClickListener {
            togglePassword(this, it)
        }
    }
}

private fun togglePassword(layout: TextInputLayout, view: View) {
    layout.editText?.apply {
        // Text that is masked now becomes visible (null method), and any other state becomes
        // masked.
        transformationMethod = when (transformationMethod is PasswordTransformationMethod) {
            true -> showPassword(layout.resources, layout)
            else -> hidePassword(layout.resources, layout)
        }
    }
}

private fun showPassword(res: Resources, textInputLayout: TextInputLayout): PasswordTransformationMethod? {
    // Returning null clears the transformation, so the text shows in plain form.
    textInputLayout.endIconContentDescription = res.getString(R.string.hera_text_input_password_visible_content_description)
    return null
}

private fun hidePassword(res: Resources, textInputLayout: TextInputLayout): PasswordTransformationMethod {
    textInputLayout.endIconContentDescription = res.getString(R.string.hera_text_input_password_not_visible_content_description)
    return PasswordTransformationMethod.getInstance()
}

private fun setEndIconAccessibilityDelegateForPassword(res: Resources, context: Context, textInputLayout: TextInputLayout) {
    // The id name comes from a string resource and is resolved at runtime. The !! throws if no
    // CheckableImageButton with that id is found in the layout.
    textInputLayout
        .findViewById<CheckableImageButton>(
            res.getIdentifier(
                res.getString(R.string.hera_text_input_end_icon_id),
                "id",
                context.packageName
            )
        )!!
        .apply {
            accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfo
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // The node is always reported as unchecked with one fixed description,
                    // whatever the button's real checked state.
                    info.isChecked = false
                    info.contentDescription =
                        res.getString(R.string.hera_text_input_password_end_icon_description)
                }
            }
        }
}
