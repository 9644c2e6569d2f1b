/*
 * Shows a bottom sheet with a checkbox list and up to two buttons, all set up from a parcelable
 * Config stored in the fragment arguments. A click on a shown button reads the adapter's current
 * checkbox states, wraps them with the button type in an Item, posts that as a fragment result
 * under the config's request key and dismisses the sheet. A caller gets that result through
 * registerForResult, which decodes the bundle and passes the Item to its callback. Touches on the
 * list switch sheet dragging off and back on, so that scrolling the list does not drag the sheet.
 */
package it.eldato.app.uikit.components.bottomsheet.checkBox

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import com.ey.androidutils.ui.bottomsheet.SimpleBottomSheetDialogFragment
import com.ey.utils.strings.generateRandomAlphaNumeric
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.bottomsheet.checkBox.uiState.CheckBoxListItemUiState
import it.eldato.app.uikit.databinding.HeraBottomsheetCheckboxListBinding
import kotlinx.parcelize.Parcelize

class HeraBottomSheetCheckboxList : SimpleBottomSheetDialogFragment() {
    override val themeId: Int? = R.style.Hera_Theme_BottomSheetDialog
    override val fullScreen = false
    override val fitToContent = true

    private lateinit var binding: HeraBottomsheetCheckboxListBinding
    /**
     * The adapter shown in the list is the same one read on button clicks, so the result reflects
     * what the user toggled.
     */
    private val adapter by lazy { HeraBottomSheetCheckboxListAdapter(config.itemList) }
    /**
     * Throws IllegalStateException if the arguments are missing or hold no Config, so instances
     * must come from newInstance. On API 33 and later the typed getParcelable is used; older
     * versions cast with as?, which gives null for a wrong type.
     */
    private val config by lazy {
        checkNotNull(
            arguments?.let {
                when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    true -> it.getParcelable(KEY_CONFIG, Config::class.java)
                    false -> @Suppress("DEPRECATION") it.getParcelable<Parcelable>(KEY_CONFIG) as? Config
                }
            }
        ) {
            "config argument cannot be null!"
        }
    }

    fun interface ButtonCallback {
        fun onButtonClicked(bottomSheetTag: String?, item: Item)
    }

    /**
     * Reads config, so the arguments must already be set. The result is posted with
     * setFragmentResult, which goes to the parent FragmentManager, so the listener must be
     * registered on that same manager. Returns this for chaining.
     */
    fun registerForResult(
        fragmentManager: FragmentManager,
        viewLifecycleOwner: LifecycleOwner,
        selectedItemsCallBack: ButtonCallback,
    ): HeraBottomSheetCheckboxList {
        fragmentManager.setFragmentResultListener(
            config.requestKey,
            viewLifecycleOwner,
        ) { _, args ->
            itemFromBundle(args)?.let {
                selectedItemsCallBack.onButtonClicked(tag, it)
            }
        }
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val thisBinding = HeraBottomsheetCheckboxListBinding.inflate(inflater, container, false)
        binding = thisBinding

        setupTitle(thisBinding, config)
        setupAdapter(thisBinding)
        setupButtons(thisBinding, config)
        coordinateBottomsheetAndRecyclerViewScroll(thisBinding)

        return binding.root
    }

    /**
     * A cancel posts no result, so no registered callback fires.
     */
    override fun onCancel(dialog: DialogInterface) {
        dismiss()
    }

    private fun setupTitle(binding: HeraBottomsheetCheckboxListBinding, config: Config) {
        binding.textViewTitle.run {
            text = config.title?.toString()?.fromHtmlToFormattedSpanned()
            // Only a null title hides the view; an empty title stays visible.
            visibility = when (config.title == null) {
                true -> View.GONE
                false -> View.VISIBLE
            }
        }
    }

    private fun setupAdapter(binding: HeraBottomsheetCheckboxListBinding) {
        binding.recyclerViewCheckboxItems.adapter = adapter
    }

    private fun setupButtons(binding: HeraBottomsheetCheckboxListBinding, config: Config) {
        // A button is set up only when its title is non-null.
        config.primaryBtnTitle?.let { title ->
            binding.buttonActionPrimary.run {
                text = title
                visibility = View.VISIBLE
                setOnClickListener {
                    setResultAndDismiss(
                        items = adapter.getCurrentCheckBoxesStatus(),
                        ButtonType.PRIMARY
                    )
                }
            }
        }

        config.secondaryBtnTitle?.let { title ->
            binding.buttonActionSecondary.run {
                text = title
                visibility = View.VISIBLE
                setOnClickListener {
                    setResultAndDismiss(
                        items = adapter.getCurrentCheckBoxesStatus(),
                        ButtonType.SECONDARY
                    )
                }
            }
        }
    }

    /**
     * The result is set before dismissing, so the listener receives it even though the sheet
     * closes.
     */
    private fun setResultAndDismiss(items: List<CheckBoxListItemUiState.Item>, buttonType: ButtonType) {
        setFragmentResult(
            config.requestKey,
            result = createBundleWithItems(
                items = items,
                buttonType = buttonType
            )
        )
        dismiss()
    }

    private fun coordinateBottomsheetAndRecyclerViewScroll(binding: HeraBottomsheetCheckboxListBinding) {
        // MOVE or SCROLL stops the sheet from dragging, and UP or CANCEL allows it again.
        // Returning false leaves the event for the list to scroll.
        binding.recyclerViewCheckboxItems.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_SCROLL -> setIsDraggable(false)

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> setIsDraggable(true)

                else -> {}
            }
            return@setOnTouchListener false
        }
    }

    /**
     * requestKey defaults to generateRandomAlphaNumeric(5) for each Config built without one. It
     * is parcelled with the rest, so it keeps its value when the arguments are restored.
     */
    @Parcelize
    data class Config(
        val title: CharSequence?,
        val itemList: List<CheckBoxListItemUiState>,
        val primaryBtnTitle: CharSequence? = null,
        val secondaryBtnTitle: CharSequence? = null,
        val requestKey: String = generateRandomAlphaNumeric(5)
    ) : Parcelable

    /**
     * This is the result payload: the checkbox states at click time and the button that was
     * pressed.
     */
    @Parcelize
    data class Item(
        val items: List<CheckBoxListItemUiState.Item>,
        val buttonType: ButtonType
    ) : Parcelable

    enum class ButtonType {
        PRIMARY, SECONDARY
    }

    companion object {
        private const val KEY_CONFIG = "config"
        /**
         * The bundle key shared by createBundleWithItems and itemFromBundle.
         */
        private const val KEY_ITEMS = "all_items"

        /**
         * Create new instance of the [HeraBottomSheetCheckboxList]
         *
         * @return the created [HeraBottomSheetCheckboxList] instance
         */
        fun newInstance(config: Config): HeraBottomSheetCheckboxList =
            HeraBottomSheetCheckboxList().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_CONFIG, config)
                }
            }

        private fun createBundleWithItems(items: List<CheckBoxListItemUiState.Item>, buttonType: ButtonType) =
            Bundle().apply {
                putParcelable(
                    KEY_ITEMS, Item(
                        items = items,
                        buttonType = buttonType
                    )
                )
            }

        /**
         * Returns null when the key is absent or holds something other than an Item.
         */
        private fun itemFromBundle(bundle: Bundle) =
            when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                true -> bundle.getParcelable(KEY_ITEMS, Item::class.java)
                false -> @Suppress("DEPRECATION") bundle.getParcelable<Parcelable>(KEY_ITEMS) as? Item
            }
    }
}
