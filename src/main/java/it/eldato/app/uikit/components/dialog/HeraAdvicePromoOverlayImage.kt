/*
 * Shows a full-screen, non-cancelable dialog with a title, a promo image and a dismiss button. It
 * reports a LINK action when the image is tapped and a DISMISS action when the button is pressed.
 * The result travels as the Action name under KEY_ACTION on a random per-instance request key, and
 * registerForResult decodes it for the caller's callback. Register before show, with the same
 * FragmentManager, so that the listener exists when the result is posted.
 */
package it.eldato.app.uikit.components.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.ey.utils.strings.generateRandomAlphaNumeric
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.dialog.uistate.HeraAdviceOverlayUiState
import it.eldato.app.uikit.databinding.HeraAdvicePromoOverlayImageBinding

class HeraAdvicePromoOverlayImage(
    private val uiState: HeraAdviceOverlayUiState.Photo
) : DialogFragment() {

    /**
     * Regenerated for every new instance, so each overlay's listener only hears its own result.
     */
    private val requestKey = generateRandomAlphaNumeric(5)
    private lateinit var binding: HeraAdvicePromoOverlayImageBinding

    fun registerForResult(fragmentManager: FragmentManager, viewLifecycleOwner: LifecycleOwner, actionCallback: ActionCallback?) : HeraAdvicePromoOverlayImage {
        fragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner) { _, bundle ->
            runCatching {
                // A malformed bundle makes valueOf or the !! throw; runCatching drops the error,
                // and the callback is simply not invoked.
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
        binding = HeraAdvicePromoOverlayImageBinding.inflate(requireActivity().layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog!!.setupDialog()
        setupUi()
        setupListeners()
    }

    private fun Dialog.setupDialog() {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The binding root becomes the dialog's content on every onStart, after the window has
        // been stretched to match the parent in both directions.
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun setupUi() {
        binding.textViewTitle.setText(uiState.dialogTitle)
        binding.buttonDismiss.setText(uiState.dialogDismissActionText)
        // With an empty URL the image view is cleared instead of being loaded, so no stale
        // drawable stays visible; the image stays clickable either way.
        if (uiState.imageUrl.isNotEmpty()) {
            Glide
                .with(binding.root.context)
                .load(uiState.imageUrl)
                .into(binding.imageViewPromoImage)
        } else
            binding.imageViewPromoImage.setImageDrawable(null)
    }

    private fun setupListeners() {
        binding.imageViewPromoImage.setOnClickListener {
            // Each click posts the result first and then removes the fragment synchronously, so
            // the result is already queued before the dialog is gone.
            setResult(Action.LINK)
            dismissNow()
        }
        binding.buttonDismiss.setOnClickListener {
            setResult(Action.DISMISS)
            dismissNow()
        }
    }

    private fun setResult(action: Action) {
        val result = Bundle().apply {
            putString(KEY_ACTION, action.name)
        }
        setFragmentResult(requestKey, result)
    }

    enum class Action: Parcelable {
        DISMISS, LINK;

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Action> {
            /**
             * The parcel carries only the constant name, and an unknown or null string throws
             * instead of producing a value.
             */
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
