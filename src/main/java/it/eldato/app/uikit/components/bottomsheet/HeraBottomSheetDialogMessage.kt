/*
 * Shows a configurable message bottom sheet and reports which control closed it through the
 * AndroidX fragment result API. newInstance parcels a Config into the fragment arguments, and the
 * lazy config property reads it back. onCreateView then inflates the binding and applies each part
 * of the Config to its views. Every button, the close button, the handle bar and a cancel publish
 * an Action bundle under config.requestKey. A caller receives that Action only after calling
 * registerForResult on the FragmentManager that hosts the sheet. Config and Appearance write a
 * presence flag before each nullable Int, so each creator must read fields in exactly the write
 * order.
 */
package it.eldato.app.uikit.components.bottomsheet

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import com.ey.androidutils.ui.bottomsheet.SimpleBottomSheetDialogFragment
import com.ey.androidutils.ui.view.textview.setTextOrHide
import com.ey.utils.strings.generateRandomAlphaNumeric
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState
import it.eldato.app.uikit.databinding.HeraBottomsheetDialogMessageBinding

/**
 * A simple bottom sheet dialog that displays a message to the user with customizable appearance
 * and actions.
 *
 * It supports displaying images, a heading, title, message, footer (optional), a message card,
 * and several action buttons and links.
 * All UI customization is controlled through the [Config] object.
 *
 * @property config The configuration data used to define this bottom sheet's content and appearance.
 */
