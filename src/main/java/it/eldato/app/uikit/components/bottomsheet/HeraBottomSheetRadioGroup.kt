/*
 * Shows a bottom sheet with an optional title, HTML message, link and two buttons around a radio
 * list, all read from a parcelable config that newInstance stores in the fragment arguments.
 * Tapping the first button publishes the checked radio item as a fragment result under the
 * config's request key and dismisses. On the caller side, registerForResult listens on that key,
 * unpacks the item and passes it to an ActionCallback along with this sheet's tag. Because config
 * is read lazily from the arguments, the arguments must be set before registerForResult or the
 * view setup runs.
 */
package it.eldato.app.uikit.components.bottomsheet

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import com.ey.androidutils.ui.bottomsheet.SimpleBottomSheetDialogFragment
import com.ey.androidutils.ui.view.textview.setTextOrHide
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.radioButton.list.uiState.HeraRadioButtonListUiState
import it.eldato.app.uikit.databinding.HeraBottomsheetRadioGroupBinding

open class HeraBottomSheetRadioGroup : SimpleBottomSheetDialogFragment() {

    protected lateinit var binding: HeraBottomsheetRadioGroupBinding
    /**
     * Parsed on first access and then cached; if the arguments or the config entry are missing, it
     * throws IllegalStateException.
     */
    private val config by lazy {
        arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable(KEY_CONFIG, BottomSheetRadioGroupUiState::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable<Parcelable>(KEY_CONFIG) as? BottomSheetRadioGroupUiState
            }
        } ?: throw IllegalStateException("$KEY_CONFIG argument cannot be null!")
    }

    override val fitToContent: Boolean = true

    override val themeId: Int = R.style.Hera_Theme_BottomSheetDialog

    /**
     * These lambdas are plain fields and are not stored in the arguments, so a sheet the fragment
     * manager recreates starts with them null and its buttons only dismiss.
     */
    private var onFirstButtonClickedAction: (() -> Unit)? = null
    var onLinkLabelClicked: (() -> Unit)? = null
    private var onSecondButtonClickedAction: (() -> Unit)? = null

    fun registerForResult(
        fragmentManager: FragmentManager,
        viewLifecycleOwner: LifecycleOwner,
        itemCallback: ActionCallback?,
    ) = apply {
        // The listener is tied to the given lifecycle owner and uses the request key from this
        // sheet's config. Register it on the same FragmentManager that hosts the sheet, because
        // setResult publishes through the parent fragment manager.
        fragmentManager.setFragmentResultListener(config.requestKey, viewLifecycleOwner) { _, argumentBundle ->
            val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                argumentBundle.getParcelable(KEY_ITEM, HeraRadioButtonListUiState::class.java)
            } else {
                @Suppress("DEPRECATION")
                argumentBundle.getParcelable<Parcelable>(KEY_ITEM) as? HeraRadioButtonListUiState
            }
            // A result without a readable item is dropped. The tag is this sheet's fragment tag at
            // the moment the result arrives.
            item?.let { itemCallback?.onAction(tag, it) }
        }
    }

    fun setOnFirstButtonClickListener(action: () -> Unit) {
        onFirstButtonClickedAction = action
    }

    fun setOnSecondButtonClickListener(action: () -> Unit) {
        onSecondButtonClickedAction = action
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HeraBottomsheetRadioGroupBinding.inflate(inflater, container, false)
        // Appearance is set here and click listeners in onViewCreated; both depend on binding,
        // which is assigned just above.
        setupAppearance()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionListeners()
    }

    private fun setupAppearance() {
        setupTitle()
        setupMessage()
        setupRadioButtons()
        setupPersonalize()
        setupButtons()
    }

    private fun setupTitle() {
        // A null title hides the view, but the text is still assigned from the HTML-formatted
        // title.
        binding.textViewTitle.isVisible = config.title != null
        binding.textViewTitle.text = config.title?.toString()?.fromHtmlToFormattedSpanned()
    }

    private fun setupMessage() {
        // The message is visible only when the description is non-null and non-empty.
        binding.textViewMessage.isVisible = config.description?.isNotEmpty() == true
        binding.textViewMessage.text = config.description.toString().fromHtmlToFormattedSpanned()
    }

    private fun setupRadioButtons() {
        with(binding.radioGroup) {
            setUiState(config.radioButtonList)
        }
    }

    private fun setupPersonalize() {
        binding.textViewLink.isVisible = config.linkLabel != null
        binding.textViewLink.text = config.linkLabel
        // A link click runs the link callback first, then dismisses; it never publishes a result.
        binding.textViewLink.setOnClickListener {
            onLinkLabelClicked?.invoke()
            dismiss()
        }
    }

    private fun setupButtons() {
        with(binding) {
            buttonActionFirst.setTextOrHide(config.firstActionLabel)
            buttonActionSecond.setTextOrHide(config.secondActionLabel)
        }
    }

    private fun setupActionListeners() {
        with(binding) {
            // The first-button callback runs before the result is set. If no radio item is
            // checked, the sheet just dismisses and no result is published.
            buttonActionFirst.setOnClickListener {
                onFirstButtonClickedAction?.invoke()
                val selectedItem: HeraRadioButtonListUiState? = radioGroup.checkedItem
                selectedItem?.let {
                    setResultAndDismiss(it)
                } ?: dismiss()
            }

            // The second button only runs its callback and dismisses; a registered ActionCallback
            // is not called.
            buttonActionSecond.setOnClickListener {
                onSecondButtonClickedAction?.invoke()
                dismiss()
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // A cancel, such as back or a tap outside, dismisses without setting a result.
        dismiss()
    }

    private fun setResultAndDismiss(item: HeraRadioButtonListUiState) {
        setResult(item)
        dismiss()
    }

    private fun setResult(item: HeraRadioButtonListUiState) {
        setFragmentResult(config.requestKey, Bundle().apply { putParcelable(KEY_ITEM, item) })
    }

    /**
     * A fun interface, so callers can pass a lambda to registerForResult.
     */
    fun interface ActionCallback {
        fun onAction(bottomsheetTag: String?, item: HeraRadioButtonListUiState)
    }

    companion object {
        const val KEY_CONFIG = "config"
        const val KEY_ITEM = "item"

        /**
         * This is the only shown path that fills the arguments, placing the config under
         * KEY_CONFIG.
         */
        fun newInstance(
            config: BottomSheetRadioGroupUiState
        ) = Bundle().apply { putParcelable(KEY_CONFIG, config) }.let { bundle ->
            HeraBottomSheetRadioGroup().apply {
                arguments = bundle
            }
        }
    }
}
