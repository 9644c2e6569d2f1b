/*
 * Displays a title above a vertical list of generic service cards and applies a whole UI state in
 * setUiState. Each state call sets the optional background, submits the cards to the adapter and
 * reconfigures the RecyclerView. It also wires the adapter's click callback to whatever listener
 * setOnActionClick stored. Because that lambda reads the listener on each click, setOnActionClick
 * may be called before or after setUiState.
 */
package it.eldato.app.uikit.components.banner.serviceGeneric

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.context.inflater
import com.ey.androidutils.ui.view.recyclerview.RecyclerViewSpaceItemDecoration
import com.ey.androidutils.ui.view.recyclerview.SpaceItem
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.banner.AdviceAction
import it.eldato.app.uikit.components.banner.serviceGeneric.uiState.HeraBannerServiceGenericListUiState
import it.eldato.app.uikit.components.card.genericService.uiState.HeraGenericServiceCardUiState
import it.eldato.app.uikit.databinding.HeraBannerGenericServicesBinding

class HeraBannerServiceGenericList @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated at construction with this view as parent, so the child views exist before any
     * setUiState call.
     */
    private val binding = HeraBannerGenericServicesBinding.inflate(context.inflater, this)

    /**
     * Created on the first setUiState and then reused, so each later submitList is diffed against
     * the previous list.
     */
    private val mAdapter by lazy { HeraBannerServiceGenericAdapter() }
    private var onActionClick: AdviceAction.OnItemActionClick<HeraGenericServiceCardUiState>? = null

    fun setUiState(uiState: HeraBannerServiceGenericListUiState) {
        setBackground(uiState.backgroundRes)
        binding.textviewTitle.setText(uiState.title)
        mAdapter.submitList(uiState.cards)
        setupRecyclerView()
    }

    private fun setBackground(@DrawableRes drawable: Int?) {
        // A null resource leaves the current background unchanged rather than clearing it.
        drawable?.let { binding.root.setBackgroundResource(drawable) }
    }

    fun setOnActionClick(onActionClick: AdviceAction.OnItemActionClick<HeraGenericServiceCardUiState>) {
        this.onActionClick = onActionClick
    }

    private fun setupRecyclerView() {
        binding.recyclerViewBanners.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter.apply {
                onItemActionButtonClick = {
                    onActionClick?.onItemActionClicked(it)
                }
            }
            // Add the spacing only once, as this runs on every state update
            if (itemDecorationCount == 0) {
                addItemDecoration(getRecyclerViewItemDecoration())
            }
        }
    }

    /**
     * Adds spacing_4 above the first card, below each card and below the last card.
     */
    private fun getRecyclerViewItemDecoration(): RecyclerViewSpaceItemDecoration {
        val space = SpaceItem.SpaceItemVertical(
            spaceTopFirstItem = R.dimen.spacing_4,
            spaceBottomItem = R.dimen.spacing_4,
            spaceBottomLastItem = R.dimen.spacing_4
        )
        return RecyclerViewSpaceItemDecoration(space)
    }
}