open class HeraBottomSheetDialogMessage : SimpleBottomSheetDialogFragment() {
    /**
     * Configuration parameters for the bottom sheet dialog.
     *
     * This class defines all content, layout, and action-related settings for the bottom sheet.
     * It also controls its appearance and user interaction behavior.
     */
    open class Config(
        @DrawableRes val topImageResId: Int? = null,
        @RawRes @DrawableRes val bottomImageResId: Int? = null,
        val topTitle: CharSequence? = null,
        val title: CharSequence?,
        val message: CharSequence? = null,
        val footer: CharSequence? = null,
        val firstActionLabel: CharSequence? = null,
        val firstActionContentDescription: CharSequence? = null,
        val secondActionLabel: CharSequence? = null,
        val thirdActionLabel: CharSequence? = null,
        val fourthActionLinkLabel: CharSequence? = null,
        val linkLabel: CharSequence? = null,
        val cardMessage: HeraCardMessageUiState.Base? = null,
        val appearance: Appearance = Appearance(),
        val requestKey: String = generateRandomAlphaNumeric(5),
        val isCancelable: Boolean = true,
    ) : Parcelable {
        /**
         * UI appearance settings for the bottom sheet.
         *
         * Allows customization of layout features such as full-screen size, close button visibility,
         * text alignment, image gravity, and whether the image appears after the title.
         */
        class Appearance(
            val fullScreen: Boolean = false,
            val showCloseButton: Boolean = false,
            val topTitleAlignment: Int? = null,
            val titleAlignment: Int? = null,
            val messageAlignment: Int? = null,
            val imageGravity: Int? = null,
            val imageAfterTitle: Boolean = false,
        ) : Parcelable {
            /**
             * No field holds a file descriptor, so no content flags are reported.
             */
            override fun describeContents(): Int = 0
            /**
             * Booleans are written as 0 or 1. Each nullable Int is written as a flag and then,
             * only when present, its value: titleAlignment = null writes the single int 0, while
             * titleAlignment = 4 writes 1 then 4. The field order here must match createFromParcel
             * exactly.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(if (fullScreen) 1 else 0)
                dest.writeInt(if (showCloseButton) 1 else 0)
                dest.writeInt(if (topTitleAlignment == null) 0 else 1)
                topTitleAlignment?.also { dest.writeInt(it) }
                dest.writeInt(if (titleAlignment == null) 0 else 1)
                titleAlignment?.also { dest.writeInt(it) }
                dest.writeInt(if (messageAlignment == null) 0 else 1)
                messageAlignment?.also { dest.writeInt(it) }
                dest.writeInt(if (imageGravity == null) 0 else 1)
                imageGravity?.also { dest.writeInt(it) }
                dest.writeInt(if (imageAfterTitle) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Appearance> =
                    object : Parcelable.Creator<Appearance> {
                        // Reads fields in the same order writeToParcel wrote them. Any nonzero int
                        // counts as true, and a zero flag means the value int was never written
                        // and must not be read.
                        override fun createFromParcel(source: Parcel) =
                            Appearance(
                                fullScreen = source.readInt() != 0,
                                showCloseButton = source.readInt() != 0,
                                topTitleAlignment =
                                    if (source.readInt() == 0) {
                                        null
                                    } else {
                                        source.readInt()
                                    },
                                titleAlignment =
                                    if (source.readInt() == 0) {
                                        null
                                    } else {
                                        source.readInt()
                                    },
                                messageAlignment =
                                    if (source.readInt() == 0) {
                                        null
                                    } else {
                                        source.readInt()
                                    },
                                imageGravity =
                                    if (source.readInt() == 0) {
                                        null
                                    } else {
                                        source.readInt()
                                    },
                                imageAfterTitle = source.readInt() != 0,
                            )

                        // Required by Parcelable.Creator for parcelling arrays of Appearance.
                        override fun newArray(size: Int): Array<Appearance?> = arrayOfNulls(size)
                    }
            }
        }

        override fun describeContents(): Int = 0
        /**
         * Write order: two flagged image ids, then ten CharSequences through TextUtils, which
         * handles null and keeps the spans it supports. After those come a flagged card state, the
         * appearance, the request key and the cancelable flag. Any reordering here must be
         * mirrored in CREATOR.createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (topImageResId == null) 0 else 1)
            topImageResId?.also { dest.writeInt(it) }
            dest.writeInt(if (bottomImageResId == null) 0 else 1)
            bottomImageResId?.also { dest.writeInt(it) }
            TextUtils.writeToParcel(topTitle, dest, flags)
            TextUtils.writeToParcel(title, dest, flags)
            TextUtils.writeToParcel(message, dest, flags)
            TextUtils.writeToParcel(footer, dest, flags)
            TextUtils.writeToParcel(firstActionLabel, dest, flags)
            TextUtils.writeToParcel(firstActionContentDescription, dest, flags)
            TextUtils.writeToParcel(secondActionLabel, dest, flags)
            TextUtils.writeToParcel(thirdActionLabel, dest, flags)
            TextUtils.writeToParcel(fourthActionLinkLabel, dest, flags)
            TextUtils.writeToParcel(linkLabel, dest, flags)
            dest.writeInt(if (cardMessage == null) 0 else 1)
            cardMessage?.also { it.writeToParcel(dest, flags) }
            // Appearance is always non-null, so it is written inline with no flag and no class
            // name. The reader therefore calls Appearance.CREATOR directly.
            appearance.writeToParcel(dest, flags)
            dest.writeString(requestKey)
            dest.writeInt(if (isCancelable) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Config> =
                object : Parcelable.Creator<Config> {
                    // Mirrors writeToParcel step by step. Swapping any two reads shifts every
                    // later field onto the wrong bytes.
                    override fun createFromParcel(source: Parcel): Config =
                        Config(
                            topImageResId =
                                if (source.readInt() == 0) {
                                    null
                                } else {
                                    source.readInt()
                                },
                            bottomImageResId =
                                if (source.readInt() == 0) {
                                    null
                                } else {
                                    source.readInt()
                                },
                            topTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                            title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                            message = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                            footer = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                            firstActionLabel = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                            firstActionContentDescription = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                            secondActionLabel = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                            thirdActionLabel = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                            fourthActionLinkLabel = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                            linkLabel = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                            cardMessage =
                                if (source.readInt() == 0) {
                                    null
                                } else {
                                    HeraCardMessageUiState.Base.CREATOR.createFromParcel(
                                        source,
                                    )
                                },
                            appearance = Appearance.CREATOR.createFromParcel(source),
                            requestKey = source.readString()!!,
                            isCancelable = source.readInt() != 0,
                        )

                    override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda to registerForResult.
     */
    fun interface ActionCallback {
        /**
         * Called when the user performs an action inside the bottom sheet.
         *
         * @param bottomSheetTag The tag used to identify this bottom sheet instance.
         * @param action The selected action type.
         */
        fun onAction(
            bottomSheetTag: String?,
            action: Action,
        )
    }

    /**
     * Each constant except DISMISS maps to one button. DISMISS is sent by the close button, the
     * handle bar and by cancelling the dialog.
     */
    enum class Action : Parcelable {
        FIRST,
        SECOND,
        THIRD,
        FOURTH_LINK,
        LINK,
        DISMISS,
        ;

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // The constant is stored by name, and createFromParcel resolves it with valueOf.
            // valueOf throws IllegalArgumentException for any name that is not a current constant.
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Action> =
                object : Parcelable.Creator<Action> {
                    override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

                    override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * Resolved on first access and cached afterwards. It uses the typed getParcelable from API 33
     * and the deprecated untyped call with a cast below that. If the arguments or the Config are
     * missing, checkNotNull throws IllegalStateException. An instance not built through
     * newInstance therefore fails at its first use of config, for example in onCreateView,
     * registerForResult or fullScreen.
     */
    protected val config: Config by lazy {
        checkNotNull(
            arguments?.let { bundle ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(KEY_CONFIG, Config::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable(KEY_CONFIG) as? Config
                }
            },
        ) {
            "config argument cannot be null!"
        }
    }

    /**
     * Re-read from config on every access, so it can be used only once arguments are set.
     */
    override val fullScreen: Boolean get() = config.appearance.fullScreen

    override val fitToContent: Boolean = true

    @get:StyleRes
    override val themeId: Int? = R.style.Hera_Theme_BottomSheetDialog

    /**
     * Assigned in onCreateView. Every setup method and click listener reads it, so calling them
     * before view creation throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: HeraBottomsheetDialogMessageBinding

    /**
     * Registers this bottom sheet to receive a result when an action occurs.
     *
     * @param fragmentManager The [FragmentManager] used to listen for the fragment result.
     * @param viewLifecycleOwner The [LifecycleOwner] that scopes the result listener.
     * @param actionCallback A callback to receive the result of the bottom sheet.
     */
    fun registerForResult(
        fragmentManager: FragmentManager,
        viewLifecycleOwner: LifecycleOwner,
        actionCallback: ActionCallback?,
    ): HeraBottomSheetDialogMessage =
        apply {
            // The listener is keyed on this sheet's requestKey and scoped to viewLifecycleOwner,
            // so the FragmentManager removes it when that owner is destroyed. The tag passed to
            // the callback lets one callback tell several sheets apart.
            fragmentManager.setFragmentResultListener(
                config.requestKey,
                viewLifecycleOwner,
            ) { _, bundle ->
                val action = actionFromBundle(bundle)
                // A result bundle without a readable Action is ignored instead of reaching the
                // callback.
                if (action != null) {
                    actionCallback?.onAction(this@HeraBottomSheetDialogMessage.tag, action)
                }
            }
        }

    /**
     * Every control sends its own Action and then closes the sheet.
     */
    private fun setupActionListeners() {
        binding.buttonActionFirst.setOnClickListener {
            setResultAndDismiss(Action.FIRST)
        }

        binding.buttonActionSecond.setOnClickListener {
            setResultAndDismiss(Action.SECOND)
        }

        binding.buttonActionThird.setOnClickListener {
            setResultAndDismiss(Action.THIRD)
        }

        binding.buttonActionFourthLink.setOnClickListener {
            setResultAndDismiss(Action.FOURTH_LINK)
        }

        binding.buttonActionLink.setOnClickListener {
            setResultAndDismiss(Action.LINK)
        }

        binding.imageButtonClose.setOnClickListener {
            setResultAndDismiss(Action.DISMISS)
        }
    }

    /**
     * Back press or an outside touch is already closing the dialog, so only the result is sent
     * here and dismiss is not called.
     */
    override fun onCancel(dialog: DialogInterface) {
        setResult(Action.DISMISS)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment attaches the returned root view itself.
        binding = HeraBottomsheetDialogMessageBinding.inflate(inflater, container, false)

        // Views are filled from config before any listener is attached, so no click can send a
        // result for a half-configured sheet.
        setupAppearance(config)

        setupActionListeners()

        // The handle bar closes the sheet like the close button. setupTopBar hides it in
        // full-screen mode.
        binding.imageViewHandleBar.setOnClickListener {
            setResultAndDismiss(Action.DISMISS)
        }

        return binding.root
    }

    /**
     * Order matters: setupImages may move the bottom image to a new index in the container before
     * the texts are set. Footer and card state are passed as values, and the other steps read the
     * whole config.
     */
    private fun setupAppearance(config: Config) =
        with(config) {
            setupTopBar(this)
            setupImages(this)
            setupTopTitle(this)
            setupTitle(this)
            setupMessage(this)
            setupFooter(footer)
            setupButtons(this)
            setupCardMessage(cardMessage)
            // Applied to the dialog that already exists when onCreateView runs. If there is no
            // dialog, the call does nothing.
            setIsCancelable(isCancelable)
        }

    /**
     * Controls outside-touch cancelling and back-press cancelling together, so a non-cancelable
     * sheet closes only through its own controls.
     */
    private fun setIsCancelable(isCancelable: Boolean) {
        dialog?.let {
            it.setCanceledOnTouchOutside(isCancelable)
            it.setCancelable(isCancelable)
        }
    }

    /**
     * A null state leaves the card at the visibility set in the layout. A non-null state makes the
     * card visible and binds the state to it.
     */
    private fun setupCardMessage(uiState: HeraCardMessageUiState.Base?) {
        uiState?.let {
            binding.cardMessageInfo.isVisible = true
            binding.cardMessageInfo.setUiState(it)
        }
    }

    private fun setupTopBar(config: Config) =
        with(binding) {
            // fullScreen is this fragment's overridden property, i.e.
            // config.appearance.fullScreen.
            imageViewHandleBar.isVisible = !fullScreen
            imageButtonClose.isVisible = config.appearance.showCloseButton
        }

    private fun setupTopTitle(config: Config) =
        with(binding) {
            // Shown whenever the text is non-null, even if it is empty, unlike the message.
            textViewToptitle.isVisible = config.topTitle != null
            textViewToptitle.text = config.topTitle
            config.appearance.topTitleAlignment?.also { textViewToptitle.textAlignment = it }
        }

    private fun setupTitle(config: Config) =
        with(binding) {
            textViewTitle.isVisible = config.title != null
            textViewTitle.text = config.title
            config.appearance.titleAlignment?.also { textViewTitle.textAlignment = it }
        }

    private fun setupMessage(config: Config) =
        with(binding) {
            // Hidden when the message is null or empty. For example, "" keeps the view gone, while
            // the title treats "" as visible.
            textViewMessage.isVisible =
                config.message != null &&
                config.message!!.isNotEmpty()
            textViewMessage.text = config.message
            // LinkMovementMethod makes any ClickableSpan in the message respond to taps.
            textViewMessage.movementMethod = LinkMovementMethod.getInstance()
            config.appearance.messageAlignment?.also { textViewMessage.textAlignment = it }
        }

    private fun setupFooter(footer: CharSequence?) {
        binding.textviewFooter.setTextOrHide(footer)
    }

    private fun setupButtons(config: Config) =
        with(binding) {
            buttonActionFirst.setTextOrHide(config.firstActionLabel)
            // Left null when no description is configured.
            buttonActionFirst.contentDescription = config.firstActionContentDescription

            buttonActionSecond.setTextOrHide(config.secondActionLabel)

            buttonActionThird.setTextOrHide(config.thirdActionLabel)

            buttonActionFourthLink.setTextOrHide(config.fourthActionLinkLabel)
            // The accessibility text for both link buttons comes from one formatted string
            // resource, with the button label passed as its format argument.
            buttonActionFourthLink.contentDescription =
                resources.getString(
                    R.string.bottom_sheet_button_action_link_content_description,
                    config.fourthActionLinkLabel,
                )
            buttonActionLink.setTextOrHide(config.linkLabel)
            buttonActionLink.contentDescription =
                resources.getString(
                    R.string.bottom_sheet_button_action_link_content_description,
                    config.linkLabel,
                )
        }

    /**
     * Both images are configured first. Only afterwards, and only when imageAfterTitle is set, is
     * the bottom image moved in the container.
     */
    private fun setupImages(config: Config) {
        setupTopImage()
        setupBottomImage()
        if (config.appearance.imageAfterTitle) {
            setImageAfterTitle()
        }
    }

    private fun setupTopImage() {
        binding.topImage.isVisible = config.topImageResId != null
        config.topImageResId?.also { binding.topImage.setImageResource(it) }
    }

    private fun setupBottomImage() {
        binding.bottomImage.isVisible = config.bottomImageResId != null
        config.bottomImageResId?.also { resId ->
            config.appearance.imageGravity?.also { gravity ->
                val params = binding.bottomImage.layoutParams as LinearLayout.LayoutParams
                params.gravity = gravity
                binding.bottomImage.layoutParams = params
            }

            // Drawables are shown as static images, raw resources are played as Lottie animations
            when (resources.getResourceTypeName(resId)) {
                TYPE_DRAWABLE -> binding.bottomImage.setImageResource(resId)
                TYPE_RAW -> {
                    binding.bottomImage.setAnimation(resId)
                    binding.bottomImage.playAnimation()
                }

                else -> throw IllegalArgumentException("Wrong image/lottie resource image")
            }
        }
    }

    /**
     * The result is set before dismissing, so the listener receives it even though the sheet goes
     * away. The isAdded check skips dismissing a fragment that is no longer attached.
     * dismissAllowingStateLoss also works after the host has saved its state.
     */
    private fun setResultAndDismiss(action: Action) {
        setResult(action)
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Sent on the parent FragmentManager under config.requestKey. If no listener is active yet,
     * the FragmentManager keeps only the latest result for that key until one is registered.
     */
    private fun setResult(action: Action) {
        setFragmentResult(
            config.requestKey,
            createBundleWithAction(action),
        )
    }

    /**
     * Moves the bottom image to a fixed child position whose meaning depends on the layout's child
     * order. After removal the container must still hold at least three children, or addView
     * throws.
     */
    private fun setImageAfterTitle() {
        binding.linearLayoutContainer.apply {
            removeView(binding.bottomImage)
            addView(binding.bottomImage, 3)
        }
    }

    companion object {
        private const val TYPE_DRAWABLE = "drawable"
        private const val TYPE_RAW = "raw"
        const val KEY_CONFIG = "config"
        const val KEY_ACTION = "action"

        /**
         * Creates a new [HeraBottomSheetDialogMessage] instance with the provided configuration.
         *
         * @param config The configuration for the bottom sheet.
         * @return A new instance of [HeraBottomSheetDialogMessage].
         */
        fun newInstance(config: Config): HeraBottomSheetDialogMessage =
            HeraBottomSheetDialogMessage().apply {
                // The Config travels in the arguments, which the fragment keeps across recreation.
                // This is how the lazy config property finds it again after a configuration
                // change.
                arguments =
                    Bundle().apply {
                        putParcelable(
                            KEY_CONFIG,
                            config,
                        )
                    }
            }

        /**
         * Pairs with actionFromBundle: both read and write the Action under KEY_ACTION.
         */
        fun createBundleWithAction(action: Action): Bundle =
            Bundle().apply {
                putParcelable(KEY_ACTION, action)
            }

        /**
         * Returns null when the bundle has no Action under KEY_ACTION. registerForResult then
         * skips the callback.
         */
        fun actionFromBundle(bundle: Bundle): Action? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(KEY_ACTION, Action::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable(KEY_ACTION) as? Action
            }
    }
}
