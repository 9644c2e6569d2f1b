/*
 * Fragment that shows a consumption summary header, built from a state object held by the
 * activity-scoped ConsumptionHeaderViewModel. Each non-null state from that view model goes to
 * updateHeader, which clears the container and creates one column of views per item. Values are
 * reformatted by applyStylesToText and periods by formatDate. The chip dropdown offers two units,
 * and a user pick is passed back through updateConsumptionUnit on the same view model.
 * headerViewModel must be assigned in onViewCreated before updateHeader or the chip listener runs.
 */
package it.eldato.app.ui.supplies.consumption.chart

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.ey.androidutils.ui.fragment.binding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentConsumptionHeaderBinding
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.presentation.supplies.consumption.chart.ConsumptionHeaderViewModel
import it.eldato.app.presentation.supplies.detail.chart.uistate.HeaderUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.supplies.detail.h2g.chart.uiState.ConsumptionHeaderChipUiState
import it.eldato.app.uikit.components.chip.HeraChipDropDown
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import java.util.regex.Pattern
import it.eldato.app.uikit.R as UikitR

@AndroidEntryPoint(HeraBaseFragment::class)
class ConsumptionHeaderFragment : Hilt_ConsumptionHeaderFragment(R.layout.fragment_consumption_header) {

    companion object {
        private const val ARG_DATA = "arg_data"

        /**
         * Items are wrapped in an ArrayList because putParcelableArrayList accepts only that type,
         * so HeaderUiState.Item must be Parcelable.
         */
        fun newInstance(data: List<HeaderUiState.Item>): ConsumptionHeaderFragment {
            val fragment = ConsumptionHeaderFragment()
            val args = Bundle()
            args.putParcelableArrayList(ARG_DATA, ArrayList(data))
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned only in onViewCreated, so calling updateHeader earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var headerViewModel: ConsumptionHeaderViewModel

    private val binding by viewBinding(FragmentConsumptionHeaderBinding::bind)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to requireActivity() gives every fragment of the same host activity one shared
        // instance and header state.
        headerViewModel = ViewModelProvider(requireActivity()).get(ConsumptionHeaderViewModel::class.java)
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, and
        // null states are skipped.
        headerViewModel.headerUiState.observe(viewLifecycleOwner) { headerUiState ->
            headerUiState?.let {
                updateHeader(it)
            }
        }
    }

    fun updateHeader(state: HeaderUiState) {
        // The `!!` throws if the layout lacks dynamicHeaderContainer.
        val container = binding.root.findViewById<LinearLayout>(R.id.dynamicHeaderContainer)!!
        // Each new state rebuilds every row, so old rows must be removed first or they would pile
        // up on each emission.
        container.removeAllViews()

        // Stores the state's click handler on the view model, so it is replaced by the latest
        // emitted state.
        headerViewModel.selection = state.onClick

        // The dropdown and its separator share one flag, so they are always shown or hidden
        // together.
        binding.chipDropdownPeriodFilter.visibility = if(state.showDropDownMenu) View.VISIBLE else View.GONE
        binding.consumptionHeaderSeparator.visibility = if(state.showDropDownMenu) View.VISIBLE else View.GONE

        // Each item becomes a vertical column: value and unit side by side on top, then the
        // period, then the label.
        state.items.forEach { item ->
            // Create a vertical LinearLayout for each item
            val rowLayout = LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams
                        .WRAP_CONTENT
                )
                orientation = LinearLayout.VERTICAL
                setPadding(
                    resources.getDimensionPixelSize(UikitR.dimen.spacing_4), 0, 0, 0
                )
            }

            val valueUnitLayout = LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.HORIZONTAL
            }

            // Create value TextView
            val valueTextView = TextView(context).apply {
                id = View.generateViewId() // Set generated ID
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                //set the custom font
                val customFont = ResourcesCompat.getFont(context, UikitR.font.circularxxmedium)
                // If the font can't be loaded, only an error is logged and the TextView keeps its
                // default typeface.
                if (customFont != null) {
                    typeface = customFont
                } else {
                    Log.e("ConsumptionHeaderFragment", "Impossibile caricare il font")
                }
                // The value text gets spans from applyStylesToText, which size the parts around
                // the decimal comma differently.
                text = applyStylesToText(item.value, context)
            }

            // Create unit of measure TextView
            val unitTextView = TextView(context).apply {
                id = View.generateViewId() // Set generated ID
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { leftMargin = resources.getDimensionPixelSize(UikitR.dimen.spacing_1) }
                text = item.consumptionUnit
                // Passing the view's current typeface keeps its family and only forces the bold
                // style.
                setTypeface(typeface, Typeface.BOLD)
            }

            // Create label TextView
            val labelTextView = TextView(context).apply {
                id = View.generateViewId() // Set generated ID
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { marginEnd = 0; marginStart = 0 }
                text = item.label
                setTextAppearance(UikitR.style.TextView_Caption_Book)
            }

