/*
 * Shows a list of header rows and address rows through a ListAdapter. The sealed Address subtype
 * of each entry decides both the view type and how the row is bound. Each address row looks at its
 * neighbours in the current list to decide whether its top and bottom corners are rounded, so
 * consecutive items between headers read as one card group. Taps on address rows go to a callback
 * set from outside.
 */
package it.eldato.app.ui.address.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ey.androidutils.ui.view.outlineProvider.RoundedOutlineProvider
import it.eldato.app.databinding.RecyclerviewHeaderProfileAddressBinding
import it.eldato.app.databinding.RecyclerviewItemProfileAddressBinding
import it.eldato.app.presentation.address.uiState.AddressListUiState.Address
import it.eldato.app.presentation.address.uiState.AddressListUiState.Address.Header
import it.eldato.app.presentation.address.uiState.AddressListUiState.Address.Item
import it.eldato.app.presentation.address.uiState.isHeader
import it.eldato.app.uikit.R

class AddressListAdapter : ListAdapter<Address, RecyclerView.ViewHolder>(DiffUtilCallback) {
  private var onItemClickCallback: OnItemClickCallback? = null

  /**
   * View type codes returned by getItemViewType and matched in onCreateViewHolder. The two values
   * must stay distinct.
   */
  private var HEADER = 0
  private val ITEM = 1

  public override fun onCreateViewHolder(
    viewGroup: ViewGroup,
    viewType: Int,
  ): RecyclerView.ViewHolder =
      when (viewType) {
        HEADER -> createHeaderViewHolder(viewGroup)
        ITEM -> createItemViewHolder(viewGroup)
        else -> throw IllegalArgumentException("Unhandled viewType $viewType")
      }

  private fun createItemViewHolder(viewGroup: ViewGroup): ItemViewHolder {
    val binding =
        RecyclerviewItemProfileAddressBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false,
        )

    return ItemViewHolder(binding)
  }

  private fun createHeaderViewHolder(viewGroup: ViewGroup): HeaderViewHolder {
    val binding =
        RecyclerviewHeaderProfileAddressBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false,
        )

    return HeaderViewHolder(binding)
  }

  public override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    // The casts hold because getItemViewType maps Header and Item to the same holder types that
    // onCreateViewHolder creates.
    when (val item = getItem(position)) {
      is Header -> (viewHolder as HeaderViewHolder).bind(item)
      is Item ->
          (viewHolder as ItemViewHolder).bind(
              item,
              previousItem = getItemAtOrNull(position - 1),
              nextItem = getItemAtOrNull(position + 1),
          )
    }
  }

  /**
   * Indexing directly throws for a position outside currentList, unlike the OrNull lookups below.
   */
  override fun getItemViewType(position: Int): Int =
      when (requireItemAt(position)) {
        is Header -> HEADER
        is Item -> ITEM
      }

  /**
   * Returns null for position -1 or one past the end, which is how the first and last rows are
   * detected as group edges.
   */
  fun getItemAtOrNull(position: Int): Address? = currentList.getOrNull(position)

  /**
   * Returns null both for a header row and for a position outside the list.
   */
  fun getAddressItemAtOrNull(position: Int): Item? =
      when (val item = getItemAtOrNull(position)) {
        is Header -> null
        is Item -> item
        null -> null
      }

  private fun requireItemAt(position: Int): Address = currentList[position]

  fun interface OnItemClickCallback {
    fun onItemClick(address: Item)
  }

  inner class ItemViewHolder(val binding: RecyclerviewItemProfileAddressBinding) :
      RecyclerView.ViewHolder(binding.root) {
    /**
     * The corner radius is read from resources once per holder and reused on every bind.
     */
    private val roundedCorners =
        binding.root.resources.getDimensionPixelSize(R.dimen.hera_card_corner_radius)

    fun bind(
      item: Item,
      previousItem: Address?,
      nextItem: Address?,
    ) {
      setupOutlineProvider(previousItem, nextItem)
      binding.textViewAddress.text = item.title
      binding.textViewName.text = item.description
      binding.imageViewIcon.setImageResource(item.icon)
      binding.imageViewFavourite.isVisible = item.isFavourite
      binding.imageViewEdit.isGone = !item.isEditable
      binding.root.contentDescription = item.contentDescription

      // The listener is replaced on every bind, so a tap always reports the item currently shown
      // in this holder.
      binding.root.setOnClickListener { onItemClickCallback?.onItemClick(item) }
    }

    // Rounds the top and/or bottom corners of items at the edges of a group.
    private fun setupOutlineProvider(
      previousItem: Address?,
      nextItem: Address?,
    ) {
      // For example, given [Header A, Item1, Item2, Header B, Item3], Item1 is a top edge only,
      // Item2 is a bottom edge only, and Item3 is both because it follows a header and ends the
      // list.
      val isTopEdge = previousItem?.isHeader() == true || previousItem == null
      val isBottomEdge = nextItem?.isHeader() == true || nextItem == null
      val isSingleElementInGroup = isTopEdge && isBottomEdge

      // Rows in the middle of a group, with neither edge set, are not clipped, so their outline
      // leaves them unrounded.
      binding.root.clipToOutline = isTopEdge || isBottomEdge || isSingleElementInGroup
      binding.root.outlineProvider = RoundedOutlineProvider(roundedCorners.toFloat(), isTopEdge, isBottomEdge)
    }
  }

  class HeaderViewHolder(val binding: RecyclerviewHeaderProfileAddressBinding) :
      RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Header) {
      binding.textViewHeader.text = item.title
    }
  }

  fun setOnItemClickCallback(callback: OnItemClickCallback?) {
    onItemClickCallback = callback
  }

  /**
   * Both checks use full equality. An entry with any changed field is therefore treated as a
   * different item rather than the same item with new contents.
   */
  private object DiffUtilCallback : DiffUtil.ItemCallback<Address>() {
    override fun areItemsTheSame(
      oldItem: Address,
      newItem: Address,
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(
      oldItem: Address,
      newItem: Address,
    ): Boolean = oldItem == newItem
  }
}
