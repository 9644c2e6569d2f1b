/*
 * Shows a non-cancelable alert dialog built from a parcelable Alert ui state and reports which
 * control the user tapped through the Fragment Result API. newInstance puts the state into the
 * fragment arguments, and onCreateDialog reads it back, then builds the dialog, fills texts and
 * visibility, and wires clicks. A click stores the action name under this instance's random
 * request key and dismisses. registerForResult, called on the same instance, listens on that key
 * and turns the name back into an Action for the callback.
 */
package it.eldato.app.uikit.components.advice

import android.app.AlertDialog
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import com.ey.androidutils.ui.view.setAccessibilityFocus
import com.ey.utils.strings.generateRandomAlphaNumeric
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.advice.uistate.HeraAdviceOverlayUiState
import it.eldato.app.uikit.databinding.HeraAdviceAlertOverlayBinding

class HeraAdviceAlertOverlay : DialogFragment() {
    private lateinit var alertDialog: AlertDialog
    private lateinit var binding: HeraAdviceAlertOverlayBinding
    /**
     * Five random alphanumeric characters, so each instance's listener reacts to results posted
     * under its own key.
     */
    private val requestKey = generateRandomAlphaNumeric(5)
    private lateinit var uiState: HeraAdviceOverlayUiState.Alert

    enum class Action : Parcelable {
        DISMISS,
        LINK,
        PRIMARY,
        SECONDARY,
        ;

        override fun describeContents() = 0

        /**
         * The constant's name is the whole parcel form, and createFromParcel rebuilds it with
         * valueOf, which throws on a null or unknown name.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

        companion object {
            @JvmField
            @Suppress("DEPRECATION")
            val CREATOR: Parcelable.Creator<Action> =
                object : Parcelable.Creator<Action> {
                    override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

                    override fun newArray(size: Int) = arrayOfNulls<Action>(size)
                }
        }
    }

    companion object {
        const val KEY_ACTION = "action"
        private const val KEY_UI_STATE = "ui_state"

        /**
         * This is the only place the ui state is put into the arguments; without it onCreateDialog
         * throws IllegalStateException.
         */
        fun newInstance(uiState: HeraAdviceOverlayUiState.Alert) =
            HeraAdviceAlertOverlay().apply {
                arguments =
                    Bundle().apply {
                        putParcelable(KEY_UI_STATE, uiState)
                    }
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        uiState =
            (
                if (Build.VERSION.SDK_INT >= 33) {
                    arguments.getParcelable(KEY_UI_STATE, HeraAdviceOverlayUiState.Alert::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments.getParcelable<Parcelable>(KEY_UI_STATE) as? HeraAdviceOverlayUiState.Alert
                }
            ) ?: throw IllegalStateException("HeraAdviceOverlayUiState.Alert must be passed using newInstance()")

        // Order matters: setupDialog creates the binding that setupUi and setupListeners both use.
        setupDialog()
        setupUi()
        setupListeners()

        return alertDialog
    }

    private fun setupDialog() {
        binding = HeraAdviceAlertOverlayBinding.inflate(requireActivity().layoutInflater)
        alertDialog =
            AlertDialog
                .Builder(requireActivity())
                .setView(binding.root)
                .create()

        alertDialog.window?.decorView?.setBackgroundResource(R.drawable.bg_white_rounded_alert)
        // Both are turned off on the dialog itself, so back presses and outside taps are not meant
        // to close it, leaving the four listened controls as the ways out.
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
    }

    private fun setupUi() {
        binding.textViewTitle.text = uiState.title
        // The focus request is posted to the view's message queue, so it runs after the dialog
        // setup returns rather than during it.
        binding.textViewTitle.post {
            binding.textViewTitle.setAccessibilityFocus()
        }
        binding.textViewBody.text = uiState.body

        // A null action hides its controls; the link action drives both the text button and its
        // image, so with all three null only the close icon remains.
        uiState.linkAction?.let {
            binding.buttonActionLink.isVisible = true
            binding.imageActionLink.isVisible = true
            binding.buttonActionLink.text = it.text
        } ?: run {
            binding.buttonActionLink.isVisible = false
            binding.imageActionLink.isVisible = false
        }

        uiState.primaryAction?.let {
            binding.buttonActionPrimary.isVisible = true
            binding.buttonActionPrimary.text = it.text
        } ?: run {
            binding.buttonActionPrimary.isVisible = false
        }

        uiState.secondaryAction?.let {
            binding.buttonActionSecondary.isVisible = true
            binding.buttonActionSecondary.text = it.text
        } ?: run {
            binding.buttonActionSecondary.isVisible = false
        }
    }

    private fun setupListeners() {
        binding.imageViewClose.setOnClickListener { setResultAndDismiss(Action.DISMISS) }
        binding.buttonActionLink.setOnClickListener { setResultAndDismiss(Action.LINK) }
        binding.buttonActionPrimary.setOnClickListener { setResultAndDismiss(Action.PRIMARY) }
        binding.buttonActionSecondary.setOnClickListener { setResultAndDismiss(Action.SECONDARY) }
    }

    fun registerForResult(
        fragmentManager: FragmentManager,
        viewLifecycleOwner: LifecycleOwner,
        actionCallback: ActionCallback?,
    ): HeraAdviceAlertOverlay {
        // The listener is tied to viewLifecycleOwner, and runCatching swallows a missing or
        // unknown action name as well as any exception thrown by the callback.
        fragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner) { _, bundle ->
            runCatching {
                val action = Action.valueOf(bundle.getString(KEY_ACTION)!!)
                actionCallback?.onAction(action)
            }
        }

        // Returning this lets a caller chain straight into show.
        return this
    }

    private fun setResultAndDismiss(action: Action) {
        val bundle = Bundle().apply { putString(KEY_ACTION, action.name) }
        // The result is posted before dismiss, under the key the registered listener watches.
        setFragmentResult(requestKey, bundle)
        dismiss()
    }

    fun show(manager: FragmentManager) {
        super.show(manager, "advice")
    }

    /**
     * Declared as a fun interface, so callers can pass a lambda.
     */
    fun interface ActionCallback {
        fun onAction(action: Action)
    }
}
