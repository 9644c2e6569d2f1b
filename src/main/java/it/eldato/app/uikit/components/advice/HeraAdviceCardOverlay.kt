/*
 * Shows a full-screen, non-cancelable dialog that renders a HeraAdviceOverlayUiState.Card as a
 * large offer card with a title and a dismiss button. Callers build it with newInstance, which
 * stores the state in the arguments that onCreate reads back. onStart then sizes the dialog, fills
 * the views and wires the listeners. A click on the card action or the dismiss button posts the
 * chosen Action name as a fragment result under this instance's request key and dismisses at once.
 * registerForResult must be called on the same instance, so its listener uses that key.
 */
package it.eldato.app.uikit.components.advice

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.accessibility.AccessibilityEvent
import androidx.core.os.bundleOf
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import com.ey.utils.strings.generateRandomAlphaNumeric
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.advice.uistate.HeraAdviceOverlayUiState
import it.eldato.app.uikit.components.card.offer.uiState.HeraOfferCardUiState
import it.eldato.app.uikit.databinding.HeraAdvicePromoOverlayBinding
import kotlinx.parcelize.Parcelize

class HeraAdviceCardOverlay : DialogFragment() {
    private lateinit var binding: HeraAdvicePromoOverlayBinding

    /**
     * The key is made when this object is constructed, so the listener from registerForResult and
     * the result from setResultAndDismiss match only when both run on the same instance.
     */
    private val requestKey = generateRandomAlphaNumeric(5)

    private lateinit var uiState: HeraAdviceOverlayUiState.Card

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogFragment_Fullscreen)

        // Android 13 and later use the typed getParcelable. Older versions use the untyped call
        // with a safe cast, so a value of another type becomes null. A missing or wrong value then
        // fails checkNotNull with IllegalStateException.
        @Suppress("DEPRECATION")
        uiState = checkNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                requireArguments().getParcelable(KEY_UI_STATE, HeraAdviceOverlayUiState.Card::class.java)
            else
                requireArguments().getParcelable<Parcelable>(KEY_UI_STATE) as? HeraAdviceOverlayUiState.Card
        ) { "HeraAdviceOverlayUiState.Card must be passed using newInstance()" }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = HeraAdvicePromoOverlayBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after onCreateView has set binding. It runs again on every restart, which just
     * reassigns the same texts, delegate and listeners.
     */
    override fun onStart() {
        super.onStart()
        setupDialog(requireDialog())
        setupUi()
        setupListeners()
    }

    private fun setupDialog(dialog: Dialog) {
        // Matching the parent on both axes makes the window fill the screen, together with the
        // fullscreen style set in onCreate.
        dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog.setContentView(binding.root)
        // With both flags off, back presses and outside taps do not close the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }

    private fun setupUi() {
        binding.textViewTitle.text = uiState.dialogTitle
        binding.buttonDismiss.text = uiState.dialogDismissActionText

        // The button shows the raw link text, while its content description is a string resource
        // formatted with that same text.
        binding.heraOfferCard.setUiState(
            HeraOfferCardUiState(
                uiState.imageUrl,
                HeraOfferCardUiState.Size.LARGE,
                uiState.offer,
                uiState.title,
                uiState.body,
                buttonActionText = uiState.linkAction.text,
                buttonActionContentDescription = getString(
                    R.string.hera_banner_button_action_link_content_description,
                    uiState.linkAction.text
                ),
                gravity = 17,
                hasGradientBackground = false
            )
        )

        setFocusOnTitle()
    }

    private fun setFocusOnTitle() {
        ViewCompat.setAccessibilityDelegate(
            binding.textViewTitle,
            object : AccessibilityDelegateCompat() {
                // The event is forwarded through super first. Nothing in this class shows the
                // pre-title again after it is hidden.
                override fun sendAccessibilityEvent(host: View, eventType: Int) {
                    super.sendAccessibilityEvent(host, eventType)
                    // Hide the pre-title once the title receives accessibility focus
                    if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                        binding.textViewTitlePre.visibility = View.GONE
                    }
                }
            }
        )
    }

    private fun setupListeners() {
        binding.heraOfferCard.setOnActionClick {
            setResultAndDismiss(Action.LINK)
        }
        binding.buttonDismiss.setOnClickListener {
            setResultAndDismiss(Action.DISMISS)
        }
    }

    fun registerForResult(
        fragmentManager: FragmentManager,
        viewLifecycleOwner: LifecycleOwner,
        actionCallback: ActionCallback?,
    ) = apply {
        // The listener is tied to viewLifecycleOwner, so results are delivered only while that
        // owner is started, and the listener is removed when the owner is destroyed.
        fragmentManager.setFragmentResultListener(
            requestKey,
            viewLifecycleOwner
        ) { _, bundle ->
            runCatching {
                // A missing action key fails checkNotNull and an unknown name fails valueOf.
                // runCatching swallows both, and any exception from the callback, so the result is
                // simply dropped.
                val action = Action.valueOf(checkNotNull(bundle.getString(KEY_ACTION)))
                actionCallback?.onAction(action)
            }
        }
    }

    private fun setResultAndDismiss(action: Action) {
        // The action travels as its enum name, which registerForResult turns back with valueOf.
        setFragmentResult(requestKey, bundleOf(KEY_ACTION to action.name))
        // Removes the dialog synchronously rather than scheduling the removal.
        dismissNow()
    }

    fun show(manager: FragmentManager) {
        super.show(manager, "advice")
    }

    fun interface ActionCallback {
        fun onAction(action: Action)
    }

    @Parcelize
    enum class Action : Parcelable { DISMISS, LINK }

    companion object {
        private const val KEY_UI_STATE = "ui_state"

        const val KEY_ACTION = "action"

        /**
         * This is the only way to set the arguments that onCreate requires.
         */
        fun newInstance(uiState: HeraAdviceOverlayUiState.Card): HeraAdviceCardOverlay {
            return HeraAdviceCardOverlay().apply {
                arguments = bundleOf(
                    KEY_UI_STATE to uiState,
                )
            }
        }
    }
}
