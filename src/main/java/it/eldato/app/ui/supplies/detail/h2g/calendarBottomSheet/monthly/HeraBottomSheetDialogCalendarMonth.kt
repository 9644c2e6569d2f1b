/*
 * Shows a bottom sheet in which the user picks a single month inside the range published by the
 * shared calendar ViewModel. The ViewModel is scoped to the activity, so the range comes from, and
 * the pick goes back to, the instance the other screens observe. When years emits, the selector is
 * built and its listener stores the pick locally. Only the confirm button pushes that pick to the
 * ViewModel, logging an analytics event first in FixVar mode. Cancel and the handle bar just close
 * the sheet.
 */
package it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet.monthly

import android.R.attr.endYear
import android.R.attr.startYear
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.ey.androidutils.ui.bottomsheet.SimpleBottomSheetDialogFragment

import it.eldato.app.databinding.BottomSheetMensileBinding
import it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet.SharedCalendarViewModel
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.selector.dateRangeSelector.HeraYearMonthSelectorUiState

import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

class HeraBottomSheetDialogCalendarMonth(
    private val title: String,
    private var previouslySelected: YearMonth? = null,
    private val isFixVar : Boolean = false
) : SimpleBottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetMensileBinding
    /**
     * Set only by the selector listener; while it is null, confirm closes the sheet without
     * selecting anything.
     */
    private var selectedMonth: YearMonth? = null
    private val sharedViewModel: SharedCalendarViewModel by activityViewModels()

    override val themeId: Int = R.style.Hera_Theme_BottomSheetDialog
    override var fullScreen = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetMensileBinding.inflate(inflater, container, false)
        binding.textviewTitle.text = title
        setupActionListeners()
        return binding.root
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        // LiveData calls the observer only once a value has been set via updateYears; a null value
        // would throw on the !! below.
        sharedViewModel.years.observe(viewLifecycleOwner) {
            setupRecyclerView(it!!)
        }
    }

    /**
     * Called again on every years emission, replacing both the UI state and the selection
     * listener.
     */
    private fun setupRecyclerView(periodStartEnd: Pair<YearMonth, YearMonth>) {
        val startYearMonth = periodStartEnd.first
        val endYearMonth = periodStartEnd.second
        val anni = (startYear..endYear).toList()

        with(binding.hearYearMonthSelector) {
            this.setUiState(
                HeraYearMonthSelectorUiState(
                    startYearMonth,
                    endYearMonth
                )
            )
            this.setOnSelectionChangedListener { key -> selectedMonth = key }
        }
    }

    private fun setupActionListeners() {
        binding.imageViewHandleBar.setOnClickListener {
            dismiss()
        }
        binding.buttonActionFirst.setOnClickListener {
            selectedMonth?.let {
                // In FixVar mode, the year and the full Italian month name (e.g. "maggio" for May)
                // are tracked before the selection is stored.
                if (isFixVar) {
                    val anno = it.year.toString()
                    val selectedMonthName =
                        it.month.getDisplayName(TextStyle.FULL, Locale.ITALIAN)
                    sharedViewModel.applyFilterSingleMonthFixVar(anno,selectedMonthName)
                }
                // Uses selectMonthYear, which keeps any month range, not selectSingleMonth, which
                // clears it.
                sharedViewModel.selectMonthYear(it)
            }

            // Dismisses whether or not a month was chosen.
            dismiss()
        }

        // Cancel leaves the shared selection unchanged and only logs the event in FixVar mode.
        binding.buttonActionSecond.setOnClickListener {
            if (isFixVar) {
                sharedViewModel.cancelSelectionSingleMonthFixVar()
            }

            dismiss()
        }
    }
}
