/*
 * Shows a titled horizontal carousel of offer cards and forwards taps on card action buttons to a
 * listener. setUiState writes the title, hands the cards to the lazily created
 * HeraOffersCarouselAdapter, then sets up the RecyclerView with a percentage-width horizontal
 * layout manager, the adapter and item spacing. Taps go through onActionClick, which
 * setOnActionClick may set before or after setUiState because it is read only when a tap happens.
 */
package it.eldato.app.uikit.components.banner.offersCarousel

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.ey.androidutils.context.inflater
import com.ey.androidutils.ui.view.recyclerview.HorizontalLinearLayoutManagerPercentageWidth
import com.ey.androidutils.ui.view.recyclerview.RecyclerViewSpaceItemDecoration
import com.ey.androidutils.ui.view.recyclerview.SpaceItem
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.banner.AdviceAction
import it.eldato.app.uikit.components.banner.offersCarousel.uiState.HeraOfferCarouselCardUiState
import it.eldato.app.uikit.components.banner.offersCarousel.uiState.HeraOfferCarouselUiState
import it.eldato.app.uikit.databinding.HeraOfferCarouselBinding

class HeraOffersCarousel @JvmOverloads

constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0

) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Null until setOnActionClick is called; the safe call drops taps made before then.
    private var onActionClick: AdviceAction.OnItemActionClick<HeraOfferCarouselCardUiState>? = null
    private val binding: HeraOfferCarouselBinding =
            HeraOfferCarouselBinding.inflate(context.inflater, this)

    private val carouselAdapter: HeraOffersCarouselAdapter by lazy {
        HeraOffersCarouselAdapter()
    }



    fun setUiState(heraOfferCarouselUiState: HeraOfferCarouselUiState) {

        binding.textViewTitle.text = heraOfferCarouselUiState.titleCarousel

        carouselAdapter.submitList(heraOfferCarouselUiState.cards)

        setupRecyclerView()
    }

    fun setupRecyclerView() =
            with(binding.recyclerViewOffers) {
                setHasFixedSize(true)
                layoutManager = HorizontalLinearLayoutManagerPercentageWidth(context)
                carouselAdapter.onItemActionButtonClick = {
                    onActionClick?.onItemActionClicked(it)
                }
                adapter = carouselAdapter
                // The count check stops repeated setUiState calls from adding a second spacing
                // decoration on top of the first.
                if (itemDecorationCount == 0) addItemDecoration(setItemDecoration())

            }

    // Gaps are given as dimension resources: spacing_0 left of the first item and right of the
    // last, spacing_2 on the right of items.
    private fun setItemDecoration(): RecyclerViewSpaceItemDecoration {

        return RecyclerViewSpaceItemDecoration(
                SpaceItem.SpaceItemHorizontal(
                        spaceLeftFirstItem = R.dimen.spacing_0,
                        spaceRightItem = R.dimen.spacing_2,
                        spaceRightLastItem = R.dimen.spacing_0
                )
        )

    }

    fun setOnActionClick(onActionClick: AdviceAction.OnItemActionClick<HeraOfferCarouselCardUiState>) {
        this.onActionClick = onActionClick
    }

}
