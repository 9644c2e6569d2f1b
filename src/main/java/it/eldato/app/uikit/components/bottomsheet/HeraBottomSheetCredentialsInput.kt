package it.eldato.app.uikit.components.bottomsheet

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import com.ey.androidutils.ui.bottomsheet.SimpleBottomSheetDialogFragment
import com.ey.androidutils.ui.view.textview.setTextOrHide
import com.ey.utils.strings.generateRandomAlphaNumeric
import it.eldato.app.uikit.R
import it.eldato.app.uikit.databinding.HeraBottomsheetCredentialsInputBinding
import kotlinx.parcelize.Parcelize

/**
 * A bottom sheet that asks the user for username and password.
 */
open class HeraBottomSheetCredentialsInput : SimpleBottomSheetDialogFragment() {
    companion object {
        const val KEY_USERNAME = "username"
        const val KEY_PASSWORD = "password"
        const val KEY_CONFIG = "config"
        const val KEY_RECOVER = "recover"
        const val KEY_ABORT = "abort"

        /**
         * This creates a new instance configured with the given [Config].
         */
        fun newInstance(config: Config): HeraBottomSheetCredentialsInput {
            val args = Bundle()
            args.putParcelable(KEY_CONFIG, config)
            val fragment = HeraBottomSheetCredentialsInput()
            fragment.arguments = args
            return fragment
        }

        /**
         * A function to retrieve a result from a [Bundle]
         *
         * @param bundle the bundle to convert in [Credentials]
         *
         * @return the result converted in [Credentials]
         */
        fun resultFromBundle(bundle: Bundle): Credentials? {
            // A recover flag wins over an abort flag, and both win over any credentials in the
            // same bundle. getBoolean reads a missing key as false, so a bundle with only text
            // keys falls through to the credentials.
            if (bundle.getBoolean(KEY_RECOVER)) {
                return Credentials.RecoverData
            }
            if (bundle.getBoolean(KEY_ABORT)) {
                return Credentials.Abort
            }
            // Returns null unless both username and password are present. An empty string still
            // counts as present.
            val username = bundle.getString(KEY_USERNAME) ?: return null
            val password = bundle.getString(KEY_PASSWORD) ?: return null
            return Credentials.ConfirmData(username, password)
        }

        /**
         * This create a bundle with the username and password fields.
         *
         * @param username the username of the bundle
         * @param password the password of the bundle
         *
         * @return the bundle fully populated
         */
        fun createBundleWithText(username: String, password: String): Bundle {
            return Bundle().apply {
                putString(KEY_USERNAME, username)
                putString(KEY_PASSWORD, password)
            }
        }
    }

    /**
     * A sealed interface to handle credentials result when the bottomsheet is finished.
     */
    sealed interface Credentials {
        /**
         * Credentials to handle the result of confirmed pressed.
         *
         * @property username the username to submit
         * @property password the password to submit
         */
        data class ConfirmData(val username: String, val password: String) :
            Credentials

        /**
         * Credentials to recover the data. This happen when the user presses the link button.
         */
        data object RecoverData : Credentials

        /**
         * Credentials to abort the use case.
         */
        data object Abort : Credentials
    }

    /**
     * A data class to handle the configuration of the bottomsheet.
     *
     * @property topImageResId id for the top image drawable
     * @property title title of the bottomsheet dialog
     * @property message the first message shown to the user
     * @property username initial username to show
     * @property passwordHint initial hint for password
     * @property footer footer message shown to the user
     * @property requestKey the unique key for fragment result API, by default is generated random.
     * @property textLink the text to customize the link
     * @property textButtonConfirm the text to customize the confirm button
     * @property textButtonCancel the text to customize the cancel button
     */
    @Parcelize
    open class Config(
        @DrawableRes val topImageResId: Int? = null,
        val title: CharSequence? = null,
        val message: CharSequence? = null,
        val username: String? = null,
        val passwordHint: CharSequence? = null,
        val footer: CharSequence? = null,
        val requestKey: String = generateRandomAlphaNumeric(5),
        var textLink:String = "",
        var textButtonConfirm: String = "",
        var textButtonCancel: String = "",

    ) : Parcelable

    /**
     * A callback to notify the caller that the bottomsheet has been dismissed.
     */
    fun interface CloseCallback {
        /**
         * Called when the bottomsheet is closed and the result is available
         *
         * @param bottomsheetTag the STRING tag if present
         * @param credentials the result from user interaction, null if the result holds no credentials.
         */
        fun onCloseBottomsheet(bottomsheetTag: String?, credentials: Credentials?)
    }

