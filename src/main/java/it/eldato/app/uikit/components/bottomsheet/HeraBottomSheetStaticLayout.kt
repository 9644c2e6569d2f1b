/*
 * Shows a bottom sheet dialog with a caller-chosen layout above one action button, set up from a
 * parcelable Config held in the fragment arguments. Create it with newInstance, then call
 * registerForResult, because both read config from those arguments. onCreateView builds the view:
 * the button text comes from actionLabel, and the layout from layoutId goes into the container.
 * Tapping the button and cancelling the dialog both post a fragment result under
 * config.requestKey. The registered listener turns that result into an ActionCallback call that
 * gets the fragment's tag.
 */
package it.eldato.app.uikit.components.bottomsheet

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import com.ey.androidutils.ui.bottomsheet.SimpleBottomSheetDialogFragment
import it.eldato.app.uikit.R
import it.eldato.app.uikit.databinding.HeraBottomsheetStaticLayoutBinding

open class HeraBottomSheetStaticLayout : SimpleBottomSheetDialogFragment() {

    private lateinit var binding: HeraBottomsheetStaticLayoutBinding


    fun interface ActionCallback {
        fun onDismiss(bottomsheetTag: String?)
    }

    companion object {
        const val KEY_CONFIG = "config"
        const val ACTION_DISMISS = "actionDismiss"

        fun newInstance(config: Config) =
            HeraBottomSheetStaticLayout().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_CONFIG, config)
                }
            }

        fun createBundleWithAction(action: String) = Bundle().apply {
            putString("action", action)
        }
    }

    /**
     * Read once, on first access. It throws IllegalStateException if there are no arguments or
     * KEY_CONFIG does not hold a Config. API 33 and up use the typed lookup, and older versions
     * cast the result.
     */
    protected val config: Config by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(KEY_CONFIG, Config::class.java)
            } else {
                it.getParcelable<Parcelable>(KEY_CONFIG) as? Config
            }
        } ?: error("config argument cannot be null!")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HeraBottomsheetStaticLayoutBinding.inflate(inflater, container, false)
        setupAppearance(config)
        return binding.root
    }

    private fun setupAppearance(config: Config) {
        setupButton(config.actionLabel)
        setupLayout(config.layoutId)
    }

    private fun setupLayout(layoutId: Int) {
        val layoutInflater = LayoutInflater.from(context)
        // With a null parent, the layout_ attributes on the inflated root are not applied. The
        // container's addView gives it default layout params.
        val contentLayout = layoutInflater.inflate(layoutId, null)
        binding.linearLayoutContainer.addView(contentLayout)
    }

    private fun setupButton(buttonText: CharSequence?) {
        binding.buttonAction.apply {
            text = buttonText
            setOnClickListener {
                // The result is posted here because dismiss() does not trigger onCancel. Without
                // this line, a button tap would reach no listener.
                setResult()
                dismiss()
            }
        }
    }

    open class Config(
        val layoutId: Int,
        val actionLabel: CharSequence? = null,
        val requestKey: String = "a", // write longer and unique key if is used on nested bottomsheet
        ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The write order (int, char sequence, string) must match the read order in
         * createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(layoutId)
            TextUtils.writeToParcel(actionLabel, dest, flags)
            dest.writeString(requestKey)
        }

        companion object CREATOR : Parcelable.Creator<Config> {
            override fun createFromParcel(parcel: Parcel): Config {
                return Config(
                    parcel.readInt(),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<Config?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * It's important to register the fragment using this method to make the result working also for
     * dismiss after configuration change and for nested dialog
     * */
    fun registerForResult(
        fragmentManager: FragmentManager,
        viewLifecycleOwner: LifecycleOwner,
        actionCallback: ActionCallback?
    ): HeraBottomSheetStaticLayout {
        // The listener is removed when viewLifecycleOwner is destroyed. The result bundle is
        // ignored, so the callback only learns the tag, and it fires on every dismiss.
        fragmentManager.setFragmentResultListener(
            config.requestKey,
            viewLifecycleOwner
        ) { _, _ ->
            actionCallback?.onDismiss(tag)
        }
        return this
    }

    /**
     * This covers back press and outside taps, and sends the same result as the button.
     */
    override fun onCancel(dialog: DialogInterface) {
        setResult()
    }

    private fun setResult() {
        setFragmentResult(config.requestKey, createBundleWithAction(ACTION_DISMISS))
    }

    override val themeId: Int = R.style.Hera_Theme_BottomSheetDialog
    override val fitToContent = true
}
