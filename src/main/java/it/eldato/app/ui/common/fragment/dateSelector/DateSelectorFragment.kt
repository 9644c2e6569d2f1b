/*
 * Shows a period label between previous and next arrows and passes period changes on to a caller.
 * Arrow clicks call the view model's prevPeriod and nextPeriod. The fragment observes the view
 * model's period text, its two disable flags and its date selection, then redraws the label and
 * arrows or hands each selection to the DateChange listener. A parent builds it with newInstance
 * and can call getInitialSelection or changePeriod, which delegate to the view model.
 */
package it.eldato.app.ui.common.fragment.dateSelector

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.BaseFragment
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.view.imageview.setImageTint
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentDateSelectorBinding
import it.eldato.app.presentation.common.viewmodel.dateSelector.DateSelectorViewModel
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import it.eldato.app.uikit.R as UiKitR

@AndroidEntryPoint(BaseFragment::class)
class DateSelectorFragment : Hilt_DateSelectorFragment(R.layout.fragment_date_selector) {

    companion object {
        fun newInstance(
            navArgs: DateSelectorViewModel.NavArgs,
            onDateChange: DateChange? = null,
        ): DateSelectorFragment {
            return DateSelectorFragment().apply {
                arguments = Bundle().apply {
                    // The nav args are stored in the arguments bundle under the key "data".
                    putParcelable("data", navArgs)
                }
                // The listener is kept as a plain field, not in the bundle.
                this.onDateChange = onDateChange
            }
        }
    }

    /**
     * The viewBinding variable.
     */
    private val binding by viewBinding(FragmentDateSelectorBinding::bind)

    /**
     * ViewModel
     */
    private val viewModel: DateSelectorViewModel by viewModels()

    /**
     * The field is read each time a selection is emitted, so a listener set after creation still
     * gets later selections; while it is null, selections are dropped.
     */
    var onDateChange: DateChange? = null

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.testPeriodPrev.setOnClickListener { viewModel.prevPeriod() }
        binding.testPeriodNext.setOnClickListener { viewModel.nextPeriod() }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        viewModel.displayCurrentPeriod.observe(viewLifecycleOwner) {
            binding.testPeriod.text = it
        }

        // A true flag tints the next arrow gray and disables it, and false restores the black tint
        // and enables it. The left arrow below follows the same rule.
        viewModel.disableRightArrow.observe(viewLifecycleOwner) {
            if (it) binding.testPeriodNext.setImageTint(UiKitR.color.grayscale_gray_4)
            else binding.testPeriodNext.setImageTint(UiKitR.color.brand_black)
            binding.testPeriodNext.isEnabled = !it
        }

        viewModel.disableLeftArrow.observe(viewLifecycleOwner) {
            if (it) binding.testPeriodPrev.setImageTint(UiKitR.color.grayscale_gray_4)
            else binding.testPeriodPrev.setImageTint(UiKitR.color.brand_black)
            binding.testPeriodPrev.isEnabled = !it
        }

        viewModel.dateSelection.observe(viewLifecycleOwner) {
            onDateChange?.onDateChange(it)
        }
    }

    fun getInitialSelection(): DateSelection = viewModel.getInitialSelection()

    fun changePeriod(period: String) = viewModel.changePeriod(period)

    interface DateChange {
        fun onDateChange(selection: DateSelection)
    }
}
