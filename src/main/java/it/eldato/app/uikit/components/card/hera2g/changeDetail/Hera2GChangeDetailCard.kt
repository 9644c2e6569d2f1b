/*
 * Card view that shows the current discount band, an optional next band and optional programmed
 * discounts, with a change button. init styles the card and inflates the layout into it. setupCard
 * must be called afterwards to fill the views from the uiState and the flags. Steps run in
 * sequence and later ones can override earlier ones: the title text, container2 visibility and
 * dottedLine are each set more than once. The dotted-line separators are decided last, from the
 * final visibility of the containers.
 */
package it.eldato.app.uikit.components.card.hera2g.changeDetail

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.ey.androidutils.ui.view.dpToPx
import com.google.android.material.card.MaterialCardView
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.hera2g.changeDetail.uiState.Hera2gCardChangeDetailUiState
import it.eldato.app.uikit.databinding.Hera2gCardChangeDetailBinding

class Hera2GChangeDetailCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MaterialCardView(context, attrs, defStyle) {

    /**
     * Inflated in init with this card as the parent, so every view below belongs to the card.
     */
    private val binding: Hera2gCardChangeDetailBinding

    init {

        cardElevation = 0f
        radius = resources.getDimension(R.dimen.supply_card_corner_radius)
        strokeColor = ContextCompat.getColor(context, R.color.supply_card_stroke)
        // Stroke width is given as 1 dp and converted to pixels for the current screen density.
        strokeWidth = 1.dpToPx

        val layoutInflater = LayoutInflater.from(context)
        binding = Hera2gCardChangeDetailBinding.inflate(layoutInflater, this)

    }

