/*
 * Shows a bottom sheet dialog with an optional image, title, message and footer, a text area and
 * two buttons, all driven by a Parcelable Config placed in the fragment arguments by newInstance.
 * Config is read lazily from those arguments, and setupAppearance applies it to the inflated
 * binding inside onCreateView. The confirm button sends the entered text as a fragment result
 * under config.requestKey. The cancel button and onCancel send a bundle with a null text instead,
 * which getResultFromBundle turns into Abort. registerForResult also reads config.requestKey, so
 * it must be called on an instance that already has its arguments.
 */
package it.eldato.app.uikit.components.bottomsheet

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import com.ey.androidutils.ui.bottomsheet.SimpleBottomSheetDialogFragment
import com.ey.utils.strings.generateRandomAlphaNumeric
import it.eldato.app.uikit.R
import it.eldato.app.uikit.databinding.HeraBottomsheetTextInputBinding

@Suppress("TooManyFunctions")
open class HeraBottomSheetTextInput : SimpleBottomSheetDialogFragment() {

    override val fitToContent: Boolean = true

    override val themeId: Int = R.style.Hera_Theme_BottomSheetDialog

    protected lateinit var binding: HeraBottomsheetTextInputBinding

    /**
     * Resolved on first access and then reused. It throws if arguments are absent or the entry
     * under KEY_CONFIG is not a Config, so an instance created without newInstance fails in
     * onCreateView or registerForResult.
     */
    private val config: Config by lazy {
        val parcelable = arguments?.let {
            // the typed getter is only available from API 33
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(KEY_CONFIG, Config::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(KEY_CONFIG) as? Config
            }
        }
        // A null arguments bundle, a missing key and an entry of another type all end here,
        // because each of them leaves parcelable null.
        parcelable ?: throw IllegalStateException("config argument cannot be null!")
    }

    override val fullScreen: Boolean = true

    sealed interface ActionResult {
        data class Confirm(
            val text: String
        ) : ActionResult

        data object Abort : ActionResult
    }

    fun interface CloseCallback {
        fun onCloseBottomsheet(
            bottomsheetTag: String?,
            actionResult: ActionResult
        )
    }

    /**
     * This function is used to register a dialog to be used in a "forResult" context
     */
    fun registerForResult(
        fragmentManager: FragmentManager,
        viewLifecycleOwner: LifecycleOwner,
        closeCallback: CloseCallback
    ): HeraBottomSheetTextInput {
        // The listener is bound to viewLifecycleOwner and fires only for results set under the
        // same requestKey that setResult uses. The tag passed to the callback is read when the
        // result arrives.
        fragmentManager.setFragmentResultListener(
            config.requestKey,
            viewLifecycleOwner,
        ) { _, bundle ->
            closeCallback.onCloseBottomsheet(tag, getResultFromBundle(bundle))
        }
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HeraBottomsheetTextInputBinding.inflate(inflater, container, false)
        setupAppearance()
        return binding.root
    }

    private fun setupAppearance() {
        setupTopImage(config)
        setupTitle(config)
        setupMessage(config)
        setupTextArea(config)
        setupFooter(config)
        setupActions(config)
    }

    private fun setupTopImage(config: Config) {
        with(binding.imageViewTop) {
            // The image is hidden when no drawable id is configured; the resource is set only when
            // one exists.
            visibility = if (config.topImageResId != null) View.VISIBLE else View.GONE
        }
        config.topImageResId?.let { binding.imageViewTop.setImageResource(it) }
    }

    private fun setupTitle(config: Config) {
        with(binding.textViewTitle) {
            visibility = if (config.title != null) View.VISIBLE else View.GONE
        }
        // A null title sets null text, and the view is already GONE.
        binding.textViewTitle.text =
            config.title?.toString()?.fromHtmlToFormattedSpanned()
    }

