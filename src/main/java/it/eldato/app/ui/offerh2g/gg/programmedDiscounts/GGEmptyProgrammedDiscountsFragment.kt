/*
 * Shows an empty-state screen for programmed discounts, with a toolbar and no bottom navigation
 * bar, and leads the user on to the program-discount screen. The view model is added as a
 * lifecycle observer in onCreate and refreshed after the view is built. Two observed streams drive
 * the screen: isContribution fills the title, the partly bold description and the button text, and
 * actionNavigateToProgramDiscount carries the navigation arguments. A button click only asks the
 * view model to emit; the navigation itself runs when the observed event arrives.
 */
package it.eldato.app.ui.offerh2g.gg.programmedDiscounts

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.StatusBarTheme
import com.ey.androidutils.ui.toolbar.ToolbarCustomView
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.toolbar.ToolbarUiState
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentHera2gGgProgrammedDiscountsEmptyBinding
import it.eldato.app.presentation.offerh2g.gg.programDiscount.GGProgramDiscountViewModel
import it.eldato.app.presentation.offerh2g.gg.programmedDiscounts.GGEmptyProgrammedDiscountsViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment

@AndroidEntryPoint(HeraBaseFragment::class)
class GGEmptyProgrammedDiscountsFragment : Hilt_GGEmptyProgrammedDiscountsFragment(
    R.layout.fragment_hera_2g_gg_programmed_discounts_empty
), ToolbarFragmentDelegate, NavigationBarDelegate {
    private val viewModel: GGEmptyProgrammedDiscountsViewModel by viewModels()
    private val binding: FragmentHera2gGgProgrammedDiscountsEmptyBinding by viewBinding(
        FragmentHera2gGgProgrammedDiscountsEmptyBinding::bind
    )

    override val hasNavigationBar: Boolean
        get() = false

    override val hasToolbar: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here ties the view model to the fragment's lifecycle rather than the view's,
        // so it is added once per fragment instance.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.navigateButton.setOnClickListener {
            viewModel.emitNavigationToProgramDiscount()
        }
        // Runs on every view creation, so coming back from the back stack refreshes again.
        viewModel.refresh()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        viewModel.actionNavigateToProgramDiscount
            .observe(viewLifecycleOwner) { navigateToProgramDiscount(it) }
        // The emitted value is not read; any emission applies the same three string resources.
        viewModel.isContribution.observe(viewLifecycleOwner) {
            binding.layoutEmptyProgrammedDiscountsTile.text =
                resources.getString(R.string.hera_2g_png_programmed_discounts_empty_title)
            binding.layoutEmptyProgrammedDiscountsDescription.text =
                getSpannableDescription(
                    resources.getString(R.string.hera_2g_png_programmed_discounts_empty_description)
                )
            binding.navigateButton.text =
                resources.getString(R.string.hera_2g_png_programmed_discounts_empty_button)
        }
    }

    /**
     * The arguments from the event are passed unchanged into the generated navigation direction.
     */
    private fun navigateToProgramDiscount(navArgs: GGProgramDiscountViewModel.NavArgs) =
        findNavController().navigate(
            GGEmptyProgrammedDiscountsFragmentDirections.actionSpecialDayEmptyProgrammedDiscountsToSpecialDayProgramDiscounts(
                navArgs
            )
        )

    // Makes the first occurrence of each highlighted phrase bold
    private fun getSpannableDescription(descriptionText: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(descriptionText)
        // Phrases are matched exactly and case-sensitively against the resolved string, so a
        // reworded or translated resource makes indexOf return -1 and that phrase stays plain.
        val wordsToBold = listOf("settimana specifica", "per le prossime 4 settimane.")

        wordsToBold.forEach { word ->
            val index = descriptionText.indexOf(word)
            // For example, if "settimana specifica" starts at index 10, the span covers 10 up to
            // 29, since the phrase is 19 characters long.
            if (index >= 0) {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold from spreading to text inserted at
                // either edge of the phrase.
                builder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    index,
                    index + word.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return builder
    }
}
