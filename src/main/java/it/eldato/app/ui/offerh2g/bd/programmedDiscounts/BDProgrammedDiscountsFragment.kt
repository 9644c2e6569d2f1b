/*
 * Shows the user's programmed time slots as a list and sends each user action to
 * BDProgrammedDiscountsViewModel, which answers through LiveData events. The fragment registers
 * the view model as a lifecycle observer in onCreate, asks it to refresh in onViewCreated, and
 * reacts to its emissions in onAttachObservers. Each list emission rebuilds the adapter,
 * navigation events open the program, edit or empty screens, and the bottom-sheet event opens a
 * confirmation whose second action deletes everything. When getIsBonus() is false, the texts and
 * the current navigation label switch to the contribution wording, and the label is restored in
 * onDestroyView.
 */
package it.eldato.app.ui.offerh2g.bd.programmedDiscounts

import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.view.recyclerview.onItemClick
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.utils.strings.generateRandomAlphaNumeric
import it.eldato.app.R
import it.eldato.app.databinding.FragmentHera2gProgrammedDiscountsBinding
import it.eldato.app.presentation.offerh2g.bd.editProgrammedDiscount.BDEditProgrammedDiscountViewModel
import it.eldato.app.presentation.offerh2g.bd.programmedDiscounts.BDEmptyProgrammedDiscountsViewModel
import it.eldato.app.presentation.offerh2g.bd.programmedDiscounts.BDProgrammedDiscountsViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.offerh2g.bd.programmedDiscounts.adapter.ProgrammedDiscountsAdapter
import it.eldato.app.ui.supplies.detail.h2g.utils.TitleGenerator
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

/**
 * The toolbar and navigation-bar delegates read the two flags below: the toolbar is shown and the
 * navigation bar is hidden.
 */
