/*
 * Shows a full-screen promo dialog built from a Photo ui state and reports which control closed it
 * through the fragment result API. newInstance puts the state in the arguments, and onCreate reads
 * it back. onStart sizes the window, fills the title, button text and image, and sets the click
 * listeners. Each click stores the action name under KEY_ACTION with this instance's request key,
 * then dismisses at once. registerForResult must be called on the same instance to receive that
 * result, and it turns the name back into an Action for the callback.
 */
package it.eldato.app.uikit.components.advice

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.ey.utils.strings.generateRandomAlphaNumeric
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.advice.uistate.HeraAdviceOverlayUiState
import it.eldato.app.uikit.databinding.HeraAdvicePromoOverlayImageBinding

/**
 * Modal bloccante a schermo intero: niente dismiss con back o tap fuori, solo il bottone
 * di chiusura. Anche l'immagine e' cliccabile e restituisce l'azione `LINK`.
 */
class HeraAdvicePromoOverlayImage : DialogFragment() {

    private lateinit var uiState: HeraAdviceOverlayUiState.Photo
    private lateinit var binding: HeraAdvicePromoOverlayImageBinding
    /**
     * This random five-character key is made once for each instance and used by both setResult and
     * registerForResult, so only a listener registered on this same instance gets its results.
     */
    private val requestKey = generateRandomAlphaNumeric(5)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogFragment_Fullscreen)
        val arguments = requireArguments()
        // On API 33 and up the typed lookup is used; older versions use the untyped call with a
        // safe cast, so a value of the wrong type gives null, just like a missing key.
        val photo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(KEY_UI_STATE, HeraAdviceOverlayUiState.Photo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Parcelable>(KEY_UI_STATE) as? HeraAdviceOverlayUiState.Photo
        }
        // A null from either branch means the arguments hold no Photo, so creation fails right
        // away.
        uiState = photo
            ?: throw IllegalStateException("HeraAdviceOverlayUiState.Photo must be passed using newInstance()")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HeraAdvicePromoOverlayImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, after onCreateView has set binding, and it puts binding.root
        // into the dialog before the views are filled.
        setupDialog(requireDialog())
        setupUi()
        setupListeners()
    }

    private fun setupDialog(dialog: Dialog) {
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.setContentView(binding.root)
        // These two calls turn off closing by back press and by tapping outside, so the two click
        // listeners are the only ways out.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }

    private fun setupUi() {
        binding.run {
            textViewTitle.text = uiState.dialogTitle
            buttonDismiss.text = uiState.dialogDismissActionText
            if (uiState.imageUrl.isNotEmpty()) {
                Glide.with(root.context)
                    .load(uiState.imageUrl)
                    .into(imageViewPromoImage)
            } else {
                // An empty URL clears the image view rather than loading anything.
                imageViewPromoImage.setImageDrawable(null)
            }
        }
    }

    private fun setupListeners() {
        binding.run {
            imageViewPromoImage.setOnClickListener {
                setResult(Action.LINK)
                // The result is posted before the dialog is dismissed synchronously.
                dismissNow()
            }
            buttonDismiss.setOnClickListener {
                setResult(Action.DISMISS)
                dismissNow()
            }
        }
    }

    /**
     * This returns this so it can be chained between newInstance and show. runCatching hides a
     * missing or unknown action name, and in that case no callback runs. A null callback just
     * consumes the result.
     */
    fun registerForResult(fragmentManager: FragmentManager, viewLifecycleOwner: LifecycleOwner, actionCallback: ActionCallback?) : HeraAdvicePromoOverlayImage {
        fragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner) { _, bundle ->
            runCatching {
                val actionName = bundle.getString(KEY_ACTION)!!

                actionCallback?.onAction(Action.valueOf(actionName))
            }
        }

        return this
    }

    private fun setResult(action: Action) {
        val bundle = bundleOf(
            KEY_ACTION to action.name
        )

        setFragmentResult(requestKey, bundle)
    }

    fun show(manager: FragmentManager) {
        // The tag is always "advice".
        super.show(manager, "advice")
    }

    fun interface ActionCallback {
        fun onAction(action: Action)
    }

    /**
     * Each constant is written as its name, and CREATOR restores it with valueOf, which throws for
     * a name that is not in this enum.
     */
    enum class Action : Parcelable {
        DISMISS,
        LINK;

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Action> = object : Parcelable.Creator<Action> {
                override fun createFromParcel(parcel: Parcel) = Action.valueOf(parcel.readString()!!)
                override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        private const val KEY_UI_STATE = "ui_state"
        const val KEY_ACTION = "action"

        fun newInstance(uiState: HeraAdviceOverlayUiState.Photo): HeraAdvicePromoOverlayImage =
            HeraAdvicePromoOverlayImage().apply {
                arguments = bundleOf(KEY_UI_STATE to uiState)
            }
    }
}
