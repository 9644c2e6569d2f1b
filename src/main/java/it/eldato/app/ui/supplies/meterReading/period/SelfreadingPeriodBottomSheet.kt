/*
 * Bottom sheet that shows a title, two messages and a calendar of self-reading periods, all built
 * from a Config passed in its arguments, and tells the caller when it closes through the Fragment
 * Result API. Config travels as a Parcelable under KEY_CONFIG and is read lazily on first use. Its
 * requestKey links the empty result sent on closing to the listener set up by registerForResult.
 * The primary button and cancelling both go through onActionDismiss, which posts that result
 * before dismissing.
 */
package it.eldato.app.ui.supplies.meterReading.period

import android.content.DialogInterface
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import com.ey.androidutils.ui.bottomsheet.SimpleBottomSheetDialogFragment
import com.ey.utils.strings.generateRandomAlphaNumeric
import it.eldato.app.R
import it.eldato.app.databinding.BottomsheetSelfreadPeriodBinding
import it.eldato.app.uikit.components.calendar.uiState.HeraCalendarUiState
import it.eldato.app.uikit.R as HeraR

open class SelfreadingPeriodBottomSheet : SimpleBottomSheetDialogFragment() {

    protected lateinit var binding: BottomsheetSelfreadPeriodBinding
    override val themeId: Int? = HeraR.style.Hera_Theme_BottomSheetDialog

    /**
     * Throws IllegalStateException if arguments are missing or hold no Config under KEY_CONFIG. On
     * Android 13 and later the typed getParcelable is used; earlier versions cast the untyped
     * result, so a wrong type becomes null and hits the same error.
     */
    private val config by lazy {
        arguments
            ?.run {
                if (SDK_INT >= TIRAMISU) {
                    getParcelable(KEY_CONFIG, Config::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelable<Parcelable>(KEY_CONFIG) as? Config
                }
            }
            ?: error("config argument cannot be null!")
    }

    companion object {
        const val ACTION_DISMISS = "actionDismiss"
        const val KEY_CONFIG = "config"

        fun newInstance(config: Config) = SelfreadingPeriodBottomSheet().apply {
            // Keeping config in arguments lets a fragment recreated by the system read it again.
            arguments = bundleOf(KEY_CONFIG to config)
        }
    }

    override var fullScreen = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomsheetSelfreadPeriodBinding.inflate(inflater, container, false)
        setupAppearance()
        return binding.root
    }

    private fun setupAppearance() {
        binding.run {
            textViewTitle.text = requireContext().getString(R.string.selfread_bottomsheet_title)
            textViewMessage.text =
                requireContext().getString(R.string.selfread_bottomsheet_message).fromHtmlToFormattedSpanned()
            textViewTitle2.text = requireContext().getString(R.string.selfread_bottomsheet_calendar_title)
            textViewPlaceholder.text =
                requireContext().getString(R.string.selfread_bottomsheet_placeholder).fromHtmlToFormattedSpanned()

            buttonActionPrimary.setOnClickListener { onActionDismiss() }
        }
        // config is first read here, during onCreateView, so a bad argument fails when the view is
        // built.
        initializeCalendarWithMonthSelector(config.calendarUiState)
    }

    private fun initializeCalendarWithMonthSelector(calendarUiState: HeraCalendarUiState?) {
        // Null state or empty selections gives false: the calendar is hidden and the placeholder
        // text is shown; setUiState is skipped only when the state is null.
        val hasSelections = calendarUiState?.selections?.isNotEmpty() == true
        calendarUiState?.let {
            binding.heraCalendarWithMonthSelector.setUiState(it)
        }
        binding.heraCalendarWithMonthSelector.isVisible = hasSelections
        binding.textViewPlaceholder.isGone = hasSelections
    }

    override fun onCancel(dialog: DialogInterface) {
        // Back press or an outside touch lands here, so the caller gets the same result as from
        // the button.
        onActionDismiss()
    }

    private fun onActionDismiss() {
        setResult()
        dismiss()
    }

    private fun setResult() {
        // The bundle is empty, so a listener learns only that the sheet closed.
        setFragmentResult(config.requestKey, Bundle.EMPTY)
    }

    /**
     * Reads config, so it needs an instance that already has its arguments, such as one from
     * newInstance. The listener is tied to viewLifecycleOwner and is removed when that owner is
     * destroyed. The callback receives this sheet's tag, and the sheet itself is returned for
     * chaining.
     */
    fun registerForResult(
        fragmentManager: FragmentManager,
        viewLifecycleOwner: LifecycleOwner,
        callback: ActionCallback?,
    ) = this.also {
        fragmentManager.setFragmentResultListener(config.requestKey, viewLifecycleOwner) { _, _ ->
            callback?.onDismiss(tag)
        }
    }

    open class Config(
        val calendarUiState: HeraCalendarUiState?,
        val requestKey: String = generateRandomAlphaNumeric(5),
    ) : Parcelable {
        override fun describeContents() = 0
        /**
         * Write order must match createFromParcel: calendarUiState first, then requestKey.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.let {
            it.writeParcelable(calendarUiState, flags)
            it.writeString(requestKey)
        }

        companion object CREATOR : Parcelable.Creator<Config> {
            override fun createFromParcel(parcel: Parcel): Config = Config(
                calendarUiState = parcel.readParcelable(Config::class.java.classLoader),
                requestKey = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
        }
    }

    fun interface ActionCallback {
        fun onDismiss(bottomSheetTag: String?)
    }
}
