/*
 * Bottom sheet that lists support working days, each row showing a capitalized day label and
 * either a fixed "open 24h" text, a start-end time range, or a not-available text. It is built
 * from a Parcelable config passed through newInstance, and the view is filled from that config
 * once it is created. Cancelling the sheet or pressing its button posts a DISMISS result under a
 * per-instance random key. A caller receives that result through registerForResult, which forwards
 * it to an ActionCallback along with the sheet's tag.
 */
package it.eldato.app.ui.support.requestSupport.sendRequest

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner

import com.ey.androidutils.ui.bottomsheet.SimpleBottomSheetDialogFragment
import com.ey.androidutils.ui.view.textview.setTextOrHide
import com.ey.androidutils.ui.view.updateMargins
import com.ey.utils.strings.capitalizeWords
import com.ey.utils.strings.generateRandomAlphaNumeric

import it.eldato.app.R
import it.eldato.app.databinding.SupportBottomsheetWorkingDaysBinding
import it.eldato.app.databinding.SupportWorkingDaySubitemBinding
import it.eldato.app.presentation.support.requestSupport.uiState.SupportWorkingDaysBottomSheetConfig
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState
import it.eldato.app.uikit.R as UikitR

class SupportWorkingDaysBottomSheet : SimpleBottomSheetDialogFragment() {

    companion object {
        const val KEY_CONFIG = "config"

        /**
         * The config goes into the fragment arguments, so it is kept when the system recreates the
         * fragment.
         */
        fun newInstance(config: SupportWorkingDaysBottomSheetConfig) = SupportWorkingDaysBottomSheet()
            .also { dialog ->
                dialog.arguments = Bundle().also { bundle ->
                    bundle.putParcelable(KEY_CONFIG, config)
                }
            }
    }

    override val fitToContent: Boolean = true

    override val themeId: Int? = UikitR.style.Hera_Theme_BottomSheetDialog

    private lateinit var binding: SupportBottomsheetWorkingDaysBinding

    /**
     * Evaluated on first access, in onViewCreated. It throws NullPointerException when arguments
     * are null, and also when the config entry is missing or of another type, because a null from
     * getParcelable falls through to the same elvis throw.
     */
    private val config by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(KEY_CONFIG, SupportWorkingDaysBottomSheetConfig::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(KEY_CONFIG) as? SupportWorkingDaysBottomSheetConfig
            }
        } ?: throw NullPointerException("arguments cannot be null")
    }

    // Identifies this sheet's results on the fragment manager
    private val requestKey = generateRandomAlphaNumeric(5)

    /**
     * The listener is tied to viewLifecycleOwner and removed with it. Results whose bundle yields
     * no action are dropped. The fragmentManager passed in must be the one that shows this sheet,
     * because setFragmentResult posts to the sheet's parent fragment manager. A new random key is
     * made for each instance, so this call must be made on the same instance that is shown.
     * Returns the sheet, so the call can be chained.
     */
    fun registerForResult(
        fragmentManager: FragmentManager,
        viewLifecycleOwner: LifecycleOwner,
        actionCallback: HeraBottomSheetDialogMessage.ActionCallback?,
    ) = apply {
        fragmentManager.setFragmentResultListener(
            requestKey,
            viewLifecycleOwner
        ) { _, result ->
            val action = HeraBottomSheetDialogMessage.actionFromBundle(result)
            if (action != null) {
                actionCallback?.onAction(tag, action)
            }
        }
    }

    /**
     * Back-press or outside-tap cancellation is reported to the caller as DISMISS.
     */
    override fun onCancel(dialog: DialogInterface) {
        setFragmentResultCancel()
    }

    private fun setFragmentResultCancel() {
        setFragmentResult(
            requestKey,
            HeraBottomSheetDialogMessage.createBundleWithAction(HeraBottomSheetDialogMessage.Action.DISMISS)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // binding is lateinit, so the setup methods may only run after this assignment.
        binding = SupportBottomsheetWorkingDaysBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading config here triggers its lazy parsing, so bad arguments fail when the view is
        // created.
        setupLayout(config)
    }

    private fun setupLayout(config: SupportWorkingDaysBottomSheetConfig) {
        setupImage(config.topImageResId)
        setupTitle(config.title)
        setupMessage(config.message)
        setupButton(config.actionLabel)
        setupSubItems(config.workingDays)
    }

    /**
     * The container is cleared first so a repeated setup does not duplicate rows. It is made
     * visible even when the list is empty.
     */
    private fun setupSubItems(subItems: List<SupportWorkingDaysBottomSheetConfig.Day> = emptyList()) {
        binding.linearLayoutExtraInfoContainer.run {
            visibility = View.VISIBLE
            removeAllViews()
        }

        subItems.forEach { day ->
            setupStringSubItem(createLabelValueUiState(day))
        }
    }

    private fun createLabelValueUiState(day: SupportWorkingDaysBottomSheetConfig.Day) : LabelValueUiState<String> {
        return LabelValueUiState(
            label = day.label.capitalizeWords(),
            value = buildWorkingTime(day)
        )
    }

    private fun buildWorkingTime(day: SupportWorkingDaysBottomSheetConfig.Day) : String {
        // isOpenH24 is checked before isOpen, so a day with both flags shows the 24h text. For
        // example, an open day with startTime 09:00 and endTime 18:00 shows "09:00 - 18:00".
        return when {
            day.isOpenH24 -> getString(R.string.support_bottomsheet_open_h24)
            day.isOpen -> "${day.startTime} - ${day.endTime}"
            else -> getString(R.string.support_bottomsheet_out_of_time_not_available)
        }
    }

    private fun setupStringSubItem(labelValueUiState: LabelValueUiState<String>) {
        // This local binding shadows the sheet's field, so the row is built here and this.binding
        // below refers to the sheet's own layout. The row is inflated with attachToRoot false so
        // its margins can be set before addView.
        val binding = SupportWorkingDaySubitemBinding.inflate(
            LayoutInflater.from(context),
            binding.linearLayoutExtraInfoContainer,
            false
        ).apply {
            // The spacing_2 dimension is truncated to whole pixels and given as the first margin
            // argument; the other three margins are 0.
            root.updateMargins(resources.getDimension(UikitR.dimen.spacing_2).toInt(), 0, 0, 0)
            label.text = labelValueUiState.label
            value.text = labelValueUiState.value
        }

        this.binding.linearLayoutExtraInfoContainer.addView(binding.root)
    }

    private fun setupTitle(title: CharSequence?) {
        binding.textViewTitle.run {
            // The title is hidden only when it is null; an empty title stays visible, unlike the
            // message below.
            visibility = if (title != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            text = title
        }
    }

    private fun setupMessage(message: CharSequence?) {
        binding.textViewMessage.run {
            // The message is hidden when it is either null or empty.
            visibility = if (message?.isNotEmpty() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            text = message
        }
    }

    private fun setupButton(actionLabel: CharSequence?) {
        binding.buttonAction.setTextOrHide(actionLabel)
        binding.buttonAction.setOnClickListener {
            // dismiss() does not trigger onCancel, so the DISMISS result is posted exactly once,
            // here.
            dismiss()
            setFragmentResultCancel()
        }
    }

    private fun setupImage(topImageResId: Int?) {
        // Visibility follows nullness, and a resource is set only when an id is given.
        binding.topImage.visibility = if (topImageResId != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        topImageResId?.let {
            binding.topImage.setImageResource(topImageResId)
        }
    }
}
