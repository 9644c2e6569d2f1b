/*
 * Binds offer cards into a RecyclerView through a ListAdapter, so each submitted list is diffed
 * first by card id and then by full equality. Each holder fills the image, title, offer,
 * description and action button from one HeraOfferCarouselCardUiState, and hides the offer and
 * button when their text is missing. Button taps pass the bound card to the adapter's
 * onItemActionButtonClick. Images come from Glide when imageUrl is set, and from drawableId
 * otherwise.
 */
package it.eldato.app.uikit.components.banner.offersCarousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.eldato.app.uikit.components.banner.offersCarousel.uiState.HeraOfferCarouselCardUiState
import it.eldato.app.uikit.databinding.HeraCardOfferCarouselBinding

/**
 * Read when a tap happens, not at bind time, so a callback assigned after submitList still reaches
 * cards that are already bound.
 */
class HeraOffersCarouselAdapter(
        var onItemActionButtonClick: ((HeraOfferCarouselCardUiState) -> Unit)? = null
) : ListAdapter<HeraOfferCarouselCardUiState, HeraOffersCarouselAdapter.OfferCarouselItemHolder>(DiffUtilCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferCarouselItemHolder {
        return OfferCarouselItemHolder(
                HeraCardOfferCarouselBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: OfferCarouselItemHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Cards are identified by id across submitList calls. areContentsTheSame compares the whole
     * item.
     */
    private object DiffUtilCallback : DiffUtil.ItemCallback<HeraOfferCarouselCardUiState>() {
        override fun areItemsTheSame(
                oldItem: HeraOfferCarouselCardUiState,
                newItem: HeraOfferCarouselCardUiState
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
                oldItem: HeraOfferCarouselCardUiState,
                newItem: HeraOfferCarouselCardUiState
        ): Boolean = oldItem == newItem
    }

    /**
     * Declared inner so bindActionButton can reach the adapter's onItemActionButtonClick.
     */
    inner class OfferCarouselItemHolder(
            val binding: HeraCardOfferCarouselBinding
    ) : RecyclerView.ViewHolder(binding.root) {


        /**
         * Every field is bound on each call, because a recycled holder still shows the previous
         * card's values.
         */
        fun bind(item: HeraOfferCarouselCardUiState) {
            binding.apply {
                bindImage(this, item)
                bindTitle(this, item)
                bindOffer(this, item)
                bindDescription(this, item)
                bindActionButton(this, item)
            }
        }


        private fun bindActionButton(
                binding: HeraCardOfferCarouselBinding,
                item: HeraOfferCarouselCardUiState
        ) {

            binding.buttonAction.text = item.linkLabel
            binding.buttonAction.contentDescription = item.linkContentDescription

            // isNotBlank treats a label of only spaces, such as "  ", the same as an empty label,
            // so the button is hidden.
            val isActionAvailable = item.linkLabel.isNotBlank()

            binding.buttonAction.apply {

                // INVISIBLE, unlike GONE, keeps the button's space in the card layout.
                visibility = if (isActionAvailable) View.VISIBLE else View.INVISIBLE

                if (isActionAvailable) {
                    // The listener captures this item, so a tap reports the card bound to this
                    // holder at that point.
                    setOnClickListener {
                        onItemActionButtonClick?.invoke(item)
                    }
                }

            }

        }

        private fun bindDescription(
                binding: HeraCardOfferCarouselBinding,
                item: HeraOfferCarouselCardUiState
        ) {

            binding.textViewDescription.text = item.description
        }

        private fun bindTitle(
                binding: HeraCardOfferCarouselBinding,
                item: HeraOfferCarouselCardUiState
        ) {

            binding.textViewTitle.text = item.title

        }

        private fun bindOffer(
                binding: HeraCardOfferCarouselBinding,
                item: HeraOfferCarouselCardUiState
        ) {

            // Unlike the button check, this uses isNotEmpty, so an offer made only of spaces stays
            // visible.
            val isOfferAvailable = item.offer.isNotEmpty()

            binding.textViewOffer.visibility = if (isOfferAvailable) View.VISIBLE else View.INVISIBLE

            if (isOfferAvailable) {
                binding.textViewOffer.text = item.offer
            }

        }

        private fun bindImage(
                binding: HeraCardOfferCarouselBinding,
                item: HeraOfferCarouselCardUiState
        ) {
            val mImageUrl = item.imageUrl

            if (mImageUrl != null) {

                // With a URL, Glide loads the image asynchronously and shows drawableId if the
                // load fails.
                Glide
                        .with(binding.root.context)
                        .load(mImageUrl)
                        .error(item.drawableId)
                        .into(binding.imageView).also {
                            if (it == null) {
                                binding.imageView.setImageResource(item.drawableId)
                            }
                        }

            } else {
                // Clearing cancels any Glide load still pending for this recycled view, so an
                // earlier card's URL image cannot replace the drawable set next.
                Glide.with(binding.root.context).clear(binding.imageView)
                binding.imageView.setImageResource(item.drawableId)
            }

            // The mask is applied only when imageShapeMask is non-null, and it is converted with
            // toInt() first.
            item.imageShapeMask?.let {
                binding.maskableContainer.setMask(it.toInt())
            }

        }

    }

}
