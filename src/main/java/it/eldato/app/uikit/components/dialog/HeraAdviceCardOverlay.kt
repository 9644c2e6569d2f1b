/*
 * Shows a full-screen, non-cancelable dialog that renders an offer card from a Card ui state and
 * reports which action the user picked to whoever registered for its result. The caller chains
 * registerForResult before show, and both should use the same FragmentManager, because
 * setFragmentResult posts to the manager the dialog was added to. Each instance listens and posts
 * on its own random request key, so two overlays do not receive each other's results. The views
 * are bound in onStart, and either button posts the chosen Action name in a Bundle and then
 * dismisses at once.
 */
package it.eldato.app.uikit.components.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import com.ey.utils.strings.generateRandomAlphaNumeric
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.offer.uiState.HeraOfferCardUiState
import it.eldato.app.uikit.components.dialog.uistate.HeraAdviceOverlayUiState
import it.eldato.app.uikit.databinding.HeraAdvicePromoOverlayBinding

class HeraAdviceCardOverlay(
    private val uiState: HeraAdviceOverlayUiState.Card
) : DialogFragment() {

    /**
     * Random five-character key created per instance; registerForResult and setResultAndDismiss
     * must read this same value for the result to arrive.
     */
    private val requestKey = generateRandomAlphaNumeric(5)
    private lateinit var binding: HeraAdvicePromoOverlayBinding

    fun registerForResult(fragmentManager: FragmentManager, viewLifecycleOwner: LifecycleOwner, actionCallback: ActionCallback?) : HeraAdviceCardOverlay {
        // The listener is tied to viewLifecycleOwner, so results are delivered only while that
        // owner is at least STARTED, and it is removed when that owner is destroyed.
        fragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner) { _, bundle ->
            runCatching {
                val action = Action.valueOf(bundle.getString(KEY_ACTION)!!)
                actionCallback?.onAction(action)
            }
        }
        return this
    }

    fun show(manager: FragmentManager) {
        super.show(manager, "advice")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogFragment_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the root has no layout params until setupDialog puts it in
        // the window.
        binding = HeraAdvicePromoOverlayBinding.inflate(requireActivity().layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // dialog is non-null by onStart; this runs on every start, so the content view is set
        // again each time the dialog returns to the foreground.
        dialog!!.setupDialog()
        setupUi()
        setupListeners()
    }

    private fun Dialog.setupDialog() {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(binding.root)
        // These Dialog flags block back-press and outside-touch dismissal, which leaves the two
        // actions in setupListeners as the user's way to close it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun setupUi() {
        binding.textViewTitle.setText(uiState.dialogTitle)
        binding.buttonDismiss.setText(uiState.dialogDismissActionText)

        binding.heraOfferCard.setUiState(
            HeraOfferCardUiState(
                imageUrl = uiState.imageUrl,
                mode = HeraOfferCardUiState.Size.LARGE,
                offer = uiState.offer,
                title = uiState.title,
                captionText = uiState.body,
                actionLinkText = uiState.linkAction.text,
                actionLinkContentDescription = resources.getString(R.string.hera_banner_button_action_link_content_description, uiState.linkAction.text),
                17,
                false
            )
        )

        setFocusOnTitle()
    }

    private fun setFocusOnTitle() {
        ViewCompat.setAccessibilityDelegate(
            binding.textViewTitle,
            object : AccessibilityDelegateCompat() {
                override fun sendAccessibilityEvent(host: View, eventType: Int) {
                    super.sendAccessibilityEvent(host, eventType)
                    // The pre-title is hidden the first time the title gains accessibility focus
                    // and is never made visible again by this class.
                    if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                        binding.textViewTitlePre.visibility = View.GONE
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

    private fun setResultAndDismiss(action: Action) {
        val result = Bundle().apply {
            putString(KEY_ACTION, action.name)
        }
        // The result is posted before dismissNow so that it is queued while the fragment is still
        // attached to its manager.
        setFragmentResult(requestKey, result)
        dismissNow()
    }

    /**
     * Parcelable support writes only the constant name, and createFromParcel maps it back with
     * valueOf; the result Bundle itself carries the name as a plain String.
     */
    enum class Action: Parcelable {
        DISMISS, LINK;

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Action> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Action>(size)
        }
    }
    companion object {
        const val KEY_ACTION = "action"
    }

    fun interface ActionCallback {
        fun onAction(action: Action)
    }
}
