/*
 * Shows how the user's consumption compares with that of other users: a bar chart area, a face
 * card with percentages, two info bottom sheets and a month/year calendar filter. onCreateView
 * inflates the binding and subscribes to the activity-scoped calendar selections, which are turned
 * into date ranges and pushed into the view model. onAttachObservers combines the profile,
 * contract and BP contract flows and passes the results to helper classes that receive this
 * fragment, whose internal methods (card, bars, data fetch, calendar, date selector) update the
 * screen. The binding is shared by every method and must be set before any of them runs.
 * startData, written by fetchData, is read later by the calendar sheet, and the shared calendar
 * selection is cleared when the fragment is destroyed.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.view.AccessibilityRoleType
import com.ey.androidutils.ui.view.setAccessibilityRole
import com.ey.utils.datetime.toFirstDayOfYear
import com.ey.utils.datetime.toLastDayOfYear
import com.ey.utils.strings.generateRandomAlphaNumeric
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.dateSelector.DateSelectorViewModel
import it.eldato.app.presentation.consumptiondiarypostmvp.others.DiaryVersusOthersViewModel
import it.eldato.app.databinding.FragmentDiaryVersusOthersBinding
import it.eldato.app.entity.ddc.consumptiondiary.RequestTip
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptionsPeriod2G
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.common.fragment.dateSelector.DateSelectorFragment
import it.eldato.app.ui.consumptiondiarypostmvp.model.ContractData
import it.eldato.app.ui.consumptiondiarypostmvp.others.bottomsheet.BottomSheetCalendarioSceltaMultipla
import it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet.SharedCalendarViewModel
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import it.eldato.app.uikit.R as UikitR
import java.time.LocalDate
import java.time.YearMonth
import java.util.Locale
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@AndroidEntryPoint(HeraBaseFragment::class)
class DiaryFragmentVersusOthers :
    Hilt_DiaryFragmentVersusOthers(),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {
    override val hasToolbar = true
    override val hasNavigationBar = false
    /**
     * Fragment-scoped view model, also registered as a lifecycle observer in onCreate, so it
     * receives this fragment's lifecycle events.
     */
    internal val viewModel: DiaryVersusOthersViewModel by viewModels()
    /**
     * Activity-scoped, so its selections are shared with any other fragment of the same activity
     * and outlive this one unless cleared in onDestroy.
     */
    private val sharedViewModelCalendario: SharedCalendarViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentDiaryVersusOthersBinding
    /**
     * Activation date of the contract last given to fetchData; null until then and passed to the
     * calendar sheet as its start date when the filter is clicked.
     */
    var startData: LocalDate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDiaryVersusOthersBinding.inflate(inflater, container, false)

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again with each new view.
        observeSelectedRange()

        return binding.root
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)

        // Loading hides the chart, header and card, and shows the progress indicator; see
        // isLoading.
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            isLoading(loading)
        }

        // stateIn starts collecting the combined flow in this scope, which is what makes the
        // combine lambda and its side effects run on every new profile or contract pair.
        viewLifecycleOwner.lifecycleScope.launch {
            // The BP contracts are requested once both the profile and the contract are known.
            viewModel.profile.combine(viewModel.contract) { profile, contract ->
                // All-null arguments hide the card until the chart data arrives.
                setupCardWithFace(null, null, null)
                // A new handler is created for each emitted pair.
                DiaryFragmentProfileDetailHandler(this@DiaryFragmentVersusOthers).handle(profile, contract)
            }
                .stateIn(this)
        }

        // Collection lasts until the view's lifecycle scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            // Emits null while profile, contract or BP contract is missing, and the collector
            // ignores that.
            combine(viewModel.profile, viewModel.contract, viewModel.bpContract) { profile, contract, contractBp ->
                ContractDataBuilder().build(profile, contract, contractBp)
            }
                .collect(ContractDataCollector(this@DiaryFragmentVersusOthers))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The info icons and the whole bar layouts (see setupLayoutBar) open the same two sheets.
        binding.versusYouInfoBar1.setOnClickListener {
            showBottomSheetBar1()
        }
        binding.versusYouInfoBar3.setOnClickListener {
            showBottomSheetBar3()
        }
        setupLayoutBar()
    }

    private fun setupLayoutBar (){
        binding.layoutBar1.setOnClickListener {
            showBottomSheetBar1()
        }
        binding.layoutBar3.setOnClickListener {
            showBottomSheetBar3()
        }
        // Marks the clickable bar layouts as buttons for accessibility services.
        binding.layoutBar1.setAccessibilityRole(AccessibilityRoleType.BUTTON)
        binding.layoutBar3.setAccessibilityRole(AccessibilityRoleType.BUTTON)
    }

    private fun showBottomSheetBar1() {
        // A random five-character request key keeps each sheet's result key distinct; showNow
        // commits the transaction synchronously.
        HeraBottomSheetDialogMessage.newInstance(
            HeraBottomSheetDialogMessage.Config(
                title = null,
                appearance = HeraBottomSheetDialogMessage.Config.Appearance(),
                message = getString(R.string.consumption_diary_versus_others_bs_info_1),
                requestKey = generateRandomAlphaNumeric(5)
            )
        ).showNow(childFragmentManager, "BottomSheetEditDiscount")
    }
    private fun showBottomSheetBar3() {
        HeraBottomSheetDialogMessage.newInstance(
            HeraBottomSheetDialogMessage.Config(
                title = null,
                appearance = HeraBottomSheetDialogMessage.Config.Appearance(),
                message = getString(R.string.consumption_diary_versus_others_bs_info_2),
                requestKey = generateRandomAlphaNumeric(5)
            )
        ).showNow(childFragmentManager, "BottomSheetEditDiscount")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, a later observer of the same activity-scoped LiveData would receive the
        // last selection immediately.
        sharedViewModelCalendario.clearSelection()
    }


    /**
     * Hides the card when any value is null or when the top or average value is zero, which would
     * make the divisions below infinite or NaN; a zero dataYou is allowed. Negative percentages
     * mean dataYou is below the reference. Example: top 100, you 80, average 150 gives -20 against
     * top, so the super-positive branch shows "-20%" and the comment "20%". With you 200, the else
     * branch gives +33 against the average. When top exceeds average, the range
     * dataTopUser..dataAverageUser is empty, so every dataYou at or above top falls into the else
     * branch.
     */
    internal fun setupCardWithFace(dataTopUser: Double?, dataYou: Double?, dataAverageUser: Double?){
        val context = binding.root.context
        if (dataTopUser == null || dataAverageUser == null || dataYou == null || dataTopUser==0.0 || dataAverageUser==0.0){
            binding.card1.root.visibility = View.GONE
            return
        }
        // Calcola la percentuale
        val percentageVsTopUser = -((dataTopUser - dataYou)/dataTopUser) * 100
        // Example: average 150, you 120 gives -((150 - 120) / 150) * 100 = -20.
        val percentageVsAverageUser = -((dataAverageUser - dataYou)/dataAverageUser) * 100

        // The comment texts use the absolute, rounded value, so the sign appears only in the
        // formatted percentage.
        val textVsTopUser = "${kotlin.math.abs(percentageVsTopUser).roundToInt()}%"
        val textVsAverageUser = "${kotlin.math.abs(percentageVsAverageUser).roundToInt()}%"


        var percentageText = ""
        var commentText = ""
        var cardColor = 0
        var textColor = 0
        var faceImage = 0

        // Hidden only when all three values are equal; equal to one reference alone still reaches
        // a branch below.
        if (dataYou == dataTopUser && dataYou == dataAverageUser){
            binding.card1.root.visibility = View.GONE
            return
        }else if (dataYou < dataTopUser){
            // Below the top user: green card and happy face, with percentages measured against the
            // top user.
            binding.card1.root.visibility = View.VISIBLE
            percentageText = getString(R.string.consumption_diary_versus_others_face_card_super_positive_text, formatPercentage(percentageVsTopUser))
            commentText = getString(R.string.consumption_diary_versus_others_face_card_super_positive_comment, textVsTopUser)
            cardColor = UikitR.color.system_success_light
            textColor = UikitR.color.services_environment_green_2
            faceImage = R.drawable.ic_smileface_sp
        }else if (dataYou in dataTopUser..dataAverageUser){
            // Between top and average, both ends included: neutral colours, percentages against
            // the average.
            binding.card1.root.visibility = View.VISIBLE
            percentageText = getString(R.string.consumption_diary_versus_others_face_card_super_positive_text, formatPercentage(percentageVsAverageUser))
            commentText = getString(R.string.consumption_diary_versus_others_face_card_positive_comment, textVsAverageUser)
            cardColor = UikitR.color.grayscale_gray_1
            textColor = UikitR.color.grayscale_black
            faceImage = R.drawable.ic_smileface_p
        }else{
            // Above both references: neutral colours and the negative face, with only the
            // formatted percentage and a fixed comment.
            binding.card1.root.visibility = View.VISIBLE
            percentageText = formatPercentage(percentageVsAverageUser)
            commentText = getString(R.string.consumption_diary_versus_others_face_card_negative_comment)
            cardColor = UikitR.color.grayscale_gray_1
            textColor = UikitR.color.grayscale_black
            faceImage = R.drawable.ic_smileface_n
        }

        // Colour ids chosen by the branch above are resolved here, so every branch must set all of
        // them.
        binding.card1.apply {
            materialCardView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, cardColor)))
            textViewPercentage.text = percentageText
            textViewPercentage.setTextColor(ContextCompat.getColor(context, textColor))
            imgFace.setImageDrawable(ContextCompat.getDrawable(context, faceImage))
            textviewComment.text = commentText
            root.visibility = View.VISIBLE
        }
    }

    /**
     * Strictly positive values use one string and zero or negative values the other; roundToInt
     * keeps the sign, so -20.4 becomes "-20%".
     */
    private fun formatPercentage(value: Double): String {
        return if (value > 0) {
            resources.getString(R.string.ddc_vs_you_and_others_percentage, "${value.roundToInt()}%")
        } else {
            resources.getString(R.string.ddc_vs_other_percentage, "${value.roundToInt()}%")
        }
    }

    /**
     * Height is value / maxVal of 120 units, or the full 120 when maxVal is zero; e.g. value 30
     * with max 120 gives 30. The width is always 80 units. The bar's layoutParams must be
     * ConstraintLayout.LayoutParams, or the cast throws.
     */
    internal fun setBarHeight(bar: View, value: Double, maxVal: Double) {
        val targetHeight = if (maxVal == 0.0) 120.0 else (value / maxVal * 120)

        // Calcola il fattore di scala rispetto alla densità stabile del dispositivo
        val baseDensity = DisplayMetrics.DENSITY_DEVICE_STABLE
        val currentDensity = resources.displayMetrics.densityDpi

        // Calcola la densità corrente rispetto a quella di riferimento
        val scaleFactor = baseDensity / currentDensity.toFloat()

        // Converti la larghezza in pixel e la altezza in pixel in modo che sia la stessa su qualsiasi dispositivo
        val heightInPxTarget = (targetHeight * scaleFactor * resources.displayMetrics.density).toInt()
        val widthInPxFixed = (80 * scaleFactor * resources.displayMetrics.density).toInt()

        // Ottieni il parametro del layout della vista
        val params = bar.layoutParams as ConstraintLayout.LayoutParams
        params.height = heightInPxTarget
        params.width = widthInPxFixed

        // Applica i nuovi parametri
        bar.layoutParams = params
    }

    /**
     * Tips are loaded in the view model's scope, so that request is not cancelled with the view.
     * The second block reruns launchFetchData each time the view reaches STARTED and cancels it on
     * STOPPED.
     */
    internal fun fetchData(contractData: ContractData) {
        val requestTips = RequestTip(contractData.podOrPdr, contractData.bpCode)
        viewModel.viewModelScope.launch {
            viewModel.fetchTipsData(requestTips)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Updated before each fetch so that a later calendar click uses this contract's
                // activation date.
                startData = contractData.activationDate
                launchFetchData(this@DiaryFragmentVersusOthers, contractData)
            }
        }
    }

    /**
     * Builds a new top-to-bottom gradient rectangle from startColor to endColor, with an 8dp
     * radius on the top corners and a 2dp gray border. Both colour arguments are resource ids, not
     * colour values.
     */
    internal fun setSecondBar(context: Context, startColor: Int, endColor: Int): Drawable {
        val cornerRadiusPx =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                resources.displayMetrics
            ).toInt()       // 8dp in pixels
        val strokeWidthPx =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f,
                context.resources.displayMetrics
            ).toInt()
        val strokeColor =
            ContextCompat.getColor(context, UikitR.color.grayscale_gray_5)     // Color for the stroke

        // Create a new GradientDrawable
        val gradientDrawable = GradientDrawable()

        // Set the gradient type to linear
        gradientDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        // The first colour is painted at the top, the second at the bottom.
        gradientDrawable.colors = intArrayOf(
            ContextCompat.getColor(context, startColor),
            ContextCompat.getColor(context, endColor)
        )

        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        gradientDrawable.shape = GradientDrawable.RECTANGLE

        // Round only the top corners
        gradientDrawable.cornerRadii =
            floatArrayOf(
                cornerRadiusPx.toFloat(), cornerRadiusPx.toFloat(),
                cornerRadiusPx.toFloat(), cornerRadiusPx.toFloat(), // Top-right
                0f, 0f, 0f, 0f          // Bottom corners square
            )

        // Add the border with color
        gradientDrawable.setStroke(strokeWidthPx, strokeColor)

        return gradientDrawable
    }

    internal fun attachDateSelectorFragment(
        navArgs: DateSelectorViewModel.NavArgs,
        onDateChange: DateSelectorFragment.DateChange
    ) {
        // replace keeps at most one date selector in the container; commitNow applies the change
        // synchronously and fails if called while another transaction is being executed.
        childFragmentManager.beginTransaction()
            .apply {
                replace(
                    binding.fragmentDateSelector.id,
                    DateSelectorFragment.newInstance(
                        navArgs = navArgs,
                        onDateChange = onDateChange
                    )
                )
            }.commitNow()
    }

    /**
     * Each call replaces the click listener, so the contract captured by the latest call is used.
     * The selectable months run from the activation month to the deactivation month, or to the
     * current month while the contract is active.
     */
    internal fun openCalendar(contractData: ContractData) {
        binding.calendarFilter.setOnClickListener {
            if (contractData.deactivationDate == null) {
                sharedViewModelCalendario.updateYears(
                    Pair(
                        YearMonth.of(contractData.activationDate.year, contractData.activationDate.month),
                        YearMonth.now()
                    )
                )
            } else {
                sharedViewModelCalendario.updateYears(
                    Pair(
                        YearMonth.of(contractData.activationDate.year, contractData.activationDate.month),
                        YearMonth.of(contractData.deactivationDate.year, contractData.deactivationDate.month)
                    )
                )
            }
            // startData is read at click time, not when the listener is set.
            BottomSheetCalendarioSceltaMultipla.newInstance(
                BottomSheetCalendarioSceltaMultipla.NavArgs(
                    startDate = startData,
                    supplyType = contractData.type
                )
            ).show(childFragmentManager, "BottomSheetCalendarioSceltaMultipla")
        }
    }

    /**
     * Each of the three selection sources updates the view model; null values are ignored.
     */
    private fun observeSelectedRange() {
        // Osserva range definito
        sharedViewModelCalendario.selectedMonthRange.observe(viewLifecycleOwner) { range ->
            range?.let { (start, end) ->
                val startDay = start.atDay(1)
                // A null end month gives a selection with an open end.
                val endDay = end?.atEndOfMonth()
                // Example: a range from one March to the next May selects from the first of March
                // to the last day of May.
                viewModel.updateDateSelectorState(SupplyConsumptionsPeriod2G.MONTH, DateSelection(startDay, endDay))
            }
        }

        // Osserva mese singolo
        sharedViewModelCalendario.selectedMonthYear.observe(viewLifecycleOwner) { singleMonth ->
            singleMonth?.let { month ->
                viewModel.updateDateSelectorState(
                    SupplyConsumptionsPeriod2G.MONTH,
                    DateSelection(month, month)
                )
            }
        }

        // Osserva anno
        sharedViewModelCalendario.selectedYear.observe(viewLifecycleOwner) { year ->
            year?.let {
                // The whole year is selected, from its first day to its last.
                viewModel.updateDateSelectorState(SupplyConsumptionsPeriod2G.YEAR,DateSelection(year.toFirstDayOfYear(),year.toLastDayOfYear()))
            }
        }
    }

    /**
     * The card is hidden while loading but not shown again here; setupCardWithFace alone decides
     * whether it is visible afterwards.
     */
    private fun isLoading(isLoading: Boolean){
        if (isLoading){
            binding.progressCircularGrafico.visibility = View.VISIBLE
            binding.versusOthersChart.visibility = View.GONE
            binding.versusOthersHeader.visibility = View.GONE
            binding.card1.root.visibility = View.GONE
        }else{
            binding.progressCircularGrafico.visibility = View.GONE
            binding.versusOthersChart.visibility = View.VISIBLE
            binding.versusOthersHeader.visibility = View.VISIBLE
        }

    }

}
