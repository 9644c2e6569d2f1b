package it.eldato.app.uikit.components.snackbar

import android.view.Gravity
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.ey.androidutils.ui.view.dpToPx
import com.ey.androidutils.ui.view.snackbar.setBackgroundColor
import com.ey.androidutils.ui.view.snackbar.setIcon
import com.ey.androidutils.ui.view.snackbar.setMaxLines
import com.ey.androidutils.ui.view.snackbar.setTextGravity
import com.ey.androidutils.ui.view.snackbar.setTextStyle
import com.ey.androidutils.ui.view.snackbar.setupLayout
import com.google.android.material.snackbar.Snackbar
import it.eldato.app.uikit.R

@Suppress("MagicNumber")
object HeraAlert {

    private const val MAX_LINES = 10
    /**
     * Margins are converted from dp to pixels once, when this object is first used.
     */
    private val marginHorizontal = 24.dpToPx
    private val marginTop = 8.dpToPx

    /**
     * Shows a snackbar with a specific type
     *
     * @param view root view to use to create Snackbar container
     * @param stringResId Resource that contains the message to show
     * @param type Type of message
     */
    fun show(view: View, @StringRes stringResId: Int, type: Type) {
        // The string is resolved through the view's context, then handled by the text overload.
        val message = view.context.getString(stringResId)
        show(view, message, type)
    }

    /**
     * Show a snackbar with a specific type
     *
     * @param view root view to use to create Snackbar container
     * @param message Message to show
     * @param type Type of message
     */
    fun show(view: View, message: CharSequence, type: Type) {
        // Each Type maps to exactly one icon and background colour pair, so a new constant needs
        // its own branch here.
        when (type) {
            Type.INFO -> showInfo(view, message)
            Type.ERROR -> showError(view, message)
            Type.WARNING -> showWarning(view, message)
            Type.SUCCESS -> showSuccess(view, message)
        }
    }

    /**
     * Shows a snackbar containing an error alert
     *
     * @param view root view to use to create Snackbar container
     * @param message Message to show
     */
    fun showError(view: View, message: CharSequence) {
        createAndShow(view, message, R.drawable.ic_alert_error, R.color.system_error_light)
    }

    /**
     * Shows a snackbar containing an information alert
     *
     * @param view root view to use to create Snackbar container
     * @param message Message to show
     */
    fun showInfo(view: View, message: CharSequence) {
        createAndShow(view, message, R.drawable.ic_alert_info, R.color.system_info_light)
    }

    /**
     * Shows a snackbar containing a warning alert
     *
     * @param view root view to use to create Snackbar container
     * @param message Message to show
     */
    fun showWarning(view: View, message: CharSequence) {
        createAndShow(view, message, R.drawable.ic_alert_warning, R.color.system_warning_light)
    }

    /**
     * Shows a snackbar containing a success alert
     *
     * @param view root view to use to create Snackbar container
     * @param message Message to show
     */
    fun showSuccess(view: View, message: CharSequence) {
        createAndShow(view, message, R.drawable.ic_alert_success, R.color.system_success_light)
    }

    /**
     * Builds a long-duration snackbar at the top of the root view, with side and top margins,
     * instead of the usual bottom placement.
     */
    private fun createAndShow(
        rootView: View,
        message: CharSequence,
        icon: Int,
        @ColorRes colorBackgroundRes: Int,
    ) {
        Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).apply {
            // All styling is applied before show(), so the bar first appears already styled.
            setIcon(icon)
            setBackgroundColor(colorBackgroundRes)
            setTextStyle(R.style.TextView_Body2_Book)
            setTextGravity(Gravity.CENTER_VERTICAL)
            // Messages are limited to MAX_LINES (ten) lines of text.
            setMaxLines(MAX_LINES)
            setupLayout(
                rootView = rootView,
                gravity = Gravity.TOP,
                marginHorizontal = marginHorizontal,
                marginTop = marginTop,
            )
        }.show()
    }

    /**
     * Only selects which icon and colour createAndShow receives; constant order has no effect.
     */
    enum class Type {
        INFO,
        WARNING,
        ERROR,
        SUCCESS,
    }

}
