/*
 * Renders a rounded card with an icon, title, text, a submit button and a vertical list, all
 * filled from one ui state object. Nothing is shown until setUiState is called; it wires the
 * button tap to btnSubmit and each row tap to selectedItem, passing the tapped row's position.
 */
package it.eldato.app.uikit.components.card.hera2g.gg.programDays

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.ui.view.recyclerview.onItemClick
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.hera2g.gg.programDays.uiState.Hera2GCardGgDaysListUiState
import it.eldato.app.uikit.databinding.Hera2gCardGgDaysListBinding

class Hera2GDaysListGGCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : CardView(context, attrs, defStyle) {

    private val binding: Hera2gCardGgDaysListBinding

    init {
        radius = resources.getDimension(R.dimen.supply_card_corner_radius)
        // Passing this as the root attaches the inflated layout directly under the card, so no
        // extra addView is needed.
        binding = Hera2gCardGgDaysListBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setUiState(uiState: Hera2GCardGgDaysListUiState) = with(binding) {
        ggDaysIcon.setImageResource(uiState.icon)
        ggDaysTitle.text = uiState.title
        ggDaysDiscussion.text = uiState.discussion
        ggDaysSubmit.text = uiState.btnText
        ggDaysSubmit.setOnClickListener { uiState.btnSubmit.invoke() }
        // A fresh layout manager is created on every setUiState call, replacing the one from any
        // earlier call.
        cardGGDay.layoutManager = LinearLayoutManager(cardGGDay.context)
        cardGGDay.adapter = uiState.adapter
        cardGGDay.onItemClick { _, _, position ->
            uiState.selectedItem.invoke(position)
        }
    }
}