    /**
     * The config must come from the arguments set by newInstance. Reading it from a fragment built
     * any other way throws. It is parcelled into the arguments, so its requestKey stays the same
     * when the fragment is recreated.
     */
    private val config by lazy {
        arguments?.run {
            // On API 33 and later this uses the typed getParcelable overload. Older APIs use the
            // untyped call with a safe cast, so a wrong type also ends in the exception below.
            if (Build.VERSION.SDK_INT >= 33) {
                getParcelable(KEY_CONFIG, Config::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable(KEY_CONFIG) as? Config
            }
        } ?: throw IllegalStateException("config argument cannot be null!")
    }

    override val fitToContent: Boolean
        get() = true

    override val themeId: Int
        get() = R.style.Hera_Theme_BottomSheetDialog

    override val fullScreen: Boolean
        get() = false

    protected lateinit var binding: HeraBottomsheetCredentialsInputBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = HeraBottomsheetCredentialsInputBinding.inflate(inflater, container, false)
        setupAppearance()
        return binding.root
    }

    private fun setupAppearance() {
        setupTopImage(config)
        setupTitle(config)
        setupMessage(config)
        setupText(config)
        setupFooter(config)
        setupActions(config)
    }

    private fun setupTopImage(config: Config) {
        binding.imageViewTop.isVisible = config.topImageResId != null
        config.topImageResId?.let { binding.imageViewTop.setImageResource(it) }
    }

    private fun setupTitle(config: Config) {
        binding.textViewTitle.isVisible = config.title != null
        binding.textViewTitle.text = config.title?.toString()?.fromHtmlToFormattedSpanned()
    }

    private fun setupMessage(config: Config) {
        // The message is shown only when it is non-empty, but the footer is hidden when it is
        // blank. A whitespace-only message stays visible.
        binding.textViewMessage.isVisible = config.message?.isNotEmpty() == true
        binding.textViewMessage.text = config.message.toString().fromHtmlToFormattedSpanned()
    }
    private fun setupText(config: Config) {
        binding.textInputUsername.text = config.username ?: ""
        // A prefilled, non-blank username is locked. The field is editable only when no usable
        // username was given.
        binding.textInputUsername.isEnabled = config.username.isNullOrBlank()
        binding.textInputPassword.hint = config.passwordHint
    }

    private fun setupFooter(config: Config) {
        binding.textViewFooter.isVisible = config.footer?.isNotBlank() == true
        binding.textViewFooter.text = config.footer.toString().fromHtmlToFormattedSpanned()
    }

    /**
     * This registers a fragment result listener that forwards the bottomsheet result
     * to the given callback.
     *
     * @param fragmentManager the manager for fragment, can be acquired from an activity or a parent fragment
     * @param viewLifecycleOwner it can be acquired from a parent fragment.
     * @param closeCallback the callback when the bottomsheet is dismissed.
     *
     * @return itself to allow call chaining.
     */
    fun registerForResult(
        fragmentManager: FragmentManager,
        viewLifecycleOwner: LifecycleOwner,
        closeCallback: CloseCallback?
    ): HeraBottomSheetCredentialsInput {
        // Results are posted with setFragmentResult, which goes through this fragment's parent
        // FragmentManager. The manager passed here must be that same one, or the listener never
        // fires. The listener is keyed by the random requestKey, so each Config instance needs its
        // own registration.
        fragmentManager.setFragmentResultListener(
            config.requestKey,
            viewLifecycleOwner
        ) { _, bundle ->
            closeCallback?.onCloseBottomsheet(tag, resultFromBundle(bundle))
        }
        return this
    }

    private fun setupActions(config: Config) {
        // The click listeners capture this binding instance, so they always read the inputs of the
        // view they were created with.
        val bindingLocal = binding
        bindingLocal.buttonActionFirst.setText(config.textButtonConfirm)
        bindingLocal.buttonActionSecond.setText(config.textButtonCancel)
        bindingLocal.buttonLink.setOnClickListener {
            setResultRecoverRequestAndDismiss()
        }
        bindingLocal.buttonLink.setTextOrHide(config.textLink)

        bindingLocal.buttonActionFirst.setOnClickListener {
            setResultAndDismiss(bindingLocal.textInputUsername.text, bindingLocal.textInputPassword.text)
        }
        bindingLocal.buttonActionSecond.setOnClickListener {
            setAbortAndDismiss()
        }
    }

    private fun setResultAndDismiss(username: String, password: String) {
        // The result is posted before dismiss, so it is already queued when the sheet closes.
        setResult(username, password)
        dismiss()
    }

    private fun setResultRecoverRequestAndDismiss() {
        // Recover and abort send only a boolean flag and no text, so resultFromBundle maps them to
        // the matching object.
        setFragmentResult(
            config.requestKey,
            bundleOf(KEY_RECOVER to true)
        )
        dismiss()
    }

    private fun setAbortAndDismiss() {
        setFragmentResult(
            config.requestKey,
            bundleOf(KEY_ABORT to true)
        )
        dismiss()
    }

    private fun setResult(username: String, password: String) {
        setFragmentResult(
            config.requestKey,
            createBundleWithText(username,  password)
        )
    }

    /**
     * A back press or an outside tap only dismisses the sheet. No result is posted, so a
     * registered CloseCallback is not called on this path.
     */
    override fun onCancel(dialog: DialogInterface) {
        dismiss()
    }
}
