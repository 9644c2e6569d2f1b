/*
 * Backs a screen that shows one day of PUN index prices as a bar chart, an information card and a
 * bottom sheet for a contract passed in navigation arguments. onOpenFragment or
 * setDateSelectionForChart starts a cancellable load through ConsumptionInteractor, and the result
 * goes to onGetDataSuccess or onGetDataFailure. Those methods fill the LiveData fields the view
 * observes, and an empty chart is drawn when there is no usable data. The day chosen in
 * setDateSelectionForChart is kept in _startDate, and the CSV download later reads it, so a
 * selection must come before a download.
 */
package it.eldato.app.presentation.offerh2g.pn.explorePun

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Parcelable

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.presentation.viewmodel.viewModelArgs

import it.eldato.app.R
import it.eldato.app.business.consumption.ConsumptionInteractor
import it.eldato.app.entity.analytics.event.punindex.PunEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails
import it.eldato.app.entity.consumptionsh2g.IdBrimType
import it.eldato.app.entity.consumptionsh2g.daily.DailyDetailPayload
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptionsPeriod2G
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.dateSelector.DateSelectorViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.supplies.detail.chart.uistate.ChartDataUiState2G
import it.eldato.app.presentation.supplies.detail.chart.utils.LabelGenerator2G
import it.eldato.app.presentation.supplies.detail.chart.utils.MonoBandDataGenerator2G
import it.eldato.app.uikit.R as UiKitR
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import it.eldato.app.uikit.components.card.hera2g.pn.uiState.Hera2GCardPNUiState