            // Format and create period TextView
            val periodTextView = TextView(context).apply {
                id = View.generateViewId() // Set generated ID
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { marginEnd = 0; marginStart = 0 }
                // A null period gives an empty, GONE view. A period that is not yyyy-MM-dd is
                // shown unchanged, because formatDate returns it as is.
                val formattedDate = item.period?.let { dateString ->
                    formatDate(dateString)
                } ?: ""
                text = formattedDate
                visibility = if (item.period != null) View.VISIBLE else View.GONE
                setTextAppearance(UikitR.style.TextView_Caption_Book)
            }


            // Add value and unit of measure to the horizontal LinearLayout
            valueUnitLayout.addView(valueTextView)
            valueUnitLayout.addView(unitTextView)

            // Add views to the row LinearLayout
            rowLayout.addView(valueUnitLayout)
            rowLayout.addView(periodTextView)
            rowLayout.addView(labelTextView)

            // Add the row layout to the container
            container.addView(rowLayout)
        }

        // The unit chip has two fixed entries: index 0 is the electricity unit value and index 1
        // is "Euro".
        val periods = arrayOf(ConsumptionUnit.ELECTRICITY.value, "Euro")
        // A null currentUnit selects index 0. A unit whose value matches neither entry falls back
        // to index 1 ("Euro"), because indexOf returns -1 for it.
        val selectedItem = state.currentUnit?.let { currentUnit ->
            val index = periods.indexOf(currentUnit.value)
            if (index == -1) periods.indexOf("Euro") else index
        } ?: 0
        binding.chipDropdownPeriodFilter.setData(
            periods.mapIndexed { index, period ->
                ConsumptionHeaderChipUiState(period, isPreselected = index == selectedItem)
            }.toTypedArray()


        )

        // The listener is replaced on each updateHeader call. Titles other than the two entries
        // are ignored, and true is returned in every case.
        binding.chipDropdownPeriodFilter.onItemSelectedListener = object : HeraChipDropDown.OnItemSelected {
            override fun onChipDropdownItemSelected(view: View, item: Any): Boolean {
                if (item is ConsumptionHeaderChipUiState) {
                    when( item.title){
                        ConsumptionUnit.ELECTRICITY.value -> {

                            // The tracking label is the literal "kWh" and does not depend on
                            // ConsumptionUnit.ELECTRICITY.value.
                            headerViewModel.trackTypeSelection("kWh")
                            headerViewModel.updateConsumptionUnit(ConsumptionUnit.ELECTRICITY)
                        }
                        "Euro" ->{
                            headerViewModel.trackTypeSelection("Euro")
                            headerViewModel.updateConsumptionUnit(ConsumptionUnit.EURO)
                        }
                    }
                }
                return true
            }
        }
    }

    /**
     * Every '.' becomes ',', and the text is split only at the first comma. For example, "12.5"
     * becomes "12,5" with commaIndex 2, so the Display span covers [0,3), the Heading3 span covers
     * [3,4) and bold covers all of it.
     */
    fun applyStylesToText(text: String, context: Context): Spannable {
        val replacedText = text.replace(".", ",")
        val commaIndex = replacedText.indexOf(',')
        val spannable = SpannableString(replacedText)

        if (commaIndex != -1) {
            // Style the part up to and including the comma with TextView_Display_Medium
            val styleBeforeComma = TextAppearanceSpan(context, UikitR.style.TextView_Display_Medium)
            spannable.setSpan(styleBeforeComma, 0, commaIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Style the part after the comma with TextView_Heading3_Medium
            val styleAfterComma = TextAppearanceSpan(context, UikitR.style.TextView_Heading3_Medium)
            // text.length can bound spans on replacedText because replacing one character with one
            // character keeps the length equal.
            spannable.setSpan(styleAfterComma, commaIndex + 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val boldStyle = StyleSpan(Typeface.BOLD)
            spannable.setSpan(boldStyle, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            // If no comma is found, apply the same style to the entire text
            val style = TextAppearanceSpan(context, UikitR.style.TextView_Display_Medium)
            // With no comma, as in "125", the whole string uses the Display style. An empty string
            // gets zero-length spans.
            spannable.setSpan(style, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val boldStyle = StyleSpan(Typeface.BOLD)
            spannable.setSpan(boldStyle, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannable
    }

    /***
     *  Example formatDate("2023-12-31") outputs "Domenica 31 dic"
     */
    fun formatDate(inputDate: String): String {
        // The regex checks only the shape of the string. A month outside 1-12, as in "2023-13-01",
        // still reaches LocalDate.parse, which throws DateTimeParseException.
        val validFormat = Pattern.compile("^\\d{4}-\\d{2}-\\d{2}$")
        return if (validFormat.matcher(inputDate).matches()) {
            val date = LocalDate.parse(inputDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))

            // Get day of the week, day of the month, and month abbreviation in Italian
            val dayOfWeek = date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale("it"))
            // The day number is not padded, so "2023-12-05" gives "5".
            val dayOfMonth = date.dayOfMonth.toString()
            val month = date.month.getDisplayName(TextStyle.SHORT, Locale("it"))

            // Combine and format the output
            "${dayOfWeek.capitalize()} $dayOfMonth ${month.lowercase(Locale.ROOT)}"
        } else {
            // Input that doesn't match, such as "31/12/2023", is returned as is.
            inputDate
        }
    }
}
