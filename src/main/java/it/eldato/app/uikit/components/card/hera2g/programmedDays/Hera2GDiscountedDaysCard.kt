/*
 * A stroked card that shows discounted or programmed days as a timeline of dates, dots and dotted
 * lines. setUiState sets the title, the body and the optional comment, then updateLayout hides
 * every timeline view and reveals only the views that the idbrim kind and the number of days need.
 * Hiding everything first means a later call with fewer days clears dates left by an earlier call.
 * BD and PNB show three dates plus an "others" row that counts the rest, while GG and PNG show up
 * to four dates and ignore any beyond.
 */
package it.eldato.app.uikit.components.card.hera2g.programmedDays

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.ey.androidutils.ui.view.AccessibilityRoleType
import com.ey.androidutils.ui.view.dpToPx
import com.ey.androidutils.ui.view.gone
import com.ey.androidutils.ui.view.setAccessibilityRole
import com.ey.androidutils.ui.view.visible
import com.google.android.material.card.MaterialCardView
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.hera2g.model.IDBRIM
import it.eldato.app.uikit.components.card.hera2g.programmedDays.uiState.Hera2GCardDiscountedDayUiState
import it.eldato.app.uikit.databinding.Hera2gCardBdDaysDiscountedBinding

open class Hera2GDiscountedDaysCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MaterialCardView(context, attrs, defStyle) {
    private val binding: Hera2gCardBdDaysDiscountedBinding

    init {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated into the card before the styling lines that follow.
        binding = Hera2gCardBdDaysDiscountedBinding.inflate(inflater, this)
        cardElevation = 0f
        radius = resources.getDimension(R.dimen.supply_card_corner_radius)

        val strokeColor = ContextCompat.getColor(context, R.color.supply_card_stroke)
        setStrokeColor(strokeColor)
        setStrokeWidth(1.dpToPx)

        // The inner container is announced as a button by accessibility services.
        binding.cardContainer.setAccessibilityRole(AccessibilityRoleType.BUTTON)
    }

    @SuppressLint("SetTextI18n")
    fun setUiState(uiState: Hera2GCardDiscountedDayUiState) {
        binding.titleTextView.text = resources.getText(uiState.title)
        // The body goes into noBDTextView, which updateLayout hides unless the day list is empty,
        // so the body appears only in that case.
        binding.noBDTextView.text = resources.getText(uiState.body)

        // A null comment hides its row, so an earlier comment does not stay on screen.
        if (uiState.comment != null) {
            binding.commentTextView.visible()
            binding.commentTextView.text = uiState.comment
        } else {
            binding.commentTextView.gone()
        }

        updateLayout(uiState)
    }

    private fun updateLayout(uiState: Hera2GCardDiscountedDayUiState) = with(binding) {


        // Every date, dot and line is hidden before any is revealed. The when branches below only
        // ever make views visible.
        dateTextView.gone()
        dot1.gone()
        dottedLine.gone()
        dateTextView2.gone()
        dot2.gone()
        dottedLine2.gone()


        dateTextView3.gone()
        dot3.gone()
        dottedLine3.gone()
        otherdateTextView.gone()
        dotInvisible.gone()


        // This overrides the body shown by setUiState until the empty-list branch reveals it
        // again.
        noBDTextView.gone()


        dateTextView4.gone()
        dottedLine4.gone()
        dot4.gone()

        iconCard.setImageResource(uiState.icon)

        // The when covers every enum value, so adding a value to IDBRIM requires a new branch
        // here.
        when (uiState.idbrim) {
            IDBRIM.BD, IDBRIM.PNB -> {
                if (uiState.discountedDays.isNotEmpty()) {
                    // Each index reveals its date, its dot and the dotted line that joins it to
                    // the previous dot.
                    uiState.discountedDays.indices.forEach { index ->
                        when (index) {

                            0 -> {
                                dateTextView.text = uiState.discountedDays[index]
                                dateTextView.visible()
                                dot1.visible()
                            }
                            1 -> {
                                dateTextView2.text = uiState.discountedDays[index]
                                dateTextView2.visible()
                                dot1.visible()
                                dottedLine.visible()
                                dot2.visible()
                            }
                            2 -> {
                                dateTextView3.text = uiState.discountedDays[index]
                                dateTextView3.visible()
                                dottedLine2.visible()
                                dot3.visible()
                            }
                            3 -> {
                                // For seven days, indices 0 to 2 show dates and index 3 shows
                                // "others" with 7 - 3 = 4. The fourth date itself is never shown,
                                // and indices 4 to 6 reach the empty else branch.
                                otherdateTextView.text = resources.getString(R.string.hera_2g_bd_discount_detail_days_card_others,(uiState.discountedDays.size - 3 ).toString())
                                otherdateTextView.visible()
                                dottedLine3.visible()
                                dotInvisible.visible()
                            }
                            else -> {

                            }
                        }
                    }
                } else {
                    noBDTextView.visible()
                    // The title is set again from the same resource, this time with getString,
                    // which returns plain text without the styling that getText keeps.
                    titleTextView.text = resources.getString(uiState.title)
                }
            }
            // Unlike BD and PNB, this branch has no "others" row. A fifth day or later is dropped
            // without any count.
            IDBRIM.GG, IDBRIM.PNG -> {
                if (uiState.discountedDays.isNotEmpty()) {
                    uiState.discountedDays.indices.forEach { index ->
                        println(uiState.discountedDays[index])
                        when (index) {
                            0 -> {
                                dateTextView.text = uiState.discountedDays[index]
                                dateTextView.visible()
                                dot1.visible()
                            }
                            1 -> {
                                dateTextView2.text = uiState.discountedDays[index]
                                dateTextView2.visible()
                                dot1.visible()
                                dottedLine.visible()
                                dot2.visible()
                            }
                            2 -> {
                                dateTextView3.text = uiState.discountedDays[index]
                                dateTextView3.visible()
                                dottedLine2.visible()
                                dot3.visible()
                            }
                            3 -> {
                                // Index 3 here shows the fourth date itself, with its own dotted
                                // line and dot.
                                dateTextView4.text = uiState.discountedDays[index]
                                dateTextView4.visible()
                                dottedLine4.visible()
                                dot4.visible()
                            }
                            else -> {

                            }
                        }
                    }
                } else {
                    // The empty case behaves the same as in the BD and PNB branch: the body text
                    // is shown and the title is reset.
                    noBDTextView.visible()
                    titleTextView.text = resources.getString(uiState.title)
                }
            }
        }
    }
}