import java.time.LocalDate

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class PNExplorePunViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val consumptionInteractor: ConsumptionInteractor,
) : HeraBaseViewModel(application) {

    /**
     * Navigation arguments read from savedStateHandle; contractNumber goes into both the
     * daily-detail payload and the CSV payload.
     */
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)
    /**
     * Starts at DAY and is not reassigned in this class, so setDateSelectionForChart loads data
     * and emptyChart takes its DAY branch.
     */
    private val _consumptionPeriod = MutableLiveData<SupplyConsumptionsPeriod2G?>(SupplyConsumptionsPeriod2G.DAY)
    /**
     * Fixed at INX; onGetDataFailure switches on it to pick the date range for the empty chart.
     */
    private val _currentContractType: IdBrimType = IdBrimType.INX

    /**
     * Carries no data; each call() tells the view to open the sheet, and dataBottomSheet supplies
     * its content.
     */
    private val _showBottomSheet = MutableSingleLiveEventEmpty()
    val showBottomSheet: LiveData<Unit> = _showBottomSheet

    /**
     * Holds the last loaded PunIndex, or null after a non-PUN result or a failure, so the sheet
     * never shows data from an earlier day.
     */
    private val _dataBottomSheet = MutableLiveData<Consumption2GDetails.ConsumptionDailyDetails2G.PunIndex?>()
    val dataBottomSheet: LiveData<Consumption2GDetails.ConsumptionDailyDetails2G.PunIndex?> = _dataBottomSheet

    private val _barChartData = MutableLiveData<ChartDataUiState2G>()
    val barChartData: LiveData<ChartDataUiState2G> = _barChartData

    /**
     * Single events, so an intent or navigation target is delivered once and not replayed when the
     * view subscribes again.
     */
    private val _openCSVFile = MutableSingleLiveEvent<Intent>()
    val openCSVFile: LiveData<Intent> = _openCSVFile

    private val _dateSelectorData = MutableSingleLiveEvent<DateSelectorViewModel.NavArgs>()
    val dateSelectorData: LiveData<DateSelectorViewModel.NavArgs> = _dateSelectorData

    private val _navigationToServiceError = MutableSingleLiveEvent<MessageViewModel.NavArgs>()
    val navigationToServiceError: LiveData<MessageViewModel.NavArgs> = _navigationToServiceError

    private val _cardPnExploreUiState = MutableLiveData<Hera2GCardPNUiState?>()
    val cardPnExploreUiState: MutableLiveData<Hera2GCardPNUiState?> = _cardPnExploreUiState
    /**
     * Set only by setDateSelectionForChart; downloadPunCSV needs _startDate and reports an error
     * while it is still null.
     */
    private val _startDate = MutableLiveData<LocalDate?>()
    private val _endDate = MutableLiveData<LocalDate?>()
    /**
     * The load in progress, kept so that a newer request can cancel it.
     */
    private var dailyDataJob: Job? = null

    /**
     * Tracks the screen view again on each resume, not only on the first opening.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.PUN.Index)
    }

    fun onOpenFragment() {
        // far partire l'API che mi chiede i dati...
        val date: LocalDate = if (navArgs.isTomorrow == true) {
            LocalDate.now().plusDays(1L)
        } else {
            LocalDate.now()
        }
        if (navArgs.isTomorrow == true) {
            // The selector must open on the same day that getDailyData loads, so the flag passed
            // here matches the date chosen above.
            setStateForDataSelector(true)
        } else {
            setStateForDataSelector(false)
        }
        getDailyData(date)
    }

    fun actionDownloadPunCSV() {
        downloadPunCSV()
    }

    /**
     * The download uses the selected day, not the day loaded on opening, so it can only run after
     * setDateSelectionForChart.
     */
    private fun downloadPunCSV() = viewModelScope.launch {
        val startDate = _startDate.value

        if (startDate == null) {
            emitErrorMessage(getString(UiKitR.string.accessibility_error_download_csv))
            return@launch
        }

        val payload = DailyDetailPayload(navArgs.contractNumber, startDate)
        val downloadCSVResponse = consumptionInteractor.downloadConsumptionPunDetailCSVFile(payload)
        // Success yields a Uri that becomes an open-file intent; failure shows the throwable as an
        // error message.
        downloadCSVResponse.onSuccess {
            emitOpenCsvFileIntent(it)
        }
        downloadCSVResponse.onFailure {
            onDownloadConsumptionListCsvFileFailure(it)
        }
    }

    private fun emitOpenCsvFileIntent(uri: Uri) {
        _openCSVFile.value = IntentUtils.buildOpenFileIntent(uri)
    }

    private fun onDownloadConsumptionListCsvFileFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun setStateForDataSelector(isTomorrow: Boolean) {
        // Limits the selector to today through tomorrow, a two-day window, in the DAY period.
        // startDate uses the same today-or-tomorrow rule as onOpenFragment.
        _dateSelectorData.value = DateSelectorViewModel.NavArgs(
            upperLimit = LocalDate.now().plusDays(1),
            lowerLimit = LocalDate.now(),
            startDate = if (isTomorrow) {
                LocalDate.now().plusDays(1L)
            } else {
                LocalDate.now()
            },
            currentPeriod = SupplyConsumptionsPeriod2G.DAY
        )
    }

    /**
     * Stores both ends of the selection, but only startDate is passed on; a DAY load ignores the
     * end date.
     */
    fun setDateSelectionForChart(selection: DateSelection) {
        _startDate.value = selection.startDate
        _endDate.value = selection.endDate
        if (_consumptionPeriod.value == SupplyConsumptionsPeriod2G.DAY) {
            getDailyData(selection.startDate)
        }
    }

    private fun getDailyData(startDate: LocalDate) {
        // Cancels the previous load so a slow earlier response cannot overwrite the data for a
        // newer date.
        dailyDataJob?.cancel()
        dailyDataJob = viewModelScope.launch {
            runCatching {
                // getOrThrow rethrows the failure of the call inside runCatching, so every load
                // failure ends in onGetDataFailure with its own cause.
                val consumptions = getDailyConsumptionOrThrow(startDate)!!
                // When the job was cancelled during the network call, this throws
                // CancellationException inside runCatching, and the isActive check below then
                // skips the error message.
                ensureActive()
                onGetDataSuccess(consumptions, startDate)
            }.also {
                // Runs on success, failure and cancellation alike, so the loading state is cleared
                // every time.
                setIsLoading(false)
            }.onFailure { throwable ->
                if (isActive) onGetDataFailure(throwable)
            }
        }
    }

    /**
     * Returns the interactor's value; getOrThrow turns a failed result into an exception that the
     * caller's runCatching catches.
     */
    private suspend fun getDailyConsumptionOrThrow(startDate: LocalDate): Consumption2GDetails.ConsumptionDailyDetails2G? {
        val payload = DailyDetailPayload(
            contract = navArgs.contractNumber,
            date = startDate,
        )
        return consumptionInteractor.getDailyDetail(payload).getOrThrow()
    }

    private fun onGetDataSuccess(
        consumptions: Consumption2GDetails,
        startDate: LocalDate,
        endDate: LocalDate? = null
    ) {
        // Only the PunIndex subtype has the hour intervals and prices this screen shows; any other
        // detail type is treated as no data and cleared.
        if (consumptions is Consumption2GDetails.ConsumptionDailyDetails2G.PunIndex) {
            _dataBottomSheet.value = consumptions
            //Set Card
            setPNCard(consumptions)
            //costruisco la bar chart
            updateDailyChartPUN(consumptions = consumptions, selectedDate = startDate)
        } else {
            _dataBottomSheet.value = null
            //grafico vuoto
            emptyChart(startDate, endDate)
            // A null card state tells the view there is no PUN card for this day.
            setPNCard(null)
        }
    }

    private fun setPNCard(punData: Consumption2GDetails.ConsumptionDailyDetails2G.PunIndex?) {
        if (punData != null) {
            // The title is filled with the hour interval and the subtitle with the lower hour
            // interval, both taken from the loaded data, through formatted string resources.
            _cardPnExploreUiState.value = Hera2GCardPNUiState(
                iconRes = UiKitR.drawable.ic_line_graph_down,
                titleText = resources.getString(
                    R.string.hera_2g_pn_index_card_title_explore,
                    punData.startHourIntervalPunIndex,
                    punData.endHourIntervalPunIndex
                ),
                subtitleText = resources.getString(
                    R.string.hera_2g_pn_card_band_explore_page,
                    punData.startHourLowerPunIndex,
                    punData.endHourLowerPunIndex
                ),
                onButtonClick = null
            )
        } else {
            _cardPnExploreUiState.value = null
        }
    }

    private fun onGetDataFailure(
        throwable: Throwable,
        startDate: LocalDate? = null,
        endDate: LocalDate? = null
    ) {
        // Clears the sheet data and the card as well as showing the error, so nothing from an
        // earlier day stays on screen.
        emitErrorMessage(throwable)
        _dataBottomSheet.value = null
        setPNCard(null)
        // onGetDataFailure is called here with the throwable only, so BD and GG pass null dates.
        // The other branches pass yesterday through today, which the DAY branch of emptyChart
        // ignores.
        when (_currentContractType) {
            IdBrimType.BD -> {
                emptyChart(startDate, endDate)
            }

            IdBrimType.GG -> {
                emptyChart(startDate, endDate)
            }

            IdBrimType.PN -> {
                emptyChart(
                    LocalDate.now().minusDays(1),
                    LocalDate.now()
                )
            }

            IdBrimType.INX -> {
                emptyChart(
                    LocalDate.now().minusDays(1),
                    LocalDate.now()
                )
            }

            IdBrimType.PNB -> {
                emptyChart(
                    LocalDate.now().minusDays(1),
                    LocalDate.now()
                )
            }

            else -> {
                emptyChart(
                    LocalDate.now().minusDays(1),
                    LocalDate.now()
                )
            }
        }
    }

    fun clickShowBottomSheet() {
        trackEvent(PunEvent.PunDescriptionTap)
        // Tracks the tap before opening the sheet, so each open is counted.
        _showBottomSheet.call()
    }

    //FUNZIONI GRAFICO PUN
    private fun updateDailyChartPUN(
        consumptions: Consumption2GDetails,
        selectedDate: LocalDate
    ) {
        // Builds the bars for the selected day from the loaded data; the labels and the unit come
        // from the DAY period and the PUN unit.
        val dailyMonoHera2GBandData =
            MonoBandDataGenerator2G.createMonoBand(consumptions, selectedDate)

        // create x axis labels
        val labels = LabelGenerator2G.buildLabels(SupplyConsumptionsPeriod2G.DAY)
        val unit = ConsumptionUnit.PUN.value
        val chartData = ChartDataUiState2G.monoBandHera2G(
            res = resources,
            consumptionsList = dailyMonoHera2GBandData,
            labels = labels,
            yAxisUnit = unit,
            period = SupplyConsumptionsPeriod2G.DAY,
            largeBars = false,
            fullPriceRealStart = R.color.consumption_chart_legend_pun_end,
            fullPriceRealEnd = R.color.consumption_chart_legend_pun_start,
            discountedPriceRealStart = R.color.consumption_bar_chart_2g_gradient_discount_start,
            discountedPriceRealEnd = R.color.consumption_bar_chart_2g_gradient_discount_end,
            fullPriceEstimated = R.drawable.pattern_chart_consumption_estimation_electricity,
            discountedPriceEstimated = R.drawable.pattern_chart_consumption_estimation_electricity2g_discounted
        )
        // Replaces the whole chart state, so whichever load finishes last sets what is shown.
        _barChartData.value = chartData
    }

    //PER I GIORNI NON DISPONIBILI
    private fun emptyChart(startDate: LocalDate? = null, endDate: LocalDate? = null) {
        // Picks the empty layout from the current period. A null period or any unlisted period
        // leaves the chart as it was.
        when (_consumptionPeriod.value) {
            SupplyConsumptionsPeriod2G.DAY -> {
                // The DAY empty band needs no dates, so this branch draws even when both arguments
                // are null.
                val dailyBandData = MonoBandDataGenerator2G.createEmptyMonoBand()
                // create x axis labels
                val labels = LabelGenerator2G.buildLabels(SupplyConsumptionsPeriod2G.DAY)
                val unit = ConsumptionUnit.PUN.value
                val chartData = ChartDataUiState2G.monoBandHera2G(
                    res = resources,
                    consumptionsList = dailyBandData,
                    labels = labels,
                    yAxisUnit = unit,
                    period = SupplyConsumptionsPeriod2G.DAY,
                    largeBars = false,
                    fullPriceRealStart = R.color.consumption_bar_chart_2g_gradient_full_start,
                    fullPriceRealEnd = R.color.consumption_bar_chart_2g_gradient_full_end,
                    discountedPriceRealStart = R.color.consumption_bar_chart_2g_gradient_discount_start,
                    discountedPriceRealEnd = R.color.consumption_bar_chart_2g_gradient_discount_end,
                    fullPriceEstimated = R.drawable.pattern_chart_consumption_estimation_electricity,
                    discountedPriceEstimated = R.drawable.pattern_chart_consumption_estimation_electricity2g_discounted
                )
                _barChartData.value = chartData
            }

            SupplyConsumptionsPeriod2G.WEEK -> {
                // WEEK and MONTH need both dates to size the empty bands and labels; when either
                // is missing the previous chart stays on screen.
                if (startDate != null && endDate != null) {
                    val weekBandData =
                        MonoBandDataGenerator2G.createEmptyMonoBand(startDate, endDate)
                    // create x axis labels
                    val labels = LabelGenerator2G.buildLabels(
                        SupplyConsumptionsPeriod2G.WEEK,
                        startDate,
                        endDate
                    )
                    // Empty week and month charts use the electricity unit, while both DAY paths
                    // use the PUN unit.
                    val unit = ConsumptionUnit.ELECTRICITY.value
                    val chartData = ChartDataUiState2G.monoBandHera2G(
                        res = resources,
                        consumptionsList = weekBandData,
                        labels = labels,
                        yAxisUnit = unit,
                        period = SupplyConsumptionsPeriod2G.WEEK,
                        largeBars = false,
                        fullPriceRealStart = R.color.consumption_bar_chart_2g_gradient_full_start,
                        fullPriceRealEnd = R.color.consumption_bar_chart_2g_gradient_full_end,
                        discountedPriceRealStart = R.color.consumption_bar_chart_2g_gradient_discount_start,
                        discountedPriceRealEnd = R.color.consumption_bar_chart_2g_gradient_discount_end,
                        fullPriceEstimated = R.drawable.pattern_chart_consumption_estimation_electricity,
                        discountedPriceEstimated = R.drawable.pattern_chart_consumption_estimation_electricity2g_discounted
                    )
                    _barChartData.value = chartData
                }
            }

            SupplyConsumptionsPeriod2G.MONTH -> {
                if (startDate != null && endDate != null) {
                    val monthBandData =
                        MonoBandDataGenerator2G.createEmptyMonoBand(startDate, endDate)
                    // create x axis labels
                    val period = SupplyConsumptionsPeriod2G.MONTH
                    // The label count comes from the end date's day of month; for example, an end
                    // date on day 30 gives 30 labels. This sets days on the shared MONTH value,
                    // not on a copy.
                    period.days = endDate.dayOfMonth
                    val labels = LabelGenerator2G.buildLabels(period)
                    val unit = ConsumptionUnit.ELECTRICITY.value
                    val chartData = ChartDataUiState2G.monoBandHera2G(
                        res = resources,
                        consumptionsList = monthBandData,
                        labels = labels,
                        yAxisUnit = unit,
                        period = period,
                        largeBars = false,
                        fullPriceRealStart = R.color.consumption_bar_chart_2g_gradient_full_start,
                        fullPriceRealEnd = R.color.consumption_bar_chart_2g_gradient_full_end,
                        discountedPriceRealStart = R.color.consumption_bar_chart_2g_gradient_discount_start,
                        discountedPriceRealEnd = R.color.consumption_bar_chart_2g_gradient_discount_end,
                        fullPriceEstimated = R.drawable.pattern_chart_consumption_estimation_electricity,
                        discountedPriceEstimated = R.drawable.pattern_chart_consumption_estimation_electricity2g_discounted
                    )
                    _barChartData.value = chartData
                }
            }

            else -> {}
        }
    }

    /**
     * Parcelable so it can travel in the saved state; isTomorrow defaults to null, which
     * onOpenFragment treats as today.
     */
    @Parcelize
    data class NavArgs(
        val contractNumber: String,
        val isTomorrow: Boolean? = null,
    ) : Parcelable
}