class BDProgrammedDiscountsFragment : HeraBaseFragment(R.layout.fragment_hera_2g_programmed_discounts),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    private val viewModel by viewModels<BDProgrammedDiscountsViewModel>()
    private val binding by viewBinding(FragmentHera2gProgrammedDiscountsBinding::bind)
    /**
     * Generated once per fragment instance, so the result listener registered in showBottomSheet
     * gets only the results of the sheet this fragment opened.
     */
    private val requestKeyBS = generateRandomAlphaNumeric(5)
    /**
     * Holds the destination whose label was changed, so onDestroyView can put back the value saved
     * in originalDestinationLabel.
     */
    private var relabelledDestination: NavDestination? = null
    private var originalDestinationLabel: CharSequence? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model gets this fragment's lifecycle events directly, besides the refresh
        // requested in onViewCreated.
        lifecycle.addObserver(viewModel)
    }

    override val hasToolbar = true

    override val hasNavigationBar: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        enableInterceptOnBackPressed(true)

        // Loads data each time the view is created, so returning from the program or edit screens
        // shows fresh items.
        viewModel.refresh()
        setupListeners()
        bindMessageIndicatorTo(viewModel)

        // The bold spans are built from the layout's own title text, with the two phrases from
        // wordsToFormat.
        val textToFormat = binding.programmedDiscountsTitle.text
        val wordsToFormat = listOf("giorno specifico", "fino a 30 giorni prima")
        val spannableTitleMessage = TitleGenerator.applyBoldSpans(textToFormat.toString(), wordsToFormat)
        binding.programmedDiscountsTitle.text = spannableTitleMessage

        // Contribution variant: replace the discount texts with the contribution ones
        if (viewModel.getIsBonus() == false) {
            // The NavDestination object belongs to the navigation graph and outlives this view, so
            // the label is saved first and set back in onDestroyView.
            relabelledDestination = findNavController().currentDestination
            originalDestinationLabel = relabelledDestination?.label
            relabelledDestination?.label = "Fasce con contributo per un giorno"
            // The same phrase list is reused, so the same two phrases are bolded in the
            // replacement text.
            val description = TitleGenerator.applyBoldSpans("Trovi le fasce orarie con contributo che hai programmato per un giorno specifico. Puoi programmarne più di una e fino a 30 giorni prima.", wordsToFormat)
            binding.programmedDiscountsTitle.text = description
            binding.programmedDiscountsDiscussion.text = "Fasce con contributo per un giorno"
            binding.bottomButton.text = "Aggiungi fascia oraria"
            binding.deleteAllProgrammedDiscountsButton.text = "Elimina tutte le fasce orarie"
        }

        binding.deleteAllProgrammedDiscountsButton.setOnClickListener {
            viewModel.clickShowBottomSheet()
        }
    }

    override fun onDestroyView() {
        // Without this reset, the destination would keep the contribution label the next time it
        // is shown, even for the bonus variant.
        relabelledDestination?.label = originalDestinationLabel
        relabelledDestination = null
        super.onDestroyView()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        viewModel.isLoading.observe(viewLifecycleOwner) {
            isLoading(it)
        }

        bindMessageIndicatorTo(viewModel)

        viewModel.actionNavigateToProgramDiscount.observe(viewLifecycleOwner) { navArgs ->
            findNavController().navigate(
                BDProgrammedDiscountsFragmentDirections.actionBandDiscountProgrammedDiscountsToProgramDiscountFragment(
                    navArgs
                )
            )
        }

        viewModel.actionNavigateToEditProgrammedDiscount.observe(viewLifecycleOwner) {
            navigateToEditProgrammedDiscount(it)
        }

        viewModel.showBottomSheet.observe(viewLifecycleOwner) { showBottomSheet() }

        // Every emission builds a new adapter and calls setupRecyclerView again instead of
        // updating the old adapter in place.
        viewModel.emitBDProgrammedDiscountsListItemUiState.observe(viewLifecycleOwner) {
            setupRecyclerView(ProgrammedDiscountsAdapter(it))
        }

        viewModel.actionNavigateToEmptyProgrammedDiscounts.observe(viewLifecycleOwner) { navArgs ->
            navigateToEmptyProgrammedDiscounts(navArgs)
        }
    }

    private fun setupRecyclerView(adapter: ProgrammedDiscountsAdapter) {
        binding.programDiscountRecycler.let { recycler ->
            recycler.layoutManager = LinearLayoutManager(requireContext())
            recycler.adapter = adapter
            // setupRecyclerView runs on every list emission, so this check stops a second divider
            // from being stacked on the first. The layout manager must already be set because
            // addCustomDivider casts it to LinearLayoutManager.
            if (recycler.itemDecorationCount == 0) addCustomDivider(recycler)

            recycler.onItemClick { _, _, position ->
                viewModel.onItemSelected(adapter.getItemAt(position))
            }
        }
    }

    private fun setupListeners() {
        binding.bottomButton.setOnClickListener {
            viewModel.emitActionNavigateToProgramDiscount()
        }
    }

    private fun showBottomSheet() {
        // The title has three branches, but null gets the discount title, just like true. Only
        // false selects the contribution title.
        val title = if (viewModel.getIsBonus() == true) {
            getString(R.string.hera_2g_programmed_discounts_bottom_sheet_first_title)
        } else if (viewModel.getIsBonus() == false){
            getString(R.string.hera_2g_programmed_contribution_bottom_sheet_first_title)
        }else{
            getString(R.string.hera_2g_programmed_discounts_bottom_sheet_first_title)
        }

        // The description is the same for both variants; only the title and the two action labels
        // depend on getIsBonus().
        val description = getString(R.string.hera_2g_programmed_discounts_bottom_sheet_second_title)
        val firstActionLabel = if (viewModel.getIsBonus() == true || viewModel.getIsBonus() == null) {
            getString(R.string.hera_2g_programmed_discounts_bottom_sheet_first_action_label)
        } else {
            getString(R.string.hera_2g_programmed_contribution_bottom_sheet_first_action_label)
        }
        val secondActionLabel = if (viewModel.getIsBonus() == true || viewModel.getIsBonus() == null) {
            getString(R.string.hera_2g_programmed_discounts_bottom_sheet_second_action_label)
        } else {
            getString(R.string.hera_2g_pnb_contribution_programmed_discounts_bottom_sheet_second_action_label)
        }


        val bottomSheet = HeraBottomSheetDialogMessage.newInstance(
            HeraBottomSheetDialogMessage.Config(
                title = title,
                message = description,
                firstActionLabel = firstActionLabel,
                secondActionLabel = secondActionLabel,
                requestKey = requestKeyBS
            )
        )
        // Only the SECOND action deletes all programmed data; the first action and any other
        // result change nothing. showNow makes the sheet appear at once rather than after a
        // pending transaction.
        bottomSheet.registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
            when (action) {
                HeraBottomSheetDialogMessage.Action.SECOND -> viewModel.deleteAllProgrammedData()
                else -> Unit
            }
        }.showNow(childFragmentManager, "BottomSheetProgrammedDiscounts")
    }

    private fun isLoading(isLoading: Boolean) {
        binding.progressIndicator.isVisible = isLoading
    }
    private fun navigateToEmptyProgrammedDiscounts(navArgs: BDEmptyProgrammedDiscountsViewModel.NavArgs) {
        findNavController().navigate(
            BDProgrammedDiscountsFragmentDirections.actionBandDiscountProgrammedDiscountsToBandDiscountProgrammedDiscountsEmpty(
                navArgs)
        )
    }

    private fun navigateToEditProgrammedDiscount(navArgs: BDEditProgrammedDiscountViewModel.NavArgs) {
        findNavController().navigate(
            BDProgrammedDiscountsFragmentDirections.actionBandDiscountProgrammedDiscountsToEditProgrammedDiscountFragment(
                navArgs
            )
        )
    }

    private fun addCustomDivider(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(object : DividerItemDecoration(
            recyclerView.context,
            (recyclerView.layoutManager as LinearLayoutManager).orientation
        ) {
            // Draws dividers only between items, none after the last visible child
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                // With zero or one item in the adapter the count is forced to 0, so no divider is
                // drawn. Otherwise the count is the number of visible children.
                val childCount = parent.adapter?.let { if (it.itemCount > 1) parent.childCount else 0 } ?: 0

                // A divider is drawn below each visible child except the last one: 4 visible rows
                // give 3 dividers. When the count is 0, repeat(-1) runs no iterations.
                repeat(childCount - 1) {
                    parent.getChildAt(it).bottom.let { top ->
                        val bottom = top + drawable?.intrinsicHeight!!
                        // The horizontal bounds follow the RecyclerView's padding, so dividers
                        // line up with the padded content and not the full width.
                        drawable?.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
                        drawable?.draw(c)
                    }
                }
            }
        })
    }

}