    private fun setupMessage(config: Config) {
        with(binding.textViewMessage) {
            // The view is shown only for a non-null, non-empty message, while its text is assigned
            // either way.
            visibility =
                if (!config.message.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        binding.textViewMessage.text =
            config.message.toString().fromHtmlToFormattedSpanned()
    }

    private fun setupTextArea(config: Config) {
        val hint = config.hint?.toString()?.fromHtmlToFormattedSpanned() ?: ""
        binding.textArea.hint = hint
        // The length limit is applied only when textLengthMax is given; otherwise the text area
        // keeps its own default.
        config.textLengthMax?.let { binding.textArea.setMaxLength(config.textLengthMax) }
        // The counter is shown only for a positive limit: null becomes 0, so 0 > 0 is false; 200 >
        // 0 is true.
        binding.textArea.setEnableCounter((config.textLengthMax ?: 0) > TEXT_MIN_LENGTH)

        // The confirm button stays disabled until the text length is above
        // TEXT_MIN_LENGTH.
        binding.textArea.doOnTextChanged { text, _, _, _ ->
            binding.buttonActionFirst.isEnabled =
                (text?.length ?: 0) > TEXT_MIN_LENGTH
        }
    }

    private fun setupFooter(config: Config) {
        with(binding.textViewFooter) {
            // isNullOrBlank hides a footer made only of whitespace, unlike the message, which is
            // hidden only when null or empty.
            visibility = if (!config.footer.isNullOrBlank()) View.VISIBLE else View.GONE
        }
        binding.textViewFooter.text = config.footer.toString().fromHtmlToFormattedSpanned()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Dismissing the sheet by back press or touch outside reports Abort, the same as the
        // cancel button.
        setResultAndDismiss(null)
    }

    private fun setupActions(config: Config) {
        with(binding.buttonActionFirst) {
            text = config.textButtonConfirm
            // Confirm starts disabled, so an empty text cannot be confirmed until the change
            // listener sees input.
            isEnabled = false
            setOnClickListener {
                setResultAndDismiss(binding.textArea.text)
            }
        }
        with(binding.buttonActionSecond) {
            text = config.textButtonCancel
            setOnClickListener {
                setResultAndDismiss(null)
            }
        }
    }

    private fun setResultAndDismiss(text: String?) {
        // The result is set before dismiss, so the registered listener receives it as the sheet
        // closes.
        setResult(text)
        dismiss()
    }

    private fun setResult(text: String?) {
        setFragmentResult(config.requestKey, createBundle(text))
    }

    open class Config(
        @DrawableRes val topImageResId: Int? = null,
        val title: CharSequence? = null,
        val message: CharSequence? = null,
        val hint: CharSequence? = null,
        val footer: CharSequence? = null,
        val requestKey: String = generateRandomAlphaNumeric(5),
        var textButtonConfirm: String = "",
        var textButtonCancel: String = "",
        val textLengthMax: Int? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Fields are written in a fixed order that createFromParcel must read back identically;
         * reordering either side corrupts every later field.
         */
        @SuppressLint("WrongConstant")
        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.apply {
                topImageResId.also {
                    // A nullable Int is stored as a flag followed by the value only when present:
                    // null writes just 0, while 42 writes 1 and then 42.
                    if (it == null) dest.writeInt(0) else {
                        dest.writeInt(1)
                        dest.writeInt(it)
                    }
                }
                TextUtils.writeToParcel(title, dest, flags)
                TextUtils.writeToParcel(message, dest, flags)
                TextUtils.writeToParcel(hint, dest, flags)
                TextUtils.writeToParcel(footer, dest, flags)
                // These three strings are non-null properties, which the readString()!! calls in
                // createFromParcel depend on.
                dest.writeString(requestKey)
                dest.writeString(textButtonConfirm)
                dest.writeString(textButtonCancel)
                textLengthMax.also {
                    if (it == null) dest.writeInt(0) else {
                        dest.writeInt(1)
                        dest.writeInt(it)
                    }
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Config> {
                override fun createFromParcel(parcel: Parcel): Config =
                    Config(
                        with(parcel) {
                            // The flag is read first; a second readInt happens only when the flag
                            // is nonzero, mirroring writeToParcel.
                            if (readInt() == 0) null else readInt()
                        },
                        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        with(parcel) {
                            if (readInt() == 0) null else readInt()
                        },
                    )

                override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        const val KEY_TEXT = "text"
        const val KEY_CONFIG = "config"
        /**
         * The checks above use a strict greater-than, so this value itself counts as too short.
         */
        const val TEXT_MIN_LENGTH = 0

        fun newInstance(config: Config) = HeraBottomSheetTextInput().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_CONFIG, config)
            }
        }

        /**
         * A non-null string under KEY_TEXT becomes Confirm; a missing key or a null value, as
         * written by createBundle(null), becomes Abort.
         */
        fun getResultFromBundle(bundle: Bundle): ActionResult =
            bundle.getString(KEY_TEXT)?.let { text ->
                ActionResult.Confirm(text)
            } ?: ActionResult.Abort

        /**
         * Builds the result bundle shared by setResult; a null text stays null so the receiver
         * reads it as Abort.
         */
        fun createBundle(text: String?) = Bundle().apply {
            putString(KEY_TEXT, text)
        }
    }
}
