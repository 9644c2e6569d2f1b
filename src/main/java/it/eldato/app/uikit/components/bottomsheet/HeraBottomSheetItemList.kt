/*
 * Shows a bottom sheet with a list of selectable items plus an optional title, message and footer,
 * and hands the tapped item back to the caller. A Config is passed in its arguments bundle by
 * newInstance and read lazily. The caller then calls registerForResult to listen on the config's
 * requestKey. onCreateView builds the views and gives the list to HeraBottomSheetItemListAdapter.
 * A tap posts the Item as a fragment result under that key and dismisses the sheet. The listener
 * unpacks the result and passes it to the ItemCallback along with the sheet's tag.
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
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import com.ey.androidutils.ui.bottomsheet.SimpleBottomSheetDialogFragment
import com.ey.utils.strings.generateRandomAlphaNumeric
import it.eldato.app.uikit.databinding.HeraBottomsheetItemListBinding

open class HeraBottomSheetItemList() : SimpleBottomSheetDialogFragment() {

    /**
     * Read on first access and then kept, so the arguments must already hold a Config under
     * KEY_CONFIG. Otherwise error() throws IllegalStateException. API 33+ uses the typed getter;
     * older versions cast and get null on a type mismatch, which also ends in error().
     */
    private val config : Config by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(KEY_CONFIG, Config::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(KEY_CONFIG) as? Config
            }
        } ?: error("config argument cannot be null!")
    }
    override val fullScreen: Boolean = false
    override val fitToContent: Boolean = true
    override val themeId: Int = it.eldato.app.uikit.R.style.Hera_Theme_BottomSheetDialog

    /**
     * Assigned in onCreateView; every setup method reads it, so none of them may run before the
     * view is created.
     */
    protected lateinit var binding: HeraBottomsheetItemListBinding

    /**
     * Accessing config here means the arguments must already be set, as newInstance does. The
     * listener is keyed by config.requestKey and removed when viewLifecycleOwner is destroyed. tag
     * is read when a result arrives, not at registration, so it reflects the tag given at show
     * time. Returns this so it can be chained before showing.
     */
    fun registerForResult(
        fragmentManager: FragmentManager,
        viewLifecycleOwner: LifecycleOwner,
        itemCallback: ItemCallback?
    ): HeraBottomSheetItemList {
        fragmentManager.setFragmentResultListener(
            config.requestKey,
            viewLifecycleOwner
        ) { _, bundle ->
            itemFromBundle(bundle)?.let { item ->
                itemCallback?.onItemClick(tag, item)
            }
        }
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned before setupAppearance and setupListItem, which both write into
        // it.
        binding = HeraBottomsheetItemListBinding.inflate(inflater, container, false)
        setupAppearance()
        setupListItem(config)

        // Tapping the handle bar dismisses without setting a result, so no callback fires.
        binding.imageViewHandleBar.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    private fun setupAppearance() {
        setupTitle(config)
        setupMessage(config)
        setupFooter(config)
    }

    private fun setupTitle(config: Config) {
        binding.textViewTitle.run {
            // The title shows for any non-null value, even an empty one. The message needs a
            // non-empty value and the footer a non-blank one.
            isVisible = config.title != null
            text = config.title?.toString()?.fromHtmlToFormattedSpanned()
        }
    }

    private fun setupMessage(config: Config) {
        binding.textViewMessage.isVisible = config.message?.isNotEmpty() == true
        binding.textViewMessage.text = config.message.toString().fromHtmlToFormattedSpanned()
    }

    private fun setupFooter(config: Config) {
        binding.textViewFooter.isVisible = config.footer?.isNotBlank() == true
        binding.textViewFooter.text = config.footer.toString().fromHtmlToFormattedSpanned()
    }

    private fun setupListItem(config: Config) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = HeraBottomSheetItemListAdapter(
            itemList = config.itemList,
            ::adapterOnClick
        )
    }

    /**
     * Passed to the adapter as its click callback; each tap both publishes the item and closes the
     * sheet.
     */
    internal fun adapterOnClick(item: Item) {
        setResultAndDismiss(item)
    }

    /**
     * Cancelling only dismisses, so no result is posted and the registered ItemCallback is not
     * called.
     */
    override fun onCancel(dialog: DialogInterface) {
        dismiss()
    }

    private fun setResultAndDismiss(item: Item) {
        setResult(item)
        dismiss()
    }

    /**
     * The androidx setFragmentResult extension sends to this fragment's parent FragmentManager.
     * The listener from registerForResult must therefore sit on that same manager and use the same
     * requestKey.
     */
    private fun setResult(item: Item) {
        setFragmentResult(config.requestKey, createBundleWithItem(item))
    }

    fun interface ItemCallback {
        fun onItemClick(bottomSheetTag: String?, item: Item)
    }

    /**
     * @param requestKey used to set the fragment result. If other BottomSheets are shown from the same FragmentManager,
     * it's mandatory to set a different requestKey to prevent wrong results.
     */
    open class Config(
        val title: CharSequence? = null,
        val message: CharSequence? = null,
        val footer: CharSequence? = null,
        val itemList: List<Item>,
        val requestKey: String = generateRandomAlphaNumeric(5)
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The field order here is the contract with createFromParcel. The list is written as its
         * size followed by each Item, so a 3-item list writes 3 and then three Item records.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            TextUtils.writeToParcel(title, dest, flags)
            TextUtils.writeToParcel(message, dest, flags)
            TextUtils.writeToParcel(footer, dest, flags)
            dest.writeInt(itemList.size)
            itemList.forEach { it.writeToParcel(dest, flags) }
            dest.writeString(requestKey)
        }

        companion object CREATOR : Parcelable.Creator<Config> {
            override fun createFromParcel(parcel: Parcel): Config {
                val title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                val message = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                val footer = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)

                // Reads the count written by writeToParcel, then reads exactly that many Item
                // records before requestKey; any change in order would shift every later field.
                val itemListSize = parcel.readInt()
                val itemList = mutableListOf<Item>()
                for (index in 0 until itemListSize) {
                    itemList.add(Item.CREATOR.createFromParcel(parcel))
                }

                // requestKey was written from a non-null String, so the non-null assertion matches
                // what writeToParcel produces.
                val requestKey = parcel.readString()!!

                return Config(title, message , footer, itemList, requestKey)
            }

            override fun newArray(size: Int): Array<Config?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Item(
        val id: String,
        val title: String? = null,
        val description: String? = null,
        val leftImage: Int? = null,
        val rightImage: Int? = null,
        val isArrowVisible: Boolean = false,
        val isFavorite: Boolean = false,
        val isSelected: Boolean = false,
        val bp: String = ""
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each nullable Int is written as a presence flag followed by its value only when present.
         * Null writes just 0; a value writes 1 and then the value. Booleans are written as 1 or 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
            dest.writeString(description)
            if (leftImage == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(leftImage)
            }
            if (rightImage == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(rightImage)
            }
            dest.writeInt(if (isArrowVisible) 1 else 0)
            dest.writeInt(if (isFavorite) 1 else 0)
            dest.writeInt(if (isSelected) 1 else 0)
            dest.writeString(bp)
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                // Reads fields in the same order writeToParcel wrote them. For each image, a 0
                // flag yields null without reading a value; otherwise the next Int is the value.
                return Item(
                    id = parcel.readString()!!,
                    title = parcel.readString(),
                    description = parcel.readString(),
                    leftImage = if(parcel.readInt() == 0) { null } else { parcel.readInt() },
                    rightImage = if (parcel.readInt() == 0) { null } else { parcel.readInt() },
                    isArrowVisible = parcel.readInt() != 0,
                    isFavorite = parcel.readInt() != 0,
                    isSelected = parcel.readInt() != 0,
                    bp = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        const val KEY_CONFIG = "config"
        const val KEY_ITEM = "item"

        /**
         * The only shown way to supply the Config argument that the lazy config property requires.
         */
        fun newInstance(config: Config) = HeraBottomSheetItemList().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_CONFIG, config)
            }
        }

        private fun createBundleWithItem(item: Item): Bundle {
            return Bundle().apply {
                putParcelable(KEY_ITEM, item)
            }
        }

        /**
         * Returns null when KEY_ITEM is missing or holds something other than an Item;
         * registerForResult then skips the callback.
         */
        private fun itemFromBundle(bundle: Bundle): Item? {
            return if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(KEY_ITEM, Item::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(KEY_ITEM) as? Item
            }
        }
    }
}
