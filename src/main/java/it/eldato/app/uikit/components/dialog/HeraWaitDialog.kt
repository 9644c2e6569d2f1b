package it.eldato.app.uikit.components.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import com.ey.androidutils.ui.view.textview.setTextOrHide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import it.eldato.app.uikit.R
import it.eldato.app.uikit.databinding.ViewWaitDialogBinding

/**
 * A utility object that provides a set of functions for creating wait dialogs.
 */
object HeraWaitDialog {

	class Settings(
		/** The orientation of the [LinearLayout] that displays the Hera progress indicator and
		 * message.
		 * Possible values:
		 * - [LinearLayout.VERTICAL]
		 * - [LinearLayout.HORIZONTAL] (default)
		 */
		val orientation: Int = LinearLayout.HORIZONTAL,

		/**
		 * The background color of the dialog screen
		 */
		@ColorRes val color: Int = R.color.wait_dialog_background,

		/**
		 * An optional message to display on screen
		 */
		val message: String? = null,

		/**
		 * The back key and outside touch behaviour
		 */
		val cancelable: Boolean = false,

		/**
		 * The callback to be invoked when the dialog is canceled
		 */
		val onCancelListener: ((DialogInterface) -> Unit)? = null,
	)

	/**
	 * Initializes a wait dialog with the specified activity and settings.
	 * @param activity The activity in which to display the dialog.
	 * @param settings The optional settings for the dialog, including its message and cancel
	 * listener.
	 * @return An instance of [AlertDialog] that has been configured as per the specified settings.
	 */
	fun build(activity: Activity, settings: Settings = Settings()): Dialog {
		val dialog = MaterialAlertDialogBuilder(activity)
			.setCancelable(settings.cancelable)
			.setOnCancelListener(settings.onCancelListener?.let { listener ->
				DialogInterface.OnCancelListener { listener.invoke(it) }
			})
			.create()
			.apply {
				// The window fills the screen and is painted with the settings color, so that
				// color covers the whole activity.
				window?.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
				window?.setBackgroundDrawable(ColorDrawable(activity.getColor(settings.color)))
			}
		dialog.applyHeraSettings(settings)
		return dialog
	}

	/**
	 * show() must come first: AlertDialog installs its own content when first shown, which would
	 * replace a view set earlier. Calling this again on an already shown dialog does not inflate a
	 * second view.
	 */
	fun Dialog.showHeraWaitDialog() {
		show()
		setHeraWaitDialogContentView()
	}

	/**
	 * Sets the content view of the given dialog to the view_wait_dialog layout, which includes
	 * a Hera progress indicator and an optional message view.
	 * @receiver The dialog to set the content view for.
	 */
	private fun Dialog.setHeraWaitDialogContentView() {
		// Do nothing if this method has already been called for this dialog.
		if (this.isViewInitialized()) return

		// Message and orientation are applied only here, so settings must be stored before the
		// first show.
		val heraSettings = getHeraSettings()
		val binding = ViewWaitDialogBinding.inflate(LayoutInflater.from(context))
		binding.textViewMessage.setTextOrHide(heraSettings.message)
		binding.root.orientation = heraSettings.orientation
		setContentView(binding.root)
	}

	/**
	 * Checks whether the view of the given dialog has been initialized.
	 * @receiver The dialog to check.
	 * @return `true` if the view of the given dialog has been initialized, `false` otherwise.
	 */
	private fun Dialog.isViewInitialized(): Boolean = window?.findViewById<View>(R.id.waitView) != null

	/**
	 * Stores the [settings] as the tag of the decorView of this dialog's window.
	 */
	private fun Dialog.applyHeraSettings(settings: Settings) {
		// Storing settings on the decor view keeps them with the dialog until show(), when the
		// content view is inflated.
		window?.decorView?.tag = settings
	}

	/**
	 * Retrieves the settings of a wait dialog from the view tag of the dialog's decor view.
	 *
	 * @throws IllegalStateException If the settings tag is not set on the dialog's decor view,
	 * indicating that the dialog was not constructed using the `HeraWaitDialog.build` function.
	 */
	private fun Dialog.getHeraSettings(): Settings {
		// The Settings tag is only written by build(), so a dialog created any other way fails
		// here when first shown.
		return window?.decorView?.tag as? Settings
			?: throw IllegalStateException("Your dialog must be created through ${HeraWaitDialog::class.simpleName}.build() method")
	}
}