    fun setupCard(
        uiState: Hera2gCardChangeDetailUiState,
        offername: String?,
        isFlat: Boolean?,
        isPun: Boolean?,
        isPfv: Boolean = false,
        goneHeader: Boolean = false,
    ) {
        // A fixed offer swaps the standard container for the flat one. The title set here is
        // replaced further down whenever cardTitle is non-blank.
        if (isFlat == true) {

            binding.discountCardTitle.text = offername ?: "OFFERTA FISSA"
            binding.constraintLayoutContainer1.visibility = View.GONE
            binding.constraintLayoutContainerFlat.visibility = View.VISIBLE


        } else {

            binding.discountCardTitle.text =
                if ((uiState.offerName) != null) (uiState.offerName) else "n"
        }
        // isPun is checked before isPfv, so the PUN footer wins when both apply. Neither branch
        // sets container1 back to visible. In that case it keeps whatever visibility the layout or
        // an earlier call gave it.
        if (isPun == true) {

            binding.constraintLayoutContainer1.visibility = View.GONE
            binding.constraintLayoutContainerFlat.visibility = View.VISIBLE
            binding.textviewPunAndFlat.text =
                "Monitora i tuoi consumi ora per ora, con la tua tariffa in base al prezzo del mercato."
        } else if (isPfv) {

            binding.constraintLayoutContainer1.visibility = View.GONE
            binding.constraintLayoutContainerFlat.visibility = View.VISIBLE
            binding.textviewPunAndFlat.text = resources.getString(R.string.hera_2g_pfv_card_footer_title)
        }

        // dottedLine is hidden here, but it is recomputed near the end of the method, so it can
        // show again when container2 or container3 is visible.
        if (goneHeader) {

            binding.constraintLayoutHeader.visibility = View.GONE
            binding.dottedLine.visibility = View.GONE

            binding.framelayoutContainerAndroid.apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.grayscale_white))
                setPadding(0, 0, 0, 0)
            }
        }

        // isBlank() on a null cardTitle yields null, so this hides the title when cardTitle is
        // null or blank.
        if ((uiState.cardTitle?.isBlank() == null) || (uiState.cardTitle?.isBlank() == true)) {
            binding.discountCardTitle.visibility = View.GONE
        } else {
            // cardTitle goes into the gradient subtitle view, while discountCardTitle shows the
            // offer name instead.
            binding.tvGradeintSubTitolo.text= uiState.cardTitle
            try {
                binding.discountCardTitle.text =
                    if ((uiState.offerName) != null) (uiState.offerName) else "n"
            } catch (e: Exception) {
                binding.discountCardTitle.text = ""
            }
            binding.discountCardTitle.visibility = View.VISIBLE
        }

        if ((uiState.nextDiscountBandTitleText?.isBlank() == null) || (uiState.nextDiscountBandTitleText?.isBlank() == true)) {
            binding.constraintLayoutContainer2.visibility = View.GONE
        } else {
            binding.constraintLayoutContainer2.visibility = View.VISIBLE
            binding.nextDiscountBandTitleText.text = uiState.nextDiscountBandTitleText
            binding.nextDiscountBandText.text = uiState.nextDiscountBandText
            uiState.nextDiscountBandIcon?.let { drawable ->
                binding.nextDiscountBandIcon.setImageResource(drawable)
            }
        }

        uiState.currentDiscountBandIcon?.let { drawable ->

            binding.currentDiscountBandIcon.setImageResource(drawable)
        }

        binding.currentDiscountBandTitleText.text = uiState.currentDiscountBandTitleText
        binding.currentDiscountBandText.text = uiState.currentDiscountBandText

        uiState.nextDiscountBandIcon?.let { drawable ->
            binding.constraintLayoutContainer2.visibility = View.VISIBLE
            binding.nextDiscountBandIcon.setImageResource(drawable)
        }

        // When a sub text exists it is joined after a line break. For example, "Band" plus "Attivo
        // da: X" becomes "Band\nAttivo da: X", and the formatter styles only the second line.
        uiState.nextDiscountBandText?.let { text ->

            if (uiState.nextDiscountSubText != null) {
                val fullText = text + "\n" + uiState.nextDiscountSubText

                binding.nextDiscountBandText.text =
                    formatNextDiscountBandText(
                        context,
                        fullText,
                        R.style.TextView_Body2_Book,
                        R.color.grayscale_gray_6
                    )

            } else {

                binding.nextDiscountBandText.text =
                    formatNextDiscountBandText(
                        context,
                        text,
                        R.style.TextView_Body2_Book,
                        R.color.grayscale_gray_6
                    )

            }
        }

        uiState.nextDiscountBandTitleText?.let { text ->
            binding.nextDiscountBandTitleText.text = text

        }

        // container3 is only ever made visible here. It is never hidden in this method.
        uiState.programmedDiscountIcon?.let { drawable ->
            binding.constraintLayoutContainer3.visibility = View.VISIBLE
            binding.programmedIcon.setImageResource(drawable)
        }

        uiState.programmedDiscountTitleText?.let { title ->
            binding.programmedTitle.text = title
        }

        // Shows the first entry and counts the rest, so three entries give "+ altri 2". With a
        // single entry programmedOther is left untouched.
        uiState.programmedDiscounts?.takeIf { it.isNotEmpty() }?.let { dynamicDiscounts ->
            binding.programmedData.text = dynamicDiscounts.first()
            if (dynamicDiscounts.size > 1) {
                binding.programmedOther.text = "+ altri ${(dynamicDiscounts.size - 1)}"
            }
        }

        // The button appears only when text is given. A click calls the uiState callback.
        uiState.buttonText?.let { text ->
            binding.buttonChangeBand.visibility = View.VISIBLE
            binding.buttonChangeBand.text = text
            binding.buttonChangeBand.setOnClickListener {
                uiState.onButtonClick.invoke()
            }
        } ?: run {
            binding.buttonChangeBand.visibility = View.GONE
        }

        // Must run after every container change above, because it reads their final visibility.
        if (binding.constraintLayoutContainer2.visibility == View.VISIBLE ||
            binding.constraintLayoutContainer3.visibility == View.VISIBLE) {
            binding.dottedLine.visibility = View.VISIBLE
        } else {
            binding.dottedLine.visibility = View.GONE
        }

        // The dotted-line variant with a day is chosen whenever a next-discount sub text exists.
        if (binding.constraintLayoutContainer3.visibility == View.VISIBLE) {
            if (uiState.nextDiscountSubText != null) {
                binding.dottedLine2.visibility = View.GONE
                binding.dottedLine2WithDay.visibility = View.VISIBLE
            } else {
                binding.dottedLine2.visibility = View.VISIBLE
                binding.dottedLine2WithDay.visibility = View.GONE
            }
        } else {
            binding.dottedLine2.visibility = View.GONE
            binding.dottedLine2WithDay.visibility = View.GONE
        }
    }

    // Styles everything after the line break that precedes "Attivo da:".
    private fun formatNextDiscountBandText(
        context: Context,
        fullText: String,
        specialStyle: Int,
        specialColor: Int
    ): SpannableString {
        val spannable = SpannableString(fullText)
        // Searches for the line break together with the label. If the label is absent, indexOf
        // returns -1 and the text is returned unstyled.
        val startIndex = fullText.indexOf("\nAttivo da:")

        if (startIndex != -1) {
            val endIndex = fullText.length
            // The span starts one character after the match to skip the line break and runs to the
            // end of the text. In "Band\nAttivo da: X" the match is at 4, so styling covers index
            // 5 onward.
            spannable.setSpan(
                TextAppearanceSpan(context, specialStyle),
                startIndex + 1,
                endIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, specialColor)),
                startIndex + 1,
                endIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        return spannable
    }
}
