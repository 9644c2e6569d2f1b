/*
 * Provides a single-row RecyclerView adapter for the footer under the address list, which holds an
 * add-address button and a change-favourite button. Outside code registers listeners that the
 * holder's buttons forward clicks to. The change-favourite button's visibility is kept in the
 * adapter and reapplied on every bind, so a change only needs a rebind of row 0.
 */
package it.eldato.app.ui.address.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.databinding.RecyclerviewItemProfileAddressFooterBinding

class AddressFooterAdapter : RecyclerView.Adapter<AddressFooterAdapter.FooterViewHolder>() {
  private var isChangeFavoriteButtonVisible: Boolean = false
  private var onAddressListener: OnAddAddressCallback? = null

  private var onChangeFavoriteListener: OnChangeFavoriteCallback? = null

  fun interface OnAddAddressCallback {
    fun onAddAddressClick()
  }

  fun interface OnChangeFavoriteCallback {
    fun onChangeFavoriteClick()
  }

  inner class FooterViewHolder constructor(
    val binding: RecyclerviewItemProfileAddressFooterBinding,
  ) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Listeners are read when the click happens, not captured here, so they can be set, replaced
     * or cleared after the holder exists. A null listener makes the click do nothing.
     */
    init {
      binding.buttonAddAddress.setOnClickListener {
        onAddressListener?.onAddAddressClick()
      }
      binding.buttonChangeFavourite.setOnClickListener {
        onChangeFavoriteListener?.onChangeFavoriteClick()
      }
    }
  }

  public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterViewHolder {
    val binding =
        RecyclerviewItemProfileAddressFooterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
    return FooterViewHolder(binding)
  }

  public override fun onBindViewHolder(holder: FooterViewHolder, position: Int) {
    // Visibility lives in the adapter rather than the holder, so a recycled or recreated holder
    // still shows the current state.
    holder.binding.buttonChangeFavourite.isVisible = isChangeFavoriteButtonVisible
  }

  /**
   * The count is fixed at 1, so position 0 is the only row bound or refreshed.
   */
  public override fun getItemCount(): Int = 1

  fun setChangeFavoriteButtonVisibility(isVisible: Boolean) {
    // Returning early on an unchanged value avoids rebinding the footer when the same visibility
    // is set repeatedly.
    if (isChangeFavoriteButtonVisible == isVisible) return
    isChangeFavoriteButtonVisible = isVisible
    notifyItemChanged(0)
  }

  fun setOnAddressListenerItemCallback(callback: OnAddAddressCallback?) {
    onAddressListener = callback
  }

  fun setOnChangeFavoriteListenerItemCallback(callback: OnChangeFavoriteCallback?) {
    onChangeFavoriteListener = callback
  }
}
