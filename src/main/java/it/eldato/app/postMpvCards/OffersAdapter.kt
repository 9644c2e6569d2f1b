/*
 * Shows homepage offer cards in a RecyclerView, with one inflated card for each OfferH2GHomepage.
 * Items reach the adapter through ListAdapter submissions and are diffed first by id, then by full
 * equality. Each bind fills the holder's views and sets the card width from the current item
 * count. Taps on a card go to onItemClick, and taps on the PUN exploration card go to
 * onExplorePunClick, both with the bound offer. Holders are recycled, so every bind sets each
 * visibility, text and listener both ways instead of relying on the inflated defaults.
 */
package it.eldato.app.postMpvCards

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import it.eldato.app.databinding.Hera2gCardOffertypeBinding
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.hera2g.pn.uiState.Hera2GCardPNUiState

class OffersAdapter(
    val onItemClick: (OfferH2GHomepage) -> Unit,
    private val onExplorePunClick: (OfferH2GHomepage) -> Unit
) : ListAdapter<OfferH2GHomepage, OffersAdapter.OfferViewHolder>(OfferDiffCallback()) {

    @SuppressLint("SetTextI18n")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val binding = Hera2gCardOffertypeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OfferViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)

        // With several offers each card takes 70% of the screen width so the next one peeks in
        if( itemCount > 1 ) {
            val displayMetrics = holder.itemView.resources.displayMetrics
            // For example, on a 1080 px wide screen the card becomes 756 px wide, and toInt
            // truncates any fraction.
            val cardWidth = (displayMetrics.widthPixels * 0.7).toInt()
            val layoutParams = holder.itemView.layoutParams
            layoutParams.width = cardWidth
            holder.itemView.layoutParams = layoutParams
            holder.itemView.requestLayout()
        } else {
            // A single offer gets back the width the layout had when this holder was created. This
            // undoes a 70% width left over from an earlier bind with more items.
            val layoutParams = holder.itemView.layoutParams
            layoutParams.width = holder.layoutWidth
            holder.itemView.layoutParams = layoutParams
            holder.itemView.requestLayout()
        }
    }

    class OfferDiffCallback : DiffUtil.ItemCallback<OfferH2GHomepage>() {
        override fun areItemsTheSame(
            oldItem: OfferH2GHomepage,
            newItem: OfferH2GHomepage
        ): Boolean {
            // Identity is the id alone, so two offers with the same id count as one item being
            // updated.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: OfferH2GHomepage,
            newItem: OfferH2GHomepage
        ): Boolean {
            // This uses the data class equals, so a change in any field, including the PUN data,
            // causes a rebind.
            return oldItem == newItem
        }
    }

    inner class OfferViewHolder(private val binding: Hera2gCardOffertypeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once at construction from the inflated layout params, before onBindViewHolder
         * overwrites the width.
         */
        val layoutWidth: Int = binding.root.layoutParams.width
        /**
         * Kept so the layout's own text can be restored for an offer whose idBrim is neither PN
         * nor PFV, after the holder has shown one of those.
         */
        private val defaultPunSummary: CharSequence = binding.textviewTitleForFlatAndHourPun.text

        fun bind(offer: OfferH2GHomepage) {

            // A disabled container does not deliver clicks to the listener set at the end of bind,
            // so non-clickable cards ignore taps.
            if( offer.isClickable == false ) {
                binding.cardViewLayoutContainer.isEnabled = false
                binding.imageViewRight.visibility = View.GONE
            } else {
                binding.cardViewLayoutContainer.isEnabled = true
                binding.imageViewRight.visibility = View.VISIBLE
            }

            binding.discountCardTitle.text = offer.headerCardTitle
            binding.tvGradeintSubTitolo.text = offer.headerCardSubtitle
            binding.textviewContractNumber.text = "Contratto n° ${offer.contractId}"
            binding.textviewContractAddress.text = offer.address

            // The flat/hourly PUN block shows only when both titles are null. If either title is
            // set, the info block shows, and a null title clears its text view.
            if (offer.titleOffer == null && offer.subTitleOffer == null)
            {
                binding.constraintLayoutContainerForFlatAndHourPun.visibility = View.VISIBLE
                binding.constraintLayoutContainerOfferInfo.visibility = View.GONE
                if(offer.idBrim == "PN"){
                    binding.textviewTitleForFlatAndHourPun.text = "Monitora i tuoi consumi ora per ora, con la tua tariffa in base al prezzo del mercato."
                }
                else if (offer.idBrim == "PFV"){
                    binding.textviewTitleForFlatAndHourPun.text = "Monitora i tuoi consumi ora per ora, e confrontali con la tua soglia."
                }
                else {
                    binding.textviewTitleForFlatAndHourPun.text = defaultPunSummary
                }
            }
            else
            {
                binding.constraintLayoutContainerForFlatAndHourPun.visibility = View.GONE
                binding.constraintLayoutContainerOfferInfo.visibility = View.VISIBLE
                binding.textViewTitleOfferInfo.text = offer.titleOffer
                binding.textViewSubTitleOfferInfo.text = offer.subTitleOffer
            }

            if( offer.hasPunIndex ) {
                binding.explorePNCard.visibility = View.VISIBLE

                val icon = R.drawable.ic_line_graph_down

                var descr = ""
                // Without PUN data, both lines fall back to fixed text: the 08:00 - 23:00 band and
                // a no-data message.
                if (offer.punIndexData == null) {
                    descr = "PUN Index GME più basso tra quelli nella fascia 08:00 - 23:00:"
                } else {
                    descr =
                        "PUN Index GME più basso tra quelli nella fascia ${offer.punIndexData.startHourIntervalPunIndex}:00 - ${offer.punIndexData.endHourIntervalPunIndex}:00:"
                }

                var time = ""
                if (offer.punIndexData == null) {
                    time = "Nessun dato disponibile al momento, ritorna più tardi."
                } else {
                    // A null isTomorrow counts as today. For example, lower hours 14 and 15 give
                    // "Oggi, 14:00 - 15:00".
                    if (offer.isTomorrow == true) {
                        time =
                            "Domani, ${offer.punIndexData.startHourLowerPunIndex}:00 - ${offer.punIndexData.endHourLowerPunIndex}:00"
                    } else {
                        time =
                            "Oggi, ${offer.punIndexData.startHourLowerPunIndex}:00 - ${offer.punIndexData.endHourLowerPunIndex}:00"
                    }
                }

                binding.explorePNCard.setupCard(
                    Hera2GCardPNUiState(
                        iconRes = icon,
                        titleText = descr,
                        subtitleText = time
                    ) {
                        // The lambda captures this bind's offer, so the callback receives the
                        // offer currently shown.
                        onExplorePunClick.invoke(offer)
                    }, false
                )
            } else {
                binding.explorePNCard.visibility = View.GONE
            }

            // Replaced on every bind, so a recycled holder reports its current offer and not one
            // it showed before.
            binding.cardViewLayoutContainer.setOnClickListener {
                onItemClick(offer)
            }
        }
    }
}
