/*
 * Shows a list of payment method cards, each holding a card UI state keyed by PaymentMode, and
 * reports taps to a listener. Submitted lists are diffed by id and by equality. Each view holder
 * shows the card at its adapter position. A tap passes that position and this adapter to the
 * listener, which can read the tapped item back through getItemAt.
 */
package it.eldato.app.ui.bills.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.databinding.RecyclerviewItemBillPaymentMethodSelectBinding
import it.eldato.app.entity.bill.payment.PaymentMode
import it.eldato.app.uikit.components.card.icontext.uistate.HeraIconTextCardUiState

class BillPaymentMethodSelectAdapter(
    val listener: OnPaymentMethodSelectListener
) :
    ListAdapter<HeraIconTextCardUiState<PaymentMode>, BillPaymentMethodSelectAdapter.ViewHolder>(
        DiffUtilCallback
    )
{
    /**
     * Indexes the current list directly, so a position outside it throws instead of returning
     * null.
     */
    fun getItemAt(position: Int) = currentList[position]

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            RecyclerviewItemBillPaymentMethodSelectBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener
        )
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val item = getItem(position)

        holder.bind(item)
    }

    inner class ViewHolder(
        val binding: RecyclerviewItemBillPaymentMethodSelectBinding,
        private val listener: OnPaymentMethodSelectListener
    ) :
        RecyclerView.ViewHolder(binding.root)
    {

        init {
            // The click listener is set once per holder and reads absoluteAdapterPosition at tap
            // time, so it reports where the holder is now even after items move. A holder that is
            // no longer in the adapter reports NO_POSITION (-1).
            binding.card.setOnClickListener { listener.onPaymentMethodSelect(absoluteAdapterPosition, this@BillPaymentMethodSelectAdapter) }
        }

        fun bind(item: HeraIconTextCardUiState<PaymentMode>) {
            binding.card.setUiState(currentList[bindingAdapterPosition])
        }
    }

    private object DiffUtilCallback : DiffUtil.ItemCallback<HeraIconTextCardUiState<PaymentMode>>() {

        override fun areItemsTheSame(
            oldItem: HeraIconTextCardUiState<PaymentMode>,
            newItem: HeraIconTextCardUiState<PaymentMode>
        ): Boolean {
            // Cards with the same id count as the same item, so a change in their other fields is
            // shown as an update rather than a remove and insert.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: HeraIconTextCardUiState<PaymentMode>,
            newItem: HeraIconTextCardUiState<PaymentMode>
        ): Boolean {
            // Contents are compared by equality, so an update that keeps an id but changes other
            // fields rebinds that card.
            return oldItem == newItem
        }

    }

    fun interface OnPaymentMethodSelectListener {
        fun onPaymentMethodSelect(position: Int, adapter: BillPaymentMethodSelectAdapter)
    }
}
