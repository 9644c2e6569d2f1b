/*
 * Fills a title and a subtitle TextView from string resources, choosing them by the first element
 * of an offer triple and, for some types, by its second (offer type) and third (Boolean) elements.
 * build picks the strings; where a subtitle has a phrase to emphasize, build passes the full text
 * and that phrase to applyBoldSpans, which returns a SpannableString with bold ranges. The
 * pnDailyData callback runs for PN, PNB and PNG before any text is set. Subtitle visibility is set
 * to GONE for CSN and PFV and never set back here. A null or unmatched first element changes
 * nothing.
 */
package it.eldato.app.ui.supplies.detail.h2g.utils

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import it.eldato.app.R
import it.eldato.app.entity.consumptionsh2g.IdBrimType
import it.eldato.app.entity.offerh2g.OfferType

class TitleGenerator {
    companion object {
        /**
         * Every check is an equality test, so a null in any slot falls through rather than
         * failing. For BD and GG, any second value other than V, null included, takes the F
         * strings. For PNB and PNG, a null third or second value matches no inner branch, so the
         * callback still runs but both views keep their previous text.
         */
        fun build(offerInfo: Triple<IdBrimType?, OfferType?, Boolean?>, resources: Resources, title: TextView, subTitle: TextView, pnDailyData: () -> Unit) {
            // Explore Plan
            if (offerInfo.first == IdBrimType.PN) {
                // The callback runs once per call, before the title is set.
                pnDailyData.invoke()
                title.text = resources.getString(R.string.hera_2g_pn_title_explore)
                val text = resources.getString(R.string.hera_2g_pn_subtitle_explore)

                val boldPhrases = listOf(
                    resources.getString(R.string.hera_2g_png_subtitle_explore_f_bold_text),
                )

                // If the bold phrase does not occur in the subtitle text, the subtitle is shown
                // without any bold range.
                subTitle.text = applyBoldSpans(text, boldPhrases)
            } else if (offerInfo.first == IdBrimType.CSN) {
                title.text = resources.getString(R.string.hera_2g_flat_title)
                // The subtitle is only hidden, not cleared, so it keeps any earlier text.
                subTitle.visibility = View.GONE
                // Manage Plan
            } else if (offerInfo.first == IdBrimType.BD) {
                if (offerInfo.second == OfferType.V) {
                    title.text = resources.getString(R.string.hera_2g_bd_manage_offer_title_v)
                    subTitle.text = resources.getString(R.string.hera_2g_bd_manage_offer_sub_title_v)
                } else {
                    title.text = resources.getString(R.string.hera_2g_bd_manage_offer_title_f)
                    subTitle.text = resources.getString(R.string.hera_2g_bd_manage_offer_sub_title_f)
                }
                //Manage Plan
            } else if (offerInfo.first == IdBrimType.GG) {
                if (offerInfo.second == OfferType.V) {
                    title.text = resources.getString(R.string.hera_2g_gg_manage_offer_title_v)
                    subTitle.text = resources.getString(R.string.hera_2g_gg_manage_offer_sub_title_v)
                } else {
                    title.text = resources.getString(R.string.hera_2g_gg_manage_offer_title_f)
                    val fullText = resources.getString(R.string.hera_2g_gg_manage_offer_sub_title_f)
                    val boldPhrases = listOf(
                        resources.getString(R.string.hera_2g_gg_manage_offer_sub_title_bold_text),
                    )
                    subTitle.text = applyBoldSpans(fullText, boldPhrases)
                }
            } else if (offerInfo.first == IdBrimType.PNB) {
                pnDailyData.invoke()
                // The four inner branches cover true or false against V or F. Each sets the same
                // title and the same bold phrase and differs only in the subtitle string. A false
                // third value selects the contribution variant of the subtitle.
                if (offerInfo.third == true && offerInfo.second == OfferType.V) {
                    title.text = resources.getString(R.string.hera_2g_png_title_control_price)
                    val fullText = resources.getString(R.string.hera_2g_pnb_subtitle_explore_v)
                    val boldPhrases = listOf(
                        resources.getString(R.string.hera_2g_png_subtitle_explore_f_bold_text),
                    )
                    subTitle.text = applyBoldSpans(fullText, boldPhrases)

                } else if (offerInfo.third == true && offerInfo.second == OfferType.F) {
                    title.text = resources.getString(R.string.hera_2g_png_title_control_price)
                    val fullText = resources.getString(R.string.hera_2g_pnb_subtitle_explore_f)
                    val boldPhrases = listOf(
                        resources.getString(R.string.hera_2g_png_subtitle_explore_f_bold_text),
                    )
                    subTitle.text = applyBoldSpans(fullText, boldPhrases)
                } else if (offerInfo.third == false && offerInfo.second == OfferType.F) {
                    title.text = resources.getString(R.string.hera_2g_png_title_control_price)
                    val boldPhrases = listOf(
                        resources.getString(R.string.hera_2g_png_subtitle_explore_f_bold_text),
                    )
                    val fullText = resources.getString(R.string.hera_2g_pnb_subtitle_explore_f_contribution)
                    subTitle.text = applyBoldSpans(fullText, boldPhrases)

                } else if (offerInfo.third == false && offerInfo.second == OfferType.V) {
                    title.text = resources.getString(R.string.hera_2g_png_title_control_price)
                    val fullText = resources.getString(R.string.hera_2g_pnb_subtitle_explore_v_contribution)
                    val boldPhrases = listOf(
                        resources.getString(R.string.hera_2g_png_subtitle_explore_f_bold_text),
                    )
                    subTitle.text = applyBoldSpans(fullText, boldPhrases)
                }
                // Control Explore Plan
            } else if (offerInfo.first == IdBrimType.PNG) {
                pnDailyData.invoke()
                // Same four-way split as PNB, but it uses the PNG subtitle strings.
                if (offerInfo.third == true && offerInfo.second == OfferType.V) {
                    title.text = resources.getString(R.string.hera_2g_png_title_control_price)
                    val fullText = resources.getString(R.string.hera_2g_png_subtitle_explore_v)
                    val boldPhrases = listOf(
                        resources.getString(R.string.hera_2g_png_subtitle_explore_f_bold_text),
                    )
                    subTitle.text = applyBoldSpans(fullText, boldPhrases)

                } else if (offerInfo.third == true && offerInfo.second == OfferType.F) {
                    title.text = resources.getString(R.string.hera_2g_png_title_control_price)
                    val fullText = resources.getString(R.string.hera_2g_png_subtitle_explore_f)
                    val boldPhrases = listOf(
                        resources.getString(R.string.hera_2g_png_subtitle_explore_f_bold_text),
                    )
                    subTitle.text = applyBoldSpans(fullText, boldPhrases)
                } else if (offerInfo.third == false && offerInfo.second == OfferType.F) {
                    title.text = resources.getString(R.string.hera_2g_png_title_control_price)
                    val boldPhrases = listOf(
                        resources.getString(R.string.hera_2g_png_subtitle_explore_f_bold_text),
                    )
                    val fullText = resources.getString(R.string.hera_2g_png_subtitle_explore_f_contribution)
                    subTitle.text = applyBoldSpans(fullText, boldPhrases)

                } else if (offerInfo.third == false && offerInfo.second == OfferType.V) {
                    title.text = resources.getString(R.string.hera_2g_png_title_control_price)
                    val fullText = resources.getString(R.string.hera_2g_png_subtitle_explore_v_contribution)
                    val boldPhrases = listOf(
                        resources.getString(R.string.hera_2g_png_subtitle_explore_f_bold_text),
                    )
                    subTitle.text = applyBoldSpans(fullText, boldPhrases)
                }
                // PFV Plan
            } else if (offerInfo.first == IdBrimType.PFV) {
                title.text = resources.getString(R.string.hera_2g_flat_title)
                subTitle.visibility = View.GONE
            }
        }

        /**
         * Each phrase is located with indexOf, which is case-sensitive and finds only the first
         * occurrence, so a repeated phrase is made bold once and a missing phrase is skipped. For
         * example, with fullText "Pay less, pay less" and phrase "pay less", start is 10 and end
         * is 18. Only the second occurrence is bold, because "Pay" differs in case.
         */
        fun applyBoldSpans(fullText: String, boldPhrases: List<String>): SpannableString {
            val spannable = SpannableString(fullText)

            for (phrase in boldPhrases) {
                val start = fullText.indexOf(phrase)
                if (start >= 0) {
                    val end = start + phrase.length
                    // The end index is exclusive. SPAN_EXCLUSIVE_EXCLUSIVE keeps text later
                    // inserted at either edge from becoming bold. Overlapping phrases each get
                    // their own span.
                    spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            return spannable
        }
    }
}
