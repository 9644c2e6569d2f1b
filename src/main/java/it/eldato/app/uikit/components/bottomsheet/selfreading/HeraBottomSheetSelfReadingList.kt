/*
 * Shows a bottom sheet that lists supply items taken from a parcelled Config, and reports the
 * tapped item back through the fragment result API. A caller builds the sheet with newInstance,
 * which stores the Config in the arguments. When the view is created, the lazy config fills the
 * header texts, the optional owner block and the list adapter. A tap in the adapter calls
 * adapterOnClick, which posts the Item under the config's requestKey and then dismisses.
 * registerForResult listens on that same key and passes the decoded Item and the sheet's tag to an
 * ItemCallback, so it needs the arguments to be set before it is called.
 */
package it.eldato.app.uikit.components.bottomsheet.selfreading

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
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import com.ey.androidutils.ui.bottomsheet.SimpleBottomSheetDialogFragment
import com.ey.androidutils.ui.view.recyclerview.RecyclerViewSpaceItemDecoration
import com.ey.androidutils.ui.view.recyclerview.SpaceItem
import com.ey.utils.strings.generateRandomAlphaNumeric
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.common.uistate.ImageUiState
import it.eldato.app.uikit.databinding.HeraBottomsheetSelfreadingListBinding
import kotlinx.parcelize.Parcelize

open class HeraBottomSheetSelfReadingList : SimpleBottomSheetDialogFragment() {

    /**
     * The value is read from the arguments once, on first access. API 33 and up use the typed
     * getParcelable, and older versions use the untyped one with a safe cast. A missing or
     * mistyped value throws IllegalStateException.
     */
    private val config: Config by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(KEY_CONFIG, Config::class.java)
            } else {
                args.getParcelable<Parcelable>(KEY_CONFIG) as? Config
            }
        } ?: error("config argument cannot be null!")
    }

    override val fitToContent: Boolean = true
    override val themeId: Int = R.style.Hera_Theme_BottomSheetDialog
    override val fullScreen: Boolean
        get() = false

    fun interface ItemCallback {
        fun onItemClick(bottomsheetTag: String?, item: Item)
    }

    /**
     * Pass the manager the sheet is shown with, because setFragmentResult posts to the sheet's
     * parent fragment manager. The listener stays active until viewLifecycleOwner is destroyed.
     * Returns this so the call can be chained after newInstance.
     */
    fun registerForResult(
        fragmentManager: FragmentManager,
        viewLifecycleOwner: LifecycleOwner,
        itemCallback: ItemCallback?,
    ): HeraBottomSheetSelfReadingList {
        // tag is read when the result arrives, so the callback gets the tag the sheet was shown
        // with. A bundle with no Item is ignored.
        fragmentManager.setFragmentResultListener(config.requestKey, viewLifecycleOwner) { _, bundle ->
            itemFromBundle(bundle)?.let { item -> itemCallback?.onItemClick(tag, item) }
        }
        return this
    }

    protected lateinit var binding: HeraBottomsheetSelfreadingListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding must be assigned before the setup calls below, because all of them read it.
        binding = HeraBottomsheetSelfreadingListBinding.inflate(inflater, container, false)
        setupAppearance()
        setupListItem(config = config)
        setupCloseButton()
        return binding.root
    }

    private fun setupAppearance() {
        setupText(config)
        setupSupplyOwner(config)
    }

    private fun setupText(
        config: Config,
    ) {
        // Each text is turned into a String first, which drops any spans, and is then parsed again
        // as HTML.
        binding.textViewHeader.text = config.header.toString().fromHtmlToFormattedSpanned()
        binding.textViewTitle.text = config.title.toString().fromHtmlToFormattedSpanned()
        binding.textViewDescription.text = config.description.toString().fromHtmlToFormattedSpanned()
    }

    private fun setupSupplyOwner(
        config: Config,
    ) {
        // The owner block is visible only when supplyOwner is set, so a label with no owner stays
        // hidden.
        binding.containerSupplyOwner.visibility = if (config.supplyOwner != null) View.VISIBLE else View.GONE
        binding.textViewSupplyOwnerLabel.text = config.supplyOwnerLabel?.toString()?.fromHtmlToFormattedSpanned()
        binding.textViewSupplyOwnerName.text = config.supplyOwner?.toString()?.fromHtmlToFormattedSpanned()
    }

    private fun setupListItem(
        config: Config,
    ) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = HeraBottomSheetSelfReadingListAdapter(
            itemList = config.itemList,
            onClick = ::adapterOnClick,
        )
        binding.recyclerView.addItemDecoration(itemDecoration)
    }

    private fun setupCloseButton() {
        binding.imageViewHandleBar.setOnClickListener {
            dismiss()
        }
    }

    /**
     * This is a getter, so each read builds a new decoration; setupListItem reads it once per view
     * creation.
     */
    private val itemDecoration
        get() = RecyclerViewSpaceItemDecoration(
            SpaceItem.SpaceItemVertical(
                R.dimen.spacing_0,
                R.dimen.spacing_2,
                R.dimen.spacing_0,
            ),
        )

    internal fun adapterOnClick(item: Item) {
        setResultAndDismiss(item)
    }

    /**
     * Cancelling closes the sheet without setting a result, so no ItemCallback is called.
     */
    override fun onCancel(dialog: DialogInterface) {
        dismiss()
    }

    /**
     * The result is set before dismissing because setFragmentResult goes through the parent
     * fragment manager, which is reachable only while the fragment is attached.
     */
    private fun setResultAndDismiss(item: Item) {
        setResult(item)
        dismiss()
    }

    private fun setResult(item: Item) {
        setFragmentResult(config.requestKey, createBundleWithItem(item))
    }

    @Parcelize
    class Item(
        val contractId: String,
        val supplyImage: ImageUiState,
        val title: CharSequence,
        val address: CharSequence,
        val description: CharSequence,
    ) : Parcelable

    /**
     * requestKey defaults to a new random 5-character key for each Config. It is a constructor
     * property, so it is parcelled with the rest, and a recreated sheet keeps the key its listener
     * registered on.
     */
    @Parcelize
    open class Config(
        val header: CharSequence,
        val supplyOwnerLabel: CharSequence?,
        val supplyOwner: CharSequence?,
        val description: CharSequence,
        val title: CharSequence,
        val itemList: List<Item>,
        val requestKey: String = generateRandomAlphaNumeric(5),
    ) : Parcelable

    companion object {
        const val KEY_CONFIG = "config"
        const val KEY_ITEM = "item"

        /**
         * The Config stored here is what the lazy config reads, and without it that read fails.
         */
        fun newInstance(
            config: Config,
        ): HeraBottomSheetSelfReadingList {
            return HeraBottomSheetSelfReadingList().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_CONFIG, config)
                }
            }
        }

        private fun createBundleWithItem(item: Item): Bundle {
            return Bundle().apply {
                putParcelable(KEY_ITEM, item)
            }
        }

        /**
         * Returns null when the bundle has no Item under KEY_ITEM, using the same API-level split
         * as config.
         */
        private fun itemFromBundle(bundle: Bundle): Item? =
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(KEY_ITEM, Item::class.java)
            } else {
                bundle.getParcelable<Parcelable>(KEY_ITEM) as? Item
            }
    }
}
