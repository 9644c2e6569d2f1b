/*
 * Shows a bottom sheet about one point of interest, built from a HeraBottomSheetInfoUiState in the
 * fragment arguments, and reports the user's choice as an Action through the Fragment Result API.
 * The caller builds the sheet with newInstance and calls registerForResult, so that results posted
 * under config.requestKey reach an ActionCallback. onCreateView inflates the binding and then
 * fills the icon, status chip, title, button, footer and list from config. Taps on the primary
 * button or on list items go through setResult, and all but the other-information tap also dismiss
 * the sheet.
 */
package it.eldato.app.uikit.components.bottomsheet.info

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.ui.bottomsheet.SimpleBottomSheetDialogFragment
import com.ey.androidutils.ui.view.recyclerview.addSpaceItemDivider
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.bottomsheet.info.adapter.InfoPoiAdapter
import it.eldato.app.uikit.components.bottomsheet.info.uiState.HeraBottomSheetInfoUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState
import it.eldato.app.uikit.databinding.HeraBottomsheetInfoBinding

class HeraBottomSheetInfoPOI : SimpleBottomSheetDialogFragment(), InfoPoiAdapter.ActionPoiCallback,
    InfoPoiAdapter.ActionOtherInfoCallback {
    /**
     * Is sent inside the result bundle. It is written to a parcel as its enum name and read back
     * with valueOf.
     */
    enum class Action : Parcelable {
        BOOKING,
        CALL,
        DIRECTIONS,
        FOUND_MORE,
        OTHER_INFORMATION,
        OPEN_APP;

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<Action> {
                // Throws if the parcel holds null or a name that is not one of these constants, so
                // writer and reader must share the same enum.
                override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<Action?>(size)
            }
        }
    }

    companion object {
        const val KEY_CONFIG = "config"
        const val KEY_ACTION = "action"

        /**
         * Is the only shown place that sets KEY_CONFIG. A sheet made with the bare constructor
         * fails on its first use of config.
         */
        fun newInstance(config: HeraBottomSheetInfoUiState): HeraBottomSheetInfoPOI =
            HeraBottomSheetInfoPOI().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_CONFIG, config)
                }
            }
    }

    private lateinit var binding: HeraBottomsheetInfoBinding
    override val fullScreen: Boolean = false
    /**
     * Is resolved once, on first access, because it is lazy. API 33 and later use the typed
     * getParcelable. Older versions use the deprecated call with a safe cast, so a value of the
     * wrong type also ends in the exception.
     */
    private val config by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(KEY_CONFIG, HeraBottomSheetInfoUiState::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(KEY_CONFIG) as? HeraBottomSheetInfoUiState
            }
        } ?: throw IllegalStateException("config argument cannot be null!")
    }
    override val fitToContent: Boolean = true
    override val themeId: Int = R.style.Hera_Theme_BottomSheetDialog
    /**
     * Passes this fragment as both adapter callbacks, so item taps land in the on...Click
     * overrides below.
     */
    private val adapter by lazy { InfoPoiAdapter(config.info, this, this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Is assigned before the setup calls, because each of them reads binding.
        binding = HeraBottomsheetInfoBinding.inflate(inflater, container, false)
        setupAppearance()
        setupRecyclerView()
        setupActionListener()
        setupCloseButton()

        return binding.root
    }

    private fun setupAppearance() {
        binding.imagePoi.setImageResource(config.icon)
        // Shows the status chip only for ChargeStation. For the other types it keeps its layout
        // visibility.
        if (config is HeraBottomSheetInfoUiState.ChargeStation) {
            binding.chipStatus.isVisible = true

            // Needs the explicit cast because config is a delegated property, and Kotlin does not
            // smart-cast delegated properties after an is check.
            when ((config as HeraBottomSheetInfoUiState.ChargeStation).stationStatus) {
                HeraBottomSheetInfoUiState.StationStatus.DISPONIBILE -> {
                    binding.chipStatus.setUiState(
                        HeraTagUiState(
                            text = "Disponibile",
                            textStyle = R.style.TextView_Body2_Medium,
                            backgroundTint = R.color.system_success_light,
                            iconTint = R.color.system_success,
                        ),
                    )
                }

                HeraBottomSheetInfoUiState.StationStatus.NON_DISPONIBILE -> {
                    binding.chipStatus.setUiState(
                        HeraTagUiState(
                            text = "Non disponibile",
                            textStyle = R.style.TextView_Body2_Medium,
                            backgroundTint = R.color.system_error_light,
                            iconTint = R.color.system_error,
                        ),
                    )
                }

                HeraBottomSheetInfoUiState.StationStatus.IN_MANUTENZIONE -> {
                    binding.chipStatus.setUiState(
                        HeraTagUiState(
                            text = "In manutenzione",
                            textStyle = R.style.TextView_Body2_Medium,
                            backgroundTint = R.color.system_neutral_light,
                            iconTint = R.color.system_neutral,
                        ),
                    )
                }
            }
        }
        binding.textViewTitle.text = config.title
        setPrimaryButton(config)
        setFooter(config)

        // Attaches the list adapter here, before setupRecyclerView sets the layout manager.
        binding.recyclerViewInfo.adapter = adapter
        coordinateBottomsheetAndRecyclerViewScroll()
    }

    private fun setupRecyclerView() {
        binding.recyclerViewInfo.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this.adapter
            addSpaceItemDivider(R.dimen.spacing_4)
        }
    }

    private fun setPrimaryButton(config: HeraBottomSheetInfoUiState) {
        binding.actionButton.apply {
            isVisible = config.isButtonVisible
            text = config.buttonTitle
        }
    }

    private fun setFooter(config: HeraBottomSheetInfoUiState) {
        // Shows the footer text only for GreenStation. DeskInformation and ChargeStation hide it.
        when (config) {
            is HeraBottomSheetInfoUiState.DeskInformation -> setFooterVisibility(false)

            is HeraBottomSheetInfoUiState.GreenStation -> setFooterTextAndVisibility(config)

            is HeraBottomSheetInfoUiState.ChargeStation -> setFooterVisibility(false)
        }
    }

    private fun setFooterTextAndVisibility(config: HeraBottomSheetInfoUiState.GreenStation) {
        binding.textViewFooter.text = config.footer
        setFooterVisibility(true)
    }

    private fun setFooterVisibility(isVisible: Boolean) {
        binding.textViewFooter.isVisible = isVisible
    }

    private fun setupActionListener() {
        binding.actionButton.setOnClickListener {
            // Maps the button tap to BOOKING for DeskInformation and to CALL for GreenStation. For
            // ChargeStation the tap does nothing, even if the button is visible.
            when (config) {
                is HeraBottomSheetInfoUiState.DeskInformation ->
                    setResultAndDismiss(Action.BOOKING)

                is HeraBottomSheetInfoUiState.GreenStation -> setResultAndDismiss(Action.CALL)

                is HeraBottomSheetInfoUiState.ChargeStation -> Unit
            }
        }
    }

    override fun onDirectionsClick() {
        setResultAndDismiss(Action.DIRECTIONS)
    }

    override fun onPhoneClick() {
        setResultAndDismiss(Action.CALL)
    }

    override fun onFoundMoreClick() {
        setResultAndDismiss(Action.FOUND_MORE)
    }

    override fun onOpenAppClick() {
        setResultAndDismiss(Action.OPEN_APP)
    }

    /**
     * Posts the result without dismissing, so the sheet stays open after this tap.
     */
    override fun onOtherInformationClick() {
        setResult(Action.OTHER_INFORMATION)
    }

    private fun setResultAndDismiss(action: Action) {
        setResult(action)
        dismiss()
    }

    /**
     * Uses config.requestKey, which is the same key registerForResult listens on. A mismatch would
     * drop the result silently.
     */
    private fun setResult(action: Action) {
        setFragmentResult(config.requestKey, createBundleWithAction(action))
    }

    private fun createBundleWithAction(action: Action) = Bundle().apply {
        putParcelable(KEY_ACTION, action)
    }

    // Stops the sheet from dragging while the list is being scrolled.
    private fun coordinateBottomsheetAndRecyclerViewScroll() {
        // Returns false for every event, so the RecyclerView still receives and scrolls with each
        // touch.
        binding.recyclerViewInfo.setOnTouchListener { _, event ->
            when (event.action) {
                // Re-enables dragging when the gesture ends or is cancelled. Without this, the
                // sheet would stay locked after the list has been scrolled once.
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL,
                -> {
                    setIsDraggable(true)
                    false
                }

                MotionEvent.ACTION_SCROLL -> {
                    setIsDraggable(false)
                    false
                }

                // Disables dragging on each move, including moves that start a list scroll.
                MotionEvent.ACTION_MOVE -> {
                    setIsDraggable(false)
                    false
                }

                else -> false
            }
        }
    }

    private fun setupCloseButton() {
        binding.imageViewHandleBar.setOnClickListener { dismiss() }
    }

    /**
     * Gets the sheet's tag, the decoded action and the sheet's config each time a result arrives.
     */
    fun interface ActionCallback {
        fun onAction(
            bottomSheetTag: String?,
            action: Action,
            instance: HeraBottomSheetInfoUiState,
        )
    }

    /**
     * Returns this sheet for chaining. It reads config at once, so it must be called on an
     * instance made by newInstance.
     */
    fun registerForResult(
        fragmentManager: FragmentManager,
        viewLifecycleOwner: LifecycleOwner,
        actionCallback: ActionCallback?,
    ) = apply {
        // Registers the listener on the given fragmentManager under config.requestKey. It is tied
        // to viewLifecycleOwner, so results are delivered only while that owner is at least
        // started.
        fragmentManager.setFragmentResultListener(
            config.requestKey,
            viewLifecycleOwner,
        ) { _, bundle ->
            val action = bundle.actionFromBundle()
            // Ignores the result when the bundle holds no Action or when no callback was given.
            // The tag is read when the result arrives, not when the listener is registered.
            if (action != null && actionCallback != null) {
                actionCallback.onAction(tag, action, config)
            }
        }
    }

    /**
     * Mirrors the version split used for config. An absent or foreign value under KEY_ACTION
     * yields null instead of throwing.
     */
    private fun Bundle.actionFromBundle(): Action? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(KEY_ACTION, Action::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelable<Parcelable>(KEY_ACTION) as? Action
        }
}
