/*
 * Shows an empty-state screen whose title and description text depend on the view model's isBonus
 * flag, with a few fixed phrases in the description set in bold. A button click asks the view
 * model to emit a navigation event. onAttachObservers watches that event and forwards its
 * arguments to the navigation controller. The view model is registered in onCreate so it follows
 * the fragment's lifecycle events.
 */
package it.eldato.app.ui.offerh2g.bd.programmedDiscounts

import android.graphics.Typeface.BOLD
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentHera2gBdProgrammedDiscountsEmptyBinding
import it.eldato.app.presentation.offerh2g.bd.programmedDiscounts.BDEmptyProgrammedDiscountsViewModel
import androidx.navigation.fragment.findNavController
import it.eldato.app.ui.common.fragment.HeraBaseFragment

@AndroidEntryPoint(HeraBaseFragment::class)
class BDEmptyProgrammedDiscountsFragment : Hilt_BDEmptyProgrammedDiscountsFragment(
    R.layout.fragment_hera_2g_bd_programmed_discounts_empty
), ToolbarFragmentDelegate, NavigationBarDelegate {

    /**
     * The toolbar is shown and the bottom navigation bar is hidden while this screen is visible.
     */
    override val hasToolbar: Boolean = true

    override val hasNavigationBar: Boolean = false

    private val viewModel: BDEmptyProgrammedDiscountsViewModel by viewModels()
    private val binding: FragmentHera2gBdProgrammedDiscountsEmptyBinding by viewBinding(
        FragmentHera2gBdProgrammedDiscountsEmptyBinding::bind
    )

    override fun onAttachObservers() {
        super.onAttachObservers()

        // The observer is bound to the view's lifecycle, so it stops receiving events once the
        // view is destroyed, and each emitted value is passed unchanged as the navigation
        // arguments.
        viewModel.actionNavigateToEmptyProgrammedDiscounts.observe(viewLifecycleOwner) { navArgs ->
            findNavController().navigate(
                BDEmptyProgrammedDiscountsFragmentDirections.actionBandDiscountProgrammedDiscountsToProgramDiscountFragment(
                    navArgs
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading viewModel here creates it, and registering it as an observer lets it react to
        // this fragment's lifecycle changes.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.navigateButton.setOnClickListener {
            viewModel.emitNavigateToProgramDiscount()
        }

        // Only an explicit false replaces the title; any other value keeps the title that the
        // layout already defines.
        if (viewModel.isBonus == false) {
            binding.layoutEmptyProgrammedDiscountsTile.text =
                getString(R.string.hera_2g_pnb_contribution_programmed_discounts_title)
        }
        // This uses the same check as the title, so the description always matches the title
        // variant.
        val descriptionText = getString(
            if (viewModel.isBonus == false)
                R.string.hera_2g_pnb_contribution_programmed_discounts_description
            else
                R.string.hera_2g_bd_programmed_discounts_description)
        binding.layoutEmptyProgrammedDiscountsDescription.text =
            getSpannableDescription(descriptionText)
    }

    // Makes the first occurrence of each key phrase bold
    private fun getSpannableDescription(
        descriptionText: String
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(descriptionText)
        val stylesList = listOf(
            "sconto",
            "fascia oraria diversa",
            "giorno specifico.",
            "per i prossimi 30 giorni."
        )
        // indexOf is case-sensitive and finds only the first match. For example, if "sconto"
        // starts at index 3, characters 3 to 8 become bold. Any phrase that is not found is
        // skipped.
        stylesList.forEach { s ->
            val startIndexStyle =
                descriptionText.indexOf(s)
            if (startIndexStyle >= 0) {
                spannableStringBuilder.setSpan(
                    StyleSpan(BOLD), startIndexStyle,
                    startIndexStyle + s.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableStringBuilder
    }
}
