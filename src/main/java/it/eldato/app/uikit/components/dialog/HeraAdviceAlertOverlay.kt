/*
 * Shows a non-cancelable alert dialog built from an Alert ui state and reports which control the
 * user pressed through the fragment result API. onCreateDialog inflates the layout, fills in the
 * title and body, and shows only the optional actions that are present. It then wires each control
 * to send the action name under this instance's request key and dismiss. A caller should call
 * registerForResult, which parses the name back into an Action for the callback, so that the
 * listener on that key exists before show.
 */
package it.eldato.app.uikit.components.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import com.ey.androidutils.ui.view.setAccessibilityFocus
import com.ey.utils.strings.generateRandomAlphaNumeric
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.dialog.uistate.HeraAdviceOverlayUiState
import it.eldato.app.uikit.databinding.HeraAdviceAlertOverlayBinding
import kotlinx.parcelize.Parcelize

class HeraAdviceAlertOverlay(private val uiState: HeraAdviceOverlayUiState.Alert) : DialogFragment() {

    private lateinit var binding: HeraAdviceAlertOverlayBinding
    private lateinit var dialog: AlertDialog

    /**
     * Five random alphanumeric characters, made per instance, so the listener set in
     * registerForResult only receives results sent under this dialog's own key.
     */
    private val requestKey: String = generateRandomAlphaNumeric(5)

    /**
     * The order is required because setupDialog assigns the lateinit binding and dialog that
     * setupUi and setupListeners read.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setupDialog()
        setupUi()
        setupListeners()
        return dialog
    }

    private fun setupDialog() {
        binding = HeraAdviceAlertOverlayBinding.inflate(requireActivity().layoutInflater)

        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(binding.root)

        dialog = builder.create()
        dialog.window?.decorView?.setBackgroundResource(R.drawable.bg_white_rounded_alert)
        // Back presses and outside taps cannot close the dialog, so the user leaves through a
        // control that sends a result.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }

    private fun setupUi() {
        with(binding) {
            textViewTitle.text = uiState.title
            textViewTitle.post {
                // This is for Accessibility: reorder the focus for this dialog
                textViewTitle.setAccessibilityFocus()
            }
            textViewBody.text = uiState.body
            // When an action is null, its views keep the visibility set in the layout and its text
            // is left unset.
            uiState.linkAction?.let {
                buttonActionLink.visibility = View.VISIBLE
                imageActionLink.visibility = View.VISIBLE
                buttonActionLink.text = it.text
            }
            uiState.primaryAction?.let {
                buttonActionPrimary.visibility = View.VISIBLE
                buttonActionPrimary.text = it.text
            }
            uiState.secondaryAction?.let {
                buttonActionSecondary.visibility = View.VISIBLE
                buttonActionSecondary.text = it.text
            }
        }
    }

    private fun setupListeners() {
        with(binding) {
            imageViewClose.setOnClickListener {
                setResultAndDismiss(Action.DISMISS)
            }
            buttonActionLink.setOnClickListener {
                setResultAndDismiss(Action.LINK)
            }
            buttonActionPrimary.setOnClickListener {
                setResultAndDismiss(Action.PRIMARY)
            }
            buttonActionSecondary.setOnClickListener {
                setResultAndDismiss(Action.SECONDARY)
            }
        }
    }

    fun registerForResult(fragmentManager: FragmentManager, viewLifecycleOwner: LifecycleOwner, actionCallback: ActionCallback?): HeraAdviceAlertOverlay {
        // The listener is tied to viewLifecycleOwner and is removed when it is destroyed. If the
        // action string is missing or its name matches no Action, the exception stays inside
        // runCatching and the callback is not called.
        fragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner) { _, bundle ->
            runCatching {
                val action = Action.valueOf(bundle.getString(KEY_ACTION)!!)
                actionCallback?.onAction(action)
            }
        }
        return this
    }

    private fun setResultAndDismiss(action: Action) {
        val bundle = Bundle()
        bundle.putString(KEY_ACTION, action.name)
        // The result is set before dismiss and carries only the enum name, which registerForResult
        // turns back into an Action with valueOf.
        setFragmentResult(requestKey, bundle)
        dismiss()
    }

    fun show(manager: FragmentManager) {
        // Always uses the fixed tag "advice".
        super.show(manager, "advice")
    }

    @Parcelize
    enum class Action : Parcelable {
        DISMISS,
        LINK,
        PRIMARY,
        SECONDARY
    }

    interface ActionCallback {
        fun onAction(action: Action)
    }

    companion object {
        /**
         * Bundle key under which the pressed action's name is passed.
         */
        const val KEY_ACTION = "action"
    }
}
