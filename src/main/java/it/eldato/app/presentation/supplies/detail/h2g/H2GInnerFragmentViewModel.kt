/*
 * Loads and prepares everything a consumption-detail screen shows for one contract: the offer
 * configuration, daily or interval consumption for the selected dates, and the monthly threshold
 * chart. Each result becomes LiveData for the chart, header, bottom sheet, cards and CSV button.
 * Control starts in init, which loads the fix-var data, and in refresh, which emits the period
 * tabs and loads the offer config. onGetOfferConfigSuccess then records the contract type that the
 * branches below read. The view must set a period through actionConsumptionPeriodChanged before
 * calling setDateSelectionForChart, which stores _startDate and _endDate before any fetch reads
 * them with !!. PN-family responses are cached in chartDataPN, so updateChartsWPUN can redraw them
 * in another unit without a new request.
 */
package it.eldato.app.presentation.supplies.detail.h2g

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.TypedArgsViewModelDelegate
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.utils.datetime.toFirstDayOfMonth
import com.ey.utils.datetime.toLastDayOfMonth
import com.ey.utils.strings.capitalizeOnlyFirstWord
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import it.eldato.app.R
import it.eldato.app.business.consumption.ConsumptionInteractor
import it.eldato.app.business.offerh2g.OfferInteractor
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.entity.analytics.event.consumi_orari.ConsumptionOrariEvents
import it.eldato.app.entity.analytics.event.fascia_scontata_var.FasciaScontataEvents
import it.eldato.app.entity.analytics.event.fixvar.FixVarEvent
import it.eldato.app.entity.analytics.event.punindex.PunEvent
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.common.error.NoDataException
import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails
import it.eldato.app.entity.consumptionsh2g.IdBrimType
import it.eldato.app.entity.consumptionsh2g.ThresholdFixVarData2G
import it.eldato.app.entity.consumptionsh2g.daily.DailyDetailPayload
import it.eldato.app.entity.consumptionsh2g.interval.IntervalDetailPayload
import it.eldato.app.entity.offerh2g.OfferConfigDetailPayload
import it.eldato.app.entity.offerh2g.OfferType
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig
import it.eldato.app.entity.supply.consumption.FixVarData
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptionsPeriod2G
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.dateSelector.DateSelectorViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.fixVar.FixVarMonthlyConsumptionsViewModel
import it.eldato.app.presentation.offerh2g.bd.discountDetail.BDDiscountDetailViewModel
import it.eldato.app.presentation.offerh2g.bd.fixedOfferDetail.BDFixedOfferDetailViewModel
import it.eldato.app.presentation.offerh2g.gg.discountDetail.GGDiscountDetailViewModel
import it.eldato.app.presentation.offerh2g.gg.fixedOfferDetail.GGFixedOfferDetailViewModel
import it.eldato.app.presentation.offerh2g.pn.explorePun.PNExplorePunViewModel
import it.eldato.app.presentation.supplies.detail.chart.uistate.ChartDataUiState2G
import it.eldato.app.presentation.supplies.detail.chart.uistate.HeaderUiState
import it.eldato.app.presentation.supplies.detail.h2g.uistate.ButtonCSVUiState
import it.eldato.app.presentation.supplies.detail.h2g.uistate.H2GInnerFragmentUiState
import it.eldato.app.presentation.supplies.detail.h2g.utils.getChartBD
import it.eldato.app.presentation.supplies.detail.h2g.utils.getChartFixVar
import it.eldato.app.presentation.supplies.detail.h2g.utils.getChartFlat
import it.eldato.app.presentation.supplies.detail.h2g.utils.getChartGG
import it.eldato.app.presentation.supplies.detail.h2g.utils.getChartPN
import it.eldato.app.presentation.supplies.detail.h2g.utils.getChartPNB
import it.eldato.app.presentation.supplies.detail.h2g.utils.getChartPNG
import it.eldato.app.presentation.supplies.detail.h2g.utils.getEmptyChart
import it.eldato.app.presentation.supplies.detail.h2g.utils.getEmptyHeaderBD
import it.eldato.app.presentation.supplies.detail.h2g.utils.getEmptyHeaderFixVar
import it.eldato.app.presentation.supplies.detail.h2g.utils.getEmptyHeaderFlat
import it.eldato.app.presentation.supplies.detail.h2g.utils.getEmptyHeaderGG
import it.eldato.app.presentation.supplies.detail.h2g.utils.getEmptyHeaderPN
import it.eldato.app.presentation.supplies.detail.h2g.utils.getEmptyHeaderPNB
import it.eldato.app.presentation.supplies.detail.h2g.utils.getEmptyHeaderPNG
import it.eldato.app.presentation.supplies.detail.h2g.utils.buildManageCard
import it.eldato.app.presentation.supplies.detail.h2g.utils.isOfferFlat
import it.eldato.app.ui.fixBar.chart.bottomsheetdetail.uistate.FixVarChartBarDetailUiState
import it.eldato.app.ui.fixBar.chart.model.CombinedChartDataUiState
import it.eldato.app.ui.supplies.consumption.chart.utils.HeraBarDataSet
import it.eldato.app.ui.supplies.consumption.chart.utils.setup
import it.eldato.app.ui.supplies.consumption.chart.utils.setup2G
import it.eldato.app.ui.supplies.detail.h2g.chart.utils.StackedBarEntry2G
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import it.eldato.app.uikit.components.card.hera2g.changeDetail.uiState.Hera2gCardChangeDetailUiState
import it.eldato.app.uikit.components.card.hera2g.pn.uiState.Hera2GCardPNUiState
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorItemUiState
import it.eldato.app.uikit.R as UikitR
import java.net.ConnectException
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Every payload this class builds carries navArgs.contractNumber, so one instance serves a single
 * contract for its whole life.
 */
class H2GInnerFragmentViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val offerInteractor: OfferInteractor,
    private val consumptionInteractor: ConsumptionInteractor,
    private val supplyInteractor: SupplyInteractor,
) : HeraBaseViewModel(application) {

    /**
     * Reads the typed arguments from the saved state under the key "data", with
     * NavArgsFromSavedStateHandle over the same handle passed as the fallback.
     */
    private val navArgs: NavArgs by TypedArgsViewModelDelegate(
        viewModel = this,
        savedStateHandle = savedStateHandle,
        typedArgsKey = "data",
        fallback = NavArgsFromSavedStateHandle(savedStateHandle),
    )



    /**
     * Filled only by refresh. The tab ids are matched against "DAY", "WEEK" and "MONTH" in
     * actionConsumptionPeriodChanged and trackPeriodChange.
     */
    private val _periodsSelectorUiState = MutableLiveData<List<HeraSelectorItemUiState.Tab>>()
    val periodsSelectorUiState: LiveData<List<HeraSelectorItemUiState.Tab>> get() = _periodsSelectorUiState

    /**
     * setManageCard writes this only when buildManageCard returns a card, so a null result keeps
     * the previously shown card.
     */
    private val _cardManageUiState = MutableLiveData<Hera2gCardChangeDetailUiState?>()
    val cardManageUiState: LiveData<Hera2gCardChangeDetailUiState?> = _cardManageUiState

    /**
     * Exposed as the MutableLiveData itself. setPNCard writes null here for contract types that
     * have no explore card.
     */
    private val _cardPnExploreUiState = MutableLiveData<Hera2GCardPNUiState>()
    val cardPnExploreUiState = _cardPnExploreUiState

    /**
     * Carries the contract number and whether tomorrow's data is shown. It is written only by
     * emitNavigationToExplorePun, after the tap is tracked.
     */
    private val _actionNavigateToExplorePun = MutableSingleLiveEvent<PNExplorePunViewModel.NavArgs>()
    val actionNavigateToExplorePun: LiveData<PNExplorePunViewModel.NavArgs> get() = _actionNavigateToExplorePun

    /**
     * This and the three detail-navigation events below are posted only from onManageCardClick,
     * keyed on the contract type and the offer type.
     */
    private val _actionNavigateToBDDiscountDetail = MutableSingleLiveEvent<BDDiscountDetailViewModel.NavArgs>()
    val actionNavigateToBDDiscountDetail: LiveData<BDDiscountDetailViewModel.NavArgs> get() = _actionNavigateToBDDiscountDetail

    private val _actionNavigateToBDFixedOfferDetail = MutableSingleLiveEvent<BDFixedOfferDetailViewModel.NavArgs>()
    val actionNavigateToBDFixedOfferDetail: LiveData<BDFixedOfferDetailViewModel.NavArgs> get() = _actionNavigateToBDFixedOfferDetail

    private val _actionNavigateToGGFixedOfferDetail = MutableSingleLiveEvent<GGFixedOfferDetailViewModel.NavArgs>()
    val actionNavigateToGGFixedOfferDetail: LiveData<GGFixedOfferDetailViewModel.NavArgs> get() = _actionNavigateToGGFixedOfferDetail

    private val _actionNavigateToGGDiscountDetail = MutableSingleLiveEvent<GGDiscountDetailViewModel.NavArgs>()
    val actionNavigateToGGDiscountDetail: LiveData<GGDiscountDetailViewModel.NavArgs> get() = _actionNavigateToGGDiscountDetail

    /**
     * navigateToFixVar fills this with the selected month and the usage limits taken from
     * fixVarData.
     */
    private val _actionNavigateToFixVar = MutableSingleLiveEvent<FixVarMonthlyConsumptionsViewModel.NavArgs>()
    val actionNavigateToFixVar: LiveData<FixVarMonthlyConsumptionsViewModel.NavArgs> get() = _actionNavigateToFixVar
    /**
     * Assigned asynchronously by fetchData. isFixVar and navigateToFixVar read it without a check,
     * and reading an unassigned lateinit property throws, so they must only run after that
     * coroutine has finished.
     */
    private lateinit var fixVarData: FixVarData
    /**
     * Holds the bar-and-line chart of the monthly threshold view. It is rebuilt on every pass of
     * the label loop in onGetThresholdData.
     */
    private val _combinedChartUiState = MutableLiveData<CombinedChartDataUiState>()
    val combinedChartUiState: LiveData<CombinedChartDataUiState> get() = _combinedChartUiState
    /**
     * The capitalised Italian month name followed by the year. It is built from the month that was
     * requested, even when that request returned nothing.
     */
    private val _fixVarCurrentMonth = MutableLiveData<String>()
    val fixVarCurrentMonth: LiveData<String> get() = _fixVarCurrentMonth
    /**
     * Each legend entry is a drawable resource id and its label. The list is empty when there is
     * neither a usable threshold nor any consumption.
     */
    private val _legendFixVarUiState = MutableLiveData<List<Pair<Int, String>>>()
    val legendFixVarUiState: LiveData<List<Pair<Int, String>>> get() = _legendFixVarUiState
    /**
     * Detail for one tapped bar, built by selectedBar from the threshold data stored last.
     */
    private val _fixVarBottomSheet = MutableSingleLiveEvent<FixVarChartBarDetailUiState>()
    val fixVarBottomSheet: LiveData<FixVarChartBarDetailUiState> get() = _fixVarBottomSheet
    /**
     * Holds the last threshold response. It is reset to null when a request returns nothing, so
     * selectedBar then posts no bottom sheet.
     */
    private var _fixVarThresholdData: ThresholdFixVarData2G? = null

    /**
     * Holds the current chart range. The fetch, download and empty-chart paths read _startDate
     * with !!, and _endDate stays null for a single-day selection.
     */
    private val _startDate  = MutableLiveData<LocalDate?>()
    private val _endDate = MutableLiveData<LocalDate?>()
    /**
     * Bar chart state. A non-null chart from an update helper also enables the CSV button, while
     * emptyChart disables it.
     */
    private val _barChartData = MutableLiveData<ChartDataUiState2G>()
    val barChartData: LiveData<ChartDataUiState2G> get() = _barChartData

    private val _buttonCSVUiState = MutableLiveData<ButtonCSVUiState>()
    val buttonCSVUiState: LiveData<ButtonCSVUiState> get() = _buttonCSVUiState

    /**
     * Exposed as MutableLiveData, so the view can write it as well as observe it.
     */
    private val _headerUiState = MutableLiveData<List<HeaderUiState.Item>>()
    val headerUiState: MutableLiveData<List<HeaderUiState.Item>> get() = _headerUiState
    /**
     * Holds the contract type derived from the offer config, its offer type, and a bonus flag that
     * only PNB and PNG set. It stays null until a config arrives, or when the family id matches no
     * IdBrimType entry.
     */
    private val _currentContractType = MutableLiveData<Triple<IdBrimType, OfferType?, Boolean?>?>()
    val currentContractType: LiveData<Triple<IdBrimType, OfferType?, Boolean?>?> = _currentContractType

    /**
     * Returns null before onGetOfferConfigSuccess has run, so every contract-type check below
     * falls to its default branch in that window.
     */
    fun getCurrentContractType(): IdBrimType? = _currentContractType.value?.first
    val currentBonus : Boolean? get() = _currentContractType.value?.third

    /**
     * A copy of the first element of _currentContractType, refreshed after each config load.
     */
    private val _currentContract= MutableLiveData<IdBrimType?>()
    val currentContract: LiveData<IdBrimType?> = _currentContract

    /**
     * Pairs the contract's date range with the date the selector should open on. The view hands it
     * back through dateSelectorData.
     */
    private val _dateSelectionData = MutableLiveData<Pair<DateSelection, LocalDate>>()
    val dateSelectionData: LiveData<Pair<DateSelection, LocalDate>> get() = _dateSelectionData

    /**
     * Holds the date picker arguments. updateDateSelectorData changes them only after
     * dateSelectorData has set them once.
     */
    private val _dateSelectorData = MutableLiveData<DateSelectorViewModel.NavArgs>()
    val dateSelectorData: LiveData<DateSelectorViewModel.NavArgs> get() = _dateSelectorData

    private val _navigationToServiceError = MutableSingleLiveEvent<MessageViewModel.NavArgs>()
    val navigationToServiceError: LiveData<MessageViewModel.NavArgs> get() = _navigationToServiceError

    /**
     * Set only by actionConsumptionPeriodChanged. While it is null, setDateSelectionForChart
     * fetches nothing and actionDownloadConsumptionCSV shows an error instead.
     */
    var consumptionPeriod : SupplyConsumptionsPeriod2G? = null
        private set

    /**
     * Both formatters use the Italian locale, so month and weekday names render in Italian
     * whatever the device locale is. They are handed to buildManageCard.
     */
    private val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale("it", "IT"))
    private val weekdayDateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE, d MMMM yyyy", Locale("it", "IT"))

    /**
     * Pairs the response with its date range for the bottom sheet. The empty states post null data
     * with today's date.
     */
    private val _dataBottomSheet = MutableLiveData<Pair<Consumption2GDetails?, DateSelection>>()
    val dataBottomSheet: LiveData<Pair<Consumption2GDetails?, DateSelection>> get() = _dataBottomSheet

    /**
     * Holds the last PN-family response, which updateChartsWPUN redraws when the unit changes. The
     * empty and failure paths for PN, PNB and PNG set it back to null.
     */
    private var chartDataPN : Consumption2GDetails? = null
    private val _openCSVFile = MutableSingleLiveEvent<Intent>()
    val openCSVFile: LiveData<Intent> get() = _openCSVFile
    var currentConsumptionUnit :ConsumptionUnit? = null
    /**
     * Holds the unit last applied to the PN-family charts. While it is null, the success paths
     * fall back to ELECTRICITY, but the empty header and empty chart builders receive null as it
     * is.
     */
    var chartUnitPN : ConsumptionUnit? = null
        private set

    /**
     * Runs once per instance, so the fix-var load starts before the view observes anything.
     */
    init {
        fetchData()
    }
    /**
     * Throws if it is called before fetchData has assigned fixVarData.
     */
    fun isFixVar() = fixVarData.isFixVar

    /**
     * Shows the loading flag around the supply request for the contract's fix-var data.
     */
    private fun fetchData() = viewModelScope.launch {
        setIsLoading(true)
        fixVarData = supplyInteractor.getFixVarData(navArgs.contractNumber)
        setIsLoading(false)
    }

    /**
     * Set to true by every PN-family success, empty and failure branch. This class never sets it
     * back to false.
     */
    var showHeaderMenu = false
        private set

    /**
     * Set to true only when a BD config passes isOfferFlat, and it is never reset. Otherwise it
     * stays null.
     */
    var isOfferFlat: Boolean? = null
        private set
    /**
     * Copied from the latest config by setManageCard, whether or not a manage card is built.
     */
    var offerName: String? = null
        private set

    /**
     * Picks the download by period. DAY fetches the single stored day, WEEK and MONTH fetch the
     * stored start-to-end range, and an unset period shows the download error.
     */
    fun actionDownloadConsumptionCSV() {
        when (consumptionPeriod) {
            null -> emitErrorMessage(getString(UikitR.string.accessibility_error_download_csv))
            SupplyConsumptionsPeriod2G.DAY -> downloadDailyCSVFile()
            else -> downloadIntervalCSVFile()
        }
    }

    /**
     * Only PFV contracts download a threshold file. It covers the month that contains _endDate, or
     * the month of _startDate when _endDate is null, and other contract types do nothing.
     */
    fun actionDownloadThresholdCSV() {
        when {
            getCurrentContractType() == IdBrimType.PFV -> {
                val elementInChart = _endDate.value
                if (elementInChart == null || downloadThresholdCSVFile(elementInChart) == null) {
                    _startDate.value?.let { downloadThresholdCSVFile(it) }
                }
            }
            else -> { }
        }
    }

    /**
     * Re-emits the period tabs and reloads the offer config. When the config arrives, the contract
     * type, the manage card and the date range are replaced.
     */
    fun refresh() {
        emitPeriodSelectorUiState()
        getOfferConfig()
    }

    /**
     * The tap is always tracked, but navigation happens only once a config has set the date range.
     * The month sent is _endDate, or _startDate when there is no end date. fixVarData must already
     * be loaded.
     */
    fun navigateToFixVar() {
        trackEvent(FixVarEvent.tapGoToMonthlyConsumptionLightFromH2G)
        if (_dateSelectionData.value != null) {
            val endDate = _endDate.value
            _actionNavigateToFixVar.value = FixVarMonthlyConsumptionsViewModel.NavArgs(
                contractNumber = navArgs.contractNumber,
                month = endDate ?: _startDate.value,
                lowerLimit = fixVarData.usageLowerLimit,
                upperLimit = fixVarData.usageUpperLimit
            )
        }
    }

    /**
     * Called for every new date choice. The dates are stored first because the fetch helpers read
     * _startDate and _endDate rather than their parameters. For PFV contracts this also reloads
     * the threshold chart for the month of endDate, or of startDate when endDate is null. The
     * consumption fetch then follows consumptionPeriod.
     */
    fun setDateSelectionForChart(selection: DateSelection){
        _startDate.value = selection.startDate
        _endDate.value = selection.endDate
        if (getCurrentContractType() == IdBrimType.PFV) {
            val elementInChart = selection.endDate
            if (elementInChart == null || getFixVarData(elementInChart) == null) {
                getFixVarData(selection.startDate)
            }
        }
        if (consumptionPeriod == SupplyConsumptionsPeriod2G.DAY) {
            getDailyData(selection.startDate)
        } else {
            // WEEK and MONTH pass the end date along, and the interval branches of
            // onGetDataSuccess assert it with !!.
            consumptionPeriod?.let { getIntervalData(selection.startDate, selection.endDate, it) }
            }
    }

    /**
     * Requests the threshold detail for the calendar month of startDate, bounded by
     * toFirstDayOfMonth and toLastDayOfMonth. A failed request arrives as null and draws the
     * no-threshold chart. runCatching keeps any exception thrown while building the chart inside
     * the coroutine.
     */
    private fun getFixVarData(startDate: LocalDate) = viewModelScope.launch {
        runCatching {
            val payload = IntervalDetailPayload(
                contract = navArgs.contractNumber,
                startDate = startDate.toFirstDayOfMonth(),
                endDate = startDate.toLastDayOfMonth(),
            )
            val data = getThresholdDataOrNull(payload)
            onGetThresholdData(data, startDate)
        }
    }

    /**
     * The request itself uses _startDate, while startDate is only handed to the result handlers. A
     * failure is captured first and handled after setIsLoading(false), so the loading flag clears
     * before the error and the empty state are emitted.
     */
    private fun getDailyData(startDate: LocalDate) = viewModelScope.launch {
        var errorThrowable: Throwable? = null

        runCatching {
            val dailyConsumption = getDailyConsumptionOrThrow()
            onGetDataSuccess(dailyConsumption, startDate, null, SupplyConsumptionsPeriod2G.DAY)
        }.onFailure {
            errorThrowable = it
        }

        setIsLoading(false)

        errorThrowable?.let { throwable ->
            onGetDataFailure(throwable, startDate, null, SupplyConsumptionsPeriod2G.DAY)
        }
    }

    /**
     * Reads _startDate when called. Without a date it shows the same error as a missing period. On
     * success it posts an intent that opens the file, and any failure goes to emitErrorMessage.
     */
    private fun downloadDailyCSVFile() {
        val startDate = _startDate.value
        if (startDate != null) {
            viewModelScope.launch {
                val payload = DailyDetailPayload(
                    contract = navArgs.contractNumber,
                    date = startDate,
                )
                val result = consumptionInteractor.downloadConsumptionDailyDetailCSVFile(payload)
                result.onSuccess { uri ->
                    emitOpenCsvFileIntent(uri)
                }
                result.exceptionOrNull()?.let { throwable ->
                    onDownloadConsumptionCsvFileFailure(throwable)
                }
            }
        } else {
            emitErrorMessage(getString(UikitR.string.accessibility_error_download_csv))
        }
    }

    /**
     * Needs both ends of the range. The payload covers exactly the selected range, not a whole
     * month.
     */
    private fun downloadIntervalCSVFile() {
        if (_startDate.value != null && _endDate.value != null) {
            viewModelScope.launch {
                val payload = IntervalDetailPayload(
                    contract = navArgs.contractNumber,
                    startDate = _startDate.value!!,
                    endDate = _endDate.value!!,
                )
                val result =
                    consumptionInteractor.downloadConsumptionIntervalDetailCSVFile(payload)
                result.onSuccess { uri ->
                    emitOpenCsvFileIntent(uri)
                }
                result.exceptionOrNull()?.let { throwable ->
                    onDownloadConsumptionCsvFileFailure(throwable)
                }
            }
        } else {
            emitErrorMessage(getString(UikitR.string.accessibility_error_download_csv))
        }
    }

    /**
     * Covers the same calendar month that getFixVarData charts for the same date, so the file
     * matches the threshold chart.
     */
    private fun downloadThresholdCSVFile(startDate: LocalDate) = viewModelScope.launch {
        val payload = IntervalDetailPayload(
            contract = navArgs.contractNumber,
            startDate = startDate.toFirstDayOfMonth(),
            endDate = startDate.toLastDayOfMonth(),
        )
        val result = consumptionInteractor.downloadConsumptionThresholdDetailCSVFile(payload)
        result.onSuccess { uri ->
            emitOpenCsvFileIntent(uri)
        }
        result.exceptionOrNull()?.let { throwable ->
            onDownloadConsumptionCsvFileFailure(throwable)
        }
    }

    /**
     * The view is expected to launch this intent to open the downloaded file.
     */
    private fun emitOpenCsvFileIntent(uri: Uri) {
        _openCSVFile.value = IntentUtils.buildOpenFileIntent(uri)
    }

    private fun onDownloadConsumptionCsvFileFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    /**
     * Chooses the day the explore card describes. If today has no result, it loads tomorrow, and a
     * null tomorrow throws on !! and lands in onFailure. For a PunIndex, it switches to tomorrow
     * only if endHourLowerPunIndex is before the current hour and tomorrow has data. Any other
     * response type, and any failure, shows the no-data card through setPNCard(null, null).
     */
    fun getDailyPUNData() = viewModelScope.launch {
        runCatching {
            val dailyDetail = getDailyPUNConsumptionOrThrow(LocalDate.now())
            when {
                dailyDetail == null -> {
                    val dailyTomorrowDetails = getDailyPUNConsumptionOrThrow(LocalDate.now().plusDays(1))
                    onGetDataPUNSuccess(dailyTomorrowDetails!!, true)
                }
                dailyDetail is Consumption2GDetails.ConsumptionDailyDetails2G.PunIndex -> {
                    // Compares whole hours. With endHourLowerPunIndex 17, at 18:05 the check is 17
                    // < 18 and tomorrow is tried; at 17:40 it is 17 < 17 and today is kept.
                    if (dailyDetail.endHourLowerPunIndex < LocalTime.now().hour) {
                        val dailyTomorrowDetails = getDailyPUNConsumptionOrThrow(LocalDate.now().plusDays(1))
                        if (dailyTomorrowDetails != null) {
                            onGetDataPUNSuccess(dailyTomorrowDetails, true)
                        } else {
                            onGetDataPUNSuccess(dailyDetail, false)
                        }
                    } else {
                        onGetDataPUNSuccess(dailyDetail, false)
                    }
                }
                else -> {
                    setPNCard(null, null)
                }
            }
        }
            .onFailure { throwable ->
                emitErrorMessage(throwable)
                setPNCard(null, null)
            }
    }

    /**
     * Returns null both for a failed request and for a missing result, because getOrNull discards
     * the failure.
     */
    private suspend fun getDailyPUNConsumptionOrThrow(date: LocalDate) = kotlin.run {
        val payload = DailyDetailPayload(
            contract = navArgs.contractNumber,
            date = date,
        )
        consumptionInteractor.getDailyDetail(payload).getOrNull()
    }

    /**
     * A response that is not a PunIndex is cast to null, which setPNCard handles as the no-data
     * case.
     */
    private fun onGetDataPUNSuccess(data: Consumption2GDetails, isTomorrow: Boolean) {
            setPNCard(data as? Consumption2GDetails.ConsumptionDailyDetails2G.PunIndex, isTomorrow)
    }

    /**
     * Builds the monthly threshold chart: one x position per band label, bars split at the
     * threshold, and dashed lines at each threshold. The detail types set the labels: F0 gives one
     * label, F1 gives F1, F2 and F3, and PK gives F1 and F2-3. F2, F3 and OP only fill in values.
     * Because the label list is replaced rather than extended, whichever of F0, F1 or PK comes
     * last sets it.
     */
    private fun onGetThresholdData(data: ThresholdFixVarData2G?, startDate: LocalDate) {
        // Totals start at 0.0 and thresholds at null, so a band the response omits draws a zero
        // bar with no threshold line.
        var thresholds: List<String> = emptyList()
        var consumptionF0 = 0.0
        var consumptionF1 = 0.0
        var consumptionF2 = 0.0
        var consumptionF3 = 0.0
        var consumptionF23 = 0.0
        var thresholdF0: Double? = null
        var thresholdF1: Double? = null
        var thresholdF2: Double? = null
        var thresholdF3: Double? = null
        var thresholdF23: Double? = null

        // Storing the response lets selectedBar build bar details without another request.
        if (data != null) {
            _fixVarThresholdData = data
            data.details.forEach {

                when (it.thresholdType) {
                    "F0" -> {
                        thresholds = listOf("F0")
                        consumptionF0 = it.kwhTotal
                        thresholdF0 = it.kwhThreshold
                    }
                    "F1" -> {
                        thresholds = listOf("F1", "F2", "F3")
                        consumptionF1 = it.kwhTotal
                        thresholdF1 = it.kwhThreshold
                    }
                    "F2" -> {
                        consumptionF2 = it.kwhTotal
                        thresholdF2 = it.kwhThreshold
                    }
                    "F3" -> {
                        consumptionF3 = it.kwhTotal
                        thresholdF3 = it.kwhThreshold
                    }
                    "PK" -> {
                        thresholds = listOf("F1", "F2-3")
                        consumptionF1 = it.kwhTotal
                        thresholdF1 = it.kwhThreshold
                    }
                    "OP" -> {
                        consumptionF23 = it.kwhTotal
                        thresholdF23 = it.kwhThreshold
                    }
                }
            }
        }
        else {
            // Clearing the stored data stops selectedBar from showing the details of an earlier
            // month.
            _fixVarThresholdData = null
            // A single blank label keeps one empty position on the chart.
            thresholds = listOf("")
        }

        // Red holds the full total of bars over their threshold. Full holds the same bars capped
        // at the threshold. Empty holds bars at or under the threshold, and bars with no usable
        // threshold.
        val valuesRed = java.util.ArrayList<StackedBarEntry2G>()
        val valuesFull = java.util.ArrayList<StackedBarEntry2G>()
        val valuesEmpty = java.util.ArrayList<StackedBarEntry2G>()

        // Despite its name, previousY holds the current label's total consumption.
        var previousY: Double
        var segmentValues = mutableListOf<Entry>()
        // Only the last statement of each pass updates this flag, so the segment choice always
        // sees the previous label's state.
        var shouldDrawLine = false
        val lineDataSets = ArrayList<LineDataSet>()

        // Every pass rebuilds the datasets from all entries collected so far and writes the
        // LiveData again. The state left after the last label is the one that remains.
        thresholds.forEachIndexed { index, s ->

            previousY = when (s) {
                "F0" -> consumptionF0
                "F1" -> consumptionF1
                "F2" -> consumptionF2
                "F3" -> consumptionF3
                "F2-3" -> consumptionF23
                else -> 0.0
            }
            // A null threshold becomes 0.0, which hasThreshold then rejects.
            val threshold = when (s) {
                "F0" -> thresholdF0 ?: 0.0
                "F1" -> thresholdF1 ?: 0.0
                "F2" -> thresholdF2 ?: 0.0
                "F3" -> thresholdF3 ?: 0.0
                "F2-3" -> thresholdF23 ?: 0.0
                else -> 0.0
            }
            // hasThreshold rejects 0 and anything from 99999 up. For example, a total of 120 with
            // a threshold of 100 gives standardConsumption 20, a red entry of 120 and a full entry
            // of 100, while a total of 80 gives an empty entry of 80.
            val thresholdLine = threshold.toFloat()
            val hasThreshold = threshold > 0 && threshold < 99999
            val standardConsumption = if(hasThreshold) max( 0.0, previousY - threshold) else 0.0

            when {
                // Case: Begin new line segment after a gap
                hasThreshold && !shouldDrawLine && segmentValues.isNotEmpty() -> {
                    // Each threshold spans half a unit on either side of its bar. At index 1 the
                    // segment runs from x 0.5 to 1.5, so the line matches the bar's width.
                    segmentValues =
                        mutableListOf(
                            Entry(index - 0.5f, thresholdLine),
                            Entry(
                                index + 0.5f,
                                thresholdLine
                            )
                        )
                }
                // Case: Continue existing line segment
                hasThreshold -> {
                    segmentValues.add(
                        Entry(index - 0.5f, thresholdLine)
                    )
                    segmentValues.add(
                        Entry(index + 0.5f, thresholdLine)
                    )
                }
                else -> {
                    // Case: End current line segment (gap in data)
                    if (shouldDrawLine && segmentValues.isNotEmpty()) {
                        // The dash pattern is 30 on and 5 off, with no phase, in black. Circles
                        // and values are hidden so that only the line shows.
                        val dataSet = LineDataSet(segmentValues, "lineSegment").apply {
                            enableDashedLine(
                                30f,
                                5f,
                                0f
                            )
                            color = Color.BLACK
                            setDrawCircles(false)
                            setDrawValues(false)
                        }
                        lineDataSets.add(dataSet)
                    }
                }
            }
            if (hasThreshold) {
                // A total exactly equal to its threshold is not over it and goes to the empty
                // stack.
                if (previousY > threshold){
                    valuesRed.add(StackedBarEntry2G(index.toFloat(), previousY.toFloat(), false, false, false, true))
                    valuesFull.add(StackedBarEntry2G(index.toFloat(), (previousY - standardConsumption).toFloat(), true, false, false, true))
                }
                else
                    valuesEmpty.add(StackedBarEntry2G(index.toFloat(), previousY.toFloat(), false, true, false, true))
            }
            else
                valuesEmpty.add(StackedBarEntry2G(index.toFloat(), previousY.toFloat(), false, true, false, true))

            // Finalize any open line segment
            if (segmentValues.isNotEmpty()) {
                val dataSet = LineDataSet(segmentValues, "lineSegment").apply {
                    enableDashedLine(30f, 5f, 0f)
                    color = Color.BLACK
                    setDrawCircles(false)
                    setDrawValues(false)
                }
                lineDataSets.add(dataSet)
            }

            // The labels only identify the datasets. All three get setup2G styling, and the red
            // set receives the same colour as both gradient ends, which gives it a flat fill.
            val redBarDataSet = HeraBarDataSet(valuesRed, "consumption")
            val fullBarDataSet = HeraBarDataSet(valuesFull, "consumption2")
            val whiteBarDataSet = HeraBarDataSet(valuesEmpty, "consumption3")

            redBarDataSet.setup2G(resources)
            redBarDataSet.setGradientColor(resources.getColor(R.color.consumption_chart_legend_fixvar_real_consumption_up_theshold),
                resources.getColor(R.color.consumption_chart_legend_fixvar_real_consumption_up_theshold))

            fullBarDataSet.setup2G(resources)
            fullBarDataSet.setGradientColor(resources.getColor(R.color.consumption_bar_chart_2g_gradient_full_start),
                resources.getColor(R.color.consumption_bar_chart_2g_gradient_full_end))

            whiteBarDataSet.setup2G(resources)
            whiteBarDataSet.setGradientColor(resources.getColor(R.color.consumption_bar_chart_2g_gradient_full_start),
                resources.getColor(R.color.consumption_bar_chart_2g_gradient_full_end))

            // Puts the three stacks into one BarData in the order red, full, empty, and
            // barData.setup() is then applied to it.
            val barData = BarData(redBarDataSet, fullBarDataSet, whiteBarDataSet)

            barData.setup()

            // Create a new LineData and add all line segments
            val lineData = LineData()
            for (dataSet in lineDataSets) {
                lineData.addDataSet(dataSet)
            }

            // Make sure line segments don't get selected in chart interactions
            lineData.isHighlightEnabled = false

            // Holds the dashed lines and the bars together in one chart.
            val combinedData = CombinedData()
            combinedData.setData(lineData)
            combinedData.setData(barData)

            // Applies the same 0 and 99999 exclusions as hasThreshold, but across every detail
            // instead of per label.
            val hasAnyThreshold = data?.details?.any { it.kwhThreshold != null && it.kwhThreshold != 0.0 && it.kwhThreshold != 99999.0 } == true

            val hasAnyConsumptionOverThreshold = data?.details?.any { it.kwhOverThreshold != 0.0 } == true

            // Despite its name, totalConsumption is true when there is no data or every kwhTotal
            // is 0.0. The checks below use it to mean that there is no consumption.
            val totalConsumption = data?.details?.all { it.kwhTotal == 0.0 }?: true
            // The branch order matters. Consumption without any threshold gives the single "real
            // consumption" entry even when something is over a threshold. Otherwise, any
            // over-threshold value adds the red entry, which gives three items. A threshold with
            // consumption gives two items, and everything else gives none.
            val legendFixVar: List<Pair<Int, String>> = when {
                !hasAnyThreshold && !totalConsumption -> listOf(
                    Pair(R.drawable.ic_chart_legend_consumption_electricity_f1, "Consumo reale")
                )
                hasAnyConsumptionOverThreshold -> listOf(
                    Pair(R.drawable.ic_chart_legend_consumption_electricity_f1, "Consumo reale\n" +
                            "sotto la soglia"),
                    Pair(
                        R.drawable.ic_chart_legend_consumption_fixvar_real_consumption_up_theshold,
                        "Consumo reale\n" + "sopra la soglia"
                    ),
                    Pair(R.drawable.ic_threshold, "Soglia mensile")
                )
                hasAnyThreshold && !totalConsumption -> listOf(
                    Pair(R.drawable.ic_chart_legend_consumption_electricity_f1, "Consumo reale\n" +
                            "sotto la soglia"),
                    Pair(R.drawable.ic_threshold, "Soglia mensile")
                )
                !hasAnyThreshold && totalConsumption -> emptyList()
                else -> emptyList()
            }

            val fixVarBottomSheetList = thresholds.indices.mapNotNull { index->
                data?.let { FixVarChartBarDetailUiState.buildFromFixVarH2G(resources, index, it) }
            }
            // Update the UI
            _combinedChartUiState.value = CombinedChartDataUiState(
                combinedData = combinedData,
                xAxisLabelList = thresholds,
                consumptionUnit = "kWh"
            )
        // The month name is always taken in Italian, capitalised, and joined with the year.
        val curMonth = startDate.month.getDisplayName(TextStyle.FULL, Locale.ITALIAN)
        _fixVarCurrentMonth.value = curMonth.capitalizeOnlyFirstWord().plus(" ${startDate.year}")
            _legendFixVarUiState.value = legendFixVar
            // Passes this label's threshold state on to the next pass's segment choice.
            shouldDrawLine = hasThreshold
        }
    }

    /**
     * With a PunIndex and a known day, the card shows that day's hour ranges, with the tomorrow or
     * today subtitle. Otherwise PN, PNG, PNB and INX contracts get a no-data card that still opens
     * the explore screen for today, and all other types clear the card.
     */
    private fun setPNCard(todayPUN: Consumption2GDetails.ConsumptionDailyDetails2G.PunIndex?, isTomorrow: Boolean?) {
        when {
            todayPUN != null && isTomorrow != null-> {
                val dateTextCardPN : String = if (isTomorrow) {
                resources.getString(R.string.hera_2g_pn_card_title_explore_tomorrow, todayPUN.startHourLowerPunIndex, todayPUN.endHourLowerPunIndex)
                } else {
                    resources.getString(R.string.hera_2g_pn_card_title_explore_today, todayPUN.startHourLowerPunIndex, todayPUN.endHourLowerPunIndex)
                }
                // The button captures isTomorrow, so the explore screen opens on the same day the
                // card describes.
                _cardPnExploreUiState.value = Hera2GCardPNUiState(
                    iconRes = UikitR.drawable.ic_line_graph_down,
                    titleText = resources.getString(R.string.hera_2g_pn_card_title_explore, todayPUN.startHourIntervalPunIndex, todayPUN.endHourIntervalPunIndex),
                    subtitleText = dateTextCardPN,
                    onButtonClick = { emitNavigationToExplorePun(isTomorrow) },
                )
            }
            getCurrentContractType() in listOf(IdBrimType.PN, IdBrimType.PNG, IdBrimType.PNB, IdBrimType.INX)-> {
                _cardPnExploreUiState.value = Hera2GCardPNUiState(
                    iconRes = UikitR.drawable.ic_line_graph_down,
                    titleText = resources.getString(R.string.hera_2g_pn_card_title_explore_no_data),
                    subtitleText = resources.getString(R.string.hera_2g_pn_card_band_explore_no_data),
                    onButtonClick = { emitNavigationToExplorePun( false) },
                )
            }
            else -> {
                _cardPnExploreUiState.value = null
            }
        }
    }

    /**
     * On success, the contract type, the manage card and the date range are updated. On failure,
     * onGetOfferConfigFailure shows the error and navigates to the service-error screen.
     */
    private fun getOfferConfig() = viewModelScope.launch {
        runCatching {
            val offerConfig = getOfferConfigDetailOrThrow()
            onGetOfferConfigSuccess(offerConfig)
        }
            .onFailure { throwable ->
                onGetOfferConfigFailure(throwable)
            }
    }

    /**
     * Unlike getDailyData, this handles the failure before clearing the loading flag.
     */
    private fun getIntervalData(startDate: LocalDate, endDate: LocalDate?, period: SupplyConsumptionsPeriod2G) = viewModelScope.launch {
        var errorThrowable: Throwable? = null

        runCatching {
            val intervalConsumption = getIntervalConsumptionOrThrow()
            // getIntervalConsumptionOrThrow throws the interactor's failure, which is handled by
            // onGetDataFailure. A NoDataException draws the empty state without an error message.
            onGetDataSuccess(intervalConsumption!!, startDate, endDate, period)
        }.onFailure {
            errorThrowable = it
        }
        errorThrowable?.let { throwable ->
            onGetDataFailure(throwable, startDate, endDate, period)
        }
        setIsLoading(false)
    }

    /**
     * Dispatches on the response's concrete type. The interval FixVar, BD, Flat and SpecialDay
     * branches assert endDate with !!, and the caller's runCatching turns that exception into a
     * failure. PN-family branches only cache the data and redraw through updateChartsWPUN in the
     * last unit used. Any other type gets an empty state chosen by contract type.
     */
    private fun onGetDataSuccess(consumption: Consumption2GDetails, startDate: LocalDate, endDate: LocalDate?, period: SupplyConsumptionsPeriod2G) {
        when (consumption) {
            is Consumption2GDetails.ConsumptionDailyDetails2G.FixVar -> {
                updateChartFixVar(consumption, startDate, null, period)
                _headerUiState.value =
                    HeaderUiState.buildHeaderDailyFixVar(resources, consumption)
                _dataBottomSheet.value = Pair(consumption, DateSelection(startDate = startDate))
            }

            is Consumption2GDetails.ConsumptionIntervalDetails2G.FixVar -> {
                endDate!!
                updateChartFixVar(consumption, startDate, endDate, period)
                _headerUiState.value =
                    HeaderUiState.buildHeaderIntervalFixVar(resources, consumption)
                _dataBottomSheet.value = Pair(consumption, DateSelection(startDate = startDate, endDate = endDate))
            }

            is Consumption2GDetails.ConsumptionDailyDetails2G.BandDiscount -> {
                updateChartBD(consumption, startDate, null, period)
                _headerUiState.value =
                    HeaderUiState.buildHeaderDailyBD(resources, consumption)
                _dataBottomSheet.value = Pair(consumption, DateSelection(startDate = startDate))
            }

            is Consumption2GDetails.ConsumptionIntervalDetails2G.BandDiscount -> {
                endDate!!
                updateChartBD(consumption, startDate, endDate, period)
                _headerUiState.value =
                    HeaderUiState.buildHeaderIntervalBD(resources, consumption)
                _dataBottomSheet.value = Pair(consumption, DateSelection(startDate = startDate, endDate = endDate))
            }

            is Consumption2GDetails.ConsumptionDailyDetails2G.Flat -> {
                updateChartFlat(consumption, startDate, null, period)
                _headerUiState.value =
                    HeaderUiState.buildHeaderDailyFlat(resources, consumption)
                _dataBottomSheet.value = Pair(consumption, DateSelection(startDate = startDate))
            }

            is Consumption2GDetails.ConsumptionIntervalDetails2G.Flat -> {
                endDate!!
                updateChartFlat(consumption, startDate, endDate, period)
                _headerUiState.value =
                    HeaderUiState.buildHeaderIntervalFlat(resources, consumption)
                _dataBottomSheet.value = Pair(consumption, DateSelection(startDate = startDate, endDate = endDate))
            }

            is Consumption2GDetails.ConsumptionDailyDetails2G.SpecialDay -> {
                updateChartGG(consumption, startDate, null, period)
                _headerUiState.value =
                    HeaderUiState.buildHeaderDailyGG(resources, consumption)
                _dataBottomSheet.value = Pair(consumption, DateSelection(startDate = startDate))
            }

            is Consumption2GDetails.ConsumptionIntervalDetails2G.SpecialDay -> {
                endDate!!
                updateChartGG(consumption, startDate, endDate, period)
                _headerUiState.value =
                    HeaderUiState.buildHeaderIntervalGG(resources, consumption)
                _dataBottomSheet.value = Pair(consumption, DateSelection(startDate = startDate, endDate = endDate))
            }

            is Consumption2GDetails.ConsumptionDailyDetails2G.PunHour -> {
                // Daily
                showHeaderMenu = true
                chartDataPN = consumption
                _dataBottomSheet.value = Pair(consumption, DateSelection(startDate = startDate))
                // updateChartsWPUN reads _startDate and _endDate instead of these parameters, so
                // it draws the range that setDateSelectionForChart stored.
                updateChartsWPUN(chartUnitPN ?: ConsumptionUnit.ELECTRICITY, period)
            }

            is Consumption2GDetails.ConsumptionIntervalDetails2G.PunHour -> {
                //Interval
                showHeaderMenu = true
                chartDataPN = consumption
                updateChartsWPUN(chartUnitPN ?: ConsumptionUnit.ELECTRICITY, period)
                _dataBottomSheet.value = Pair(consumption, DateSelection(startDate = startDate, endDate = endDate))
            }

            is Consumption2GDetails.ConsumptionDailyDetails2G.PunBand -> {
                //Daily
                showHeaderMenu = true
                chartDataPN = consumption
                _dataBottomSheet.value = Pair(consumption, DateSelection(startDate = startDate))
                updateChartsWPUN(chartUnitPN ?: ConsumptionUnit.ELECTRICITY, period)
            }

            is Consumption2GDetails.ConsumptionIntervalDetails2G.PunBand -> {
                //Interval
                showHeaderMenu = true
                chartDataPN = consumption
                _dataBottomSheet.value = Pair(consumption, DateSelection(startDate = startDate, endDate = endDate))
                updateChartsWPUN(chartUnitPN ?: ConsumptionUnit.ELECTRICITY, period)
            }

            is Consumption2GDetails.ConsumptionDailyDetails2G.PunDay -> {
                //Daily
                showHeaderMenu = true
                chartDataPN = consumption
                _dataBottomSheet.value = Pair(consumption, DateSelection(startDate = startDate))
                updateChartsWPUN(chartUnitPN ?: ConsumptionUnit.ELECTRICITY, period)
            }

            is Consumption2GDetails.ConsumptionIntervalDetails2G.PunDay -> {
                //Interval
                showHeaderMenu = true
                chartDataPN = consumption
                _dataBottomSheet.value = Pair(consumption, DateSelection(startDate = startDate, endDate = endDate))
                updateChartsWPUN(chartUnitPN ?: ConsumptionUnit.ELECTRICITY, period)
            }

            else -> {
                // INX draws only the empty chart and leaves the header and bottom sheet unchanged.
                // A null contract type returns before anything is drawn. PNB and PNG skip the
                // header while their bonus flag is null.
                when (_currentContractType.value?.first) {
                    IdBrimType.BD -> {
                        emptyHeaderBD(period)
                        _dataBottomSheet.value = Pair(null, DateSelection(startDate = LocalDate.now()))
                    }
                    IdBrimType.GG -> {
                        emptyHeaderGG(period)
                        _dataBottomSheet.value = Pair(null, DateSelection(startDate = LocalDate.now()))

                    }
                    IdBrimType.CSN -> {
                        emptyHeaderFlat(period)
                        _dataBottomSheet.value = Pair(null, DateSelection(startDate = LocalDate.now()))
                    }
                    IdBrimType.PN -> {
                        showHeaderMenu = true
                        chartDataPN = null
                        emptyHeaderPN(period)
                        _dataBottomSheet.value = Pair(null, DateSelection(startDate = LocalDate.now()))
                    }
                    IdBrimType.PNB -> {
                        showHeaderMenu = true
                        chartDataPN = null
                        _currentContractType.value?.third?.let { emptyHeaderPNB(it, period) }
                        _dataBottomSheet.value = Pair(null, DateSelection(startDate = LocalDate.now()))
                    }
                    IdBrimType.PNG -> {
                        showHeaderMenu = true
                        chartDataPN = null
                        _currentContractType.value?.third?.let { emptyHeaderPNG(it, period) }
                        _dataBottomSheet.value = Pair(null, DateSelection(startDate = LocalDate.now()))
                    }
                    IdBrimType.PFV -> {
                        emptyHeaderFixVar(period)
                        _dataBottomSheet.value = Pair(null, DateSelection(startDate = LocalDate.now()))
                    }
                    IdBrimType.INX -> {}
                    null -> return
                }

                // Requires _startDate. The empty chart takes the stored range, not this method's
                // parameters.
                _endDate.value?.let { endDate ->
                    emptyChart(_startDate.value!!, endDate, period)
                } ?: emptyChart(_startDate.value!!, null, period)
            }
        }
    }

    /**
     * Maps offerFamilyId to an IdBrimType by enum name, and an unknown id leaves the contract type
     * null. A BD config that isOfferFlat accepts is stored as CSN. Only PNB and PNG carry the
     * bonus flag. A config subclass that does not match its family id fails the cast, and
     * getOfferConfig sends that exception to onGetOfferConfigFailure.
     */
    private fun onGetOfferConfigSuccess(offerConfigDetail: OfferConfig) {
        _currentContractType.value = IdBrimType.entries.find{ it.name == offerConfigDetail.offerFamilyId}?.let {
            when(it){
                IdBrimType.BD -> {
                    offerConfigDetail as OfferConfig.OfferConfigBD
                    if (isOfferFlat(offerConfigDetail)) {
                        isOfferFlat = true
                        Triple(IdBrimType.CSN, getOfferTypeIfExists(offerConfigDetail), null)
                    }
                    else
                        Triple(IdBrimType.BD, getOfferTypeIfExists(offerConfigDetail), null)
                }
                IdBrimType.PNB -> {
                    offerConfigDetail as OfferConfig.OfferConfigPNB
                    Triple(IdBrimType.PNB, getOfferTypeIfExists(offerConfigDetail), offerConfigDetail.isBonus)}
                IdBrimType.PNG ->{
                    offerConfigDetail as OfferConfig.OfferConfigPNG
                    Triple(IdBrimType.PNG, getOfferTypeIfExists(offerConfigDetail), offerConfigDetail.isBonus)
                }
                else -> Triple(it, getOfferTypeIfExists(offerConfigDetail), null)

            }
        }
        // Written after the triple, so observers of both fields see the same type.
        _currentContract.value = _currentContractType.value?.first
        setManageCard(offerConfigDetail)
        // Without a contract end date, the range ends two days before today. That end is also the
        // date the selector opens on.
        val date = offerConfigDetail.endDateContract ?: LocalDate.now().minusDays(2)
        _dateSelectionData.value = Pair(
            DateSelection(
                startDate = offerConfigDetail.startDateContract,
                endDate = date
            ), date
        )

    }

    /**
     * Only the BD, GG, PNB and PNG config subclasses have an offer type. Every other config gives
     * null, and onManageCardClick then only tracks the tap.
     */
    private fun getOfferTypeIfExists(offerConfigDetail: OfferConfig)= when(offerConfigDetail) {
        is OfferConfig.OfferConfigBD ->
            offerConfigDetail.offerType
        is OfferConfig.OfferConfigGG ->
            offerConfigDetail.offerType
        is OfferConfig.OfferConfigPNB ->
            offerConfigDetail.offerType
        is OfferConfig.OfferConfigPNG ->
            offerConfigDetail.offerType
        else -> {
            null
        }
    }

    /**
     * This and the three update helpers after it leave both the chart and the CSV button unchanged
     * when the builder returns null. A chart from the builder is posted and enables the CSV
     * button.
     */
    private fun updateChartBD(
        it: Consumption2GDetails,
        startDate: LocalDate,
        endDate: LocalDate?,
        period: SupplyConsumptionsPeriod2G
    ) {
        getChartBD(resources, it, period, startDate, endDate)?.let { chartData ->
            _barChartData.value = chartData
            _buttonCSVUiState.value = ButtonCSVUiState.buildEnabled(resources)
        }
    }

    private fun updateChartFixVar(
        it: Consumption2GDetails,
        startDate: LocalDate,
        endDate: LocalDate?,
        period: SupplyConsumptionsPeriod2G
    ) {
        getChartFixVar(resources, it, period, startDate, endDate)?.let { chartData ->
            _barChartData.value = chartData
            _buttonCSVUiState.value = ButtonCSVUiState.buildEnabled(resources)
        }
    }

    private fun updateChartFlat(
        it: Consumption2GDetails,
        startDate: LocalDate,
        endDate: LocalDate?,
        period: SupplyConsumptionsPeriod2G
    ) {
        getChartFlat(resources, it, period, startDate, endDate)?.let { chartData ->
            _barChartData.value = chartData
            _buttonCSVUiState.value = ButtonCSVUiState.buildEnabled(resources)
        }
    }

    private fun updateChartGG(
        it: Consumption2GDetails,
        startDate: LocalDate,
        endDate: LocalDate?,
        period: SupplyConsumptionsPeriod2G
    ) {
        getChartGG(resources, it, period, startDate, endDate)?.let { chartData ->
            _barChartData.value = chartData
            _buttonCSVUiState.value = ButtonCSVUiState.buildEnabled(resources)
        }
    }

    /**
     * This and the PNB and PNG variants also take the unit, so the same cached data can be charted
     * in a different unit.
     */
    private fun updateChartPN(
        it: Consumption2GDetails,
        startDate: LocalDate,
        unit: ConsumptionUnit,
        endDate: LocalDate?,
        period: SupplyConsumptionsPeriod2G
    ) {
        getChartPN(resources,it, period, startDate, unit, endDate)?.let { chartData ->
            _barChartData.value = chartData
            _buttonCSVUiState.value = ButtonCSVUiState.buildEnabled(resources)
        }
    }

    private fun updateChartPNB(
        it: Consumption2GDetails,
        startDate: LocalDate,
        unit: ConsumptionUnit,
        endDate: LocalDate?,
        period: SupplyConsumptionsPeriod2G
    ) {
        getChartPNB(resources, it, period, startDate, unit, endDate)?.let { chartData ->
            _barChartData.value = chartData
            _buttonCSVUiState.value = ButtonCSVUiState.buildEnabled(resources)
        }
    }

    private fun updateChartPNG(
        it: Consumption2GDetails,
        startDate: LocalDate,
        unit: ConsumptionUnit,
        endDate: LocalDate?,
        period: SupplyConsumptionsPeriod2G
    ) {
        getChartPNG(resources, it, period, startDate, unit, endDate)?.let { chartData ->
            _barChartData.value = chartData
            _buttonCSVUiState.value = ButtonCSVUiState.buildEnabled(resources)
        }
    }

    /**
     * Redraws the cached PN-family response in the given unit, and stores the unit for later loads
     * and empty headers. Daily types pass no end date, interval PunHour asserts _endDate with !!,
     * and PunBand and PunDay pass it as it is. With nothing cached, it draws the empty header for
     * BD, GG, PN, PNB or PNG and an empty chart. Any exception opens the generic service-error
     * screen.
     */
    fun updateChartsWPUN(unit: ConsumptionUnit, period: SupplyConsumptionsPeriod2G) {
        chartUnitPN = unit
        try {
            chartDataPN?.let {pn ->
                when(pn) {
                    is Consumption2GDetails.ConsumptionDailyDetails2G.PunHour -> {
                        updateChartPN(pn, _startDate.value!!, unit, null, period)
                        _headerUiState.value =
                            HeaderUiState.buildHeaderDailyPN(resources, pn, unit)
                    }
                    is Consumption2GDetails.ConsumptionIntervalDetails2G.PunHour -> {
                        updateChartPN(pn, _startDate.value!!, unit, _endDate.value!!, period)
                        _headerUiState.value =
                            HeaderUiState.buildHeaderIntervalPN(resources, pn, unit)
                    }
                    is Consumption2GDetails.ConsumptionDailyDetails2G.PunBand -> {
                        updateChartPNB(pn, _startDate.value!!, unit, null, period)
                        _headerUiState.value =
                            HeaderUiState.buildHeaderDailyPNB(resources, pn, unit)
                    }
                    is Consumption2GDetails.ConsumptionIntervalDetails2G.PunBand -> {
                        updateChartPNB(pn, _startDate.value!!, unit, _endDate.value, period)
                        _headerUiState.value =
                            HeaderUiState.buildHeaderIntervalPNB(resources, pn, unit)
                    }
                    is Consumption2GDetails.ConsumptionDailyDetails2G.PunDay -> {
                        updateChartPNG(pn, _startDate.value!!, unit, null, period)
                        _headerUiState.value =
                            HeaderUiState.buildHeaderDailyPNG(resources, pn, unit)
                    }
                    is Consumption2GDetails.ConsumptionIntervalDetails2G.PunDay -> {
                        updateChartPNG(pn, _startDate.value!!, unit, _endDate.value, period)
                        _headerUiState.value =
                            HeaderUiState.buildHeaderIntervalPNG(resources, pn, unit)
                    }
                    else -> {
                    }
                }
            } ?: run {
                when (_currentContractType.value?.first) {
                    IdBrimType.BD -> {
                        emptyHeaderBD(period)
                        _dataBottomSheet.value = Pair(null, DateSelection(startDate = LocalDate.now()))
                    }
                    IdBrimType.GG -> {
                        emptyHeaderGG(period)
                        _dataBottomSheet.value = Pair(null, DateSelection(startDate = LocalDate.now()))

                    }
                    IdBrimType.PN -> {
                        emptyHeaderPN(period)
                        _dataBottomSheet.value = Pair(null, DateSelection(startDate = LocalDate.now()))

                    }
                    IdBrimType.PNB -> {
                        _currentContractType.value?.third?.let { emptyHeaderPNB(it, period) }
                        _dataBottomSheet.value = Pair(null, DateSelection(startDate = LocalDate.now()))
                    }
                    IdBrimType.PNG -> {
                        _currentContractType.value?.third?.let { emptyHeaderPNG(it, period) }
                        _dataBottomSheet.value = Pair(null, DateSelection(startDate = LocalDate.now()))
                    }
                    else -> {}
                }

                _endDate.value?.let { endDate ->
                    emptyChart(_startDate.value!!, endDate, period)
                } ?: emptyChart(_startDate.value!!, null, period)
            }
        } catch (ex: Exception) {
            // Also catches the NullPointerException from a missing _startDate, for example when
            // the view switches units before any date is stored.
            emitNavigationToServiceError("Errore generico")
        }
    }
    /**
     * The card's button passes its contract type and offer type to onManageCardClick.
     */
    private fun setManageCard(offerConfigDetail: OfferConfig) {
        offerName = offerConfigDetail.offerName
        val manageCard = buildManageCard(
            offerConfigDetail = offerConfigDetail,
            resources = resources,
            dateFormatter = dateTimeFormatter,
            weekdayDateFormatter = weekdayDateTimeFormatter,
            buttonClick = { idBrimType, offerType ->
                onManageCardClick(
                    idBrimType,
                    offerType
                )
            },
        )

        manageCard?.let { _cardManageUiState.value = it }
    }

    /**
     * BD and PNB lead to one pair of screens, and GG and PNG to the other. V opens the discount
     * detail and F the fixed-offer detail. Any other offer type only records the tap, and other
     * contract types do nothing.
     */
    private fun onManageCardClick(
        idbrim: IdBrimType,

        offerType: OfferType?,
    ) {
        when (idbrim) {
            IdBrimType.BD, IdBrimType.PNB -> {
                trackEvent(FasciaScontataEvents.GestisciOffertaDaConsumiTap)
                if (offerType == OfferType.V) {
                    emitNavigationToBDDiscountDetail()
                } else if (offerType == OfferType.F) {
                    _actionNavigateToBDFixedOfferDetail.value =
                        BDFixedOfferDetailViewModel.NavArgs(
                            contractNumber = navArgs.contractNumber,
                        )
                }
            }
            IdBrimType.GG, IdBrimType.PNG -> {
                trackEvent(FasciaScontataEvents.GestisciOffertaDaConsumiTap)
                if (offerType == OfferType.V) {
                    _actionNavigateToGGDiscountDetail.value = GGDiscountDetailViewModel.NavArgs(navArgs.contractNumber)
                }else if(offerType == OfferType.F) {
                    _actionNavigateToGGFixedOfferDetail.value = GGFixedOfferDetailViewModel.NavArgs(navArgs.contractNumber)
                }
            }
            else -> { }
        }
    }
    private fun emitNavigationToBDDiscountDetail() {
        _actionNavigateToBDDiscountDetail.value = BDDiscountDetailViewModel.NavArgs(
            contractNumber = navArgs.contractNumber,
        )
    }
    /**
     * Records the tap before it posts the navigation.
     */
    private fun emitNavigationToExplorePun(isTomorrow: Boolean) {
        trackEvent(PunEvent.PunFromH2gTap)
        _actionNavigateToExplorePun.value =
            PNExplorePunViewModel.NavArgs(
                navArgs.contractNumber,
                isTomorrow
            )
    }

    /**
     * Every failure becomes null, and onGetThresholdData draws null as the no-data chart.
     */
    private suspend fun getThresholdDataOrNull(payload: IntervalDetailPayload) =
        consumptionInteractor.getThresholdDetail(payload).getOrNull()

    /**
     * Throws on a missing _startDate. getOrThrow rethrows the interactor's failure so that
     * getDailyData can handle it.
     */
    private suspend fun getDailyConsumptionOrThrow() : Consumption2GDetails.ConsumptionDailyDetails2G {
        val payload = DailyDetailPayload(
            contract = navArgs.contractNumber,
            date = _startDate.value!!,
        )
        return consumptionInteractor.getDailyDetail(payload).getOrThrow()
    }

    /**
     * Throws the interactor's failure rather than returning null.
     */
    private suspend fun getIntervalConsumptionOrThrow() : Consumption2GDetails.ConsumptionIntervalDetails2G? {
        // Both ends are read with !!, so a selection with no end date throws here before any
        // request is made.
        val payload = IntervalDetailPayload(
            contract = navArgs.contractNumber,
            startDate = _startDate.value!!,
            endDate = _endDate.value!!,
        )

        return consumptionInteractor.getIntervalDetail(payload).getOrThrow()
    }


    /**
     * getOrThrow sends a failed config request to the onFailure handler in getOfferConfig.
     */
    private suspend fun getOfferConfigDetailOrThrow() : OfferConfig {
        val payload = OfferConfigDetailPayload(
            contract = navArgs.contractNumber,
        )

        return offerInteractor.getOfferConfigDetail(payload).getOrThrow()
    }

    /**
     * This and each emptyHeader helper below write the header only when their builder returns a
     * list. The PN, PNB and PNG variants pass chartUnitPN, which may still be null.
     */
    private fun emptyHeaderBD(period: SupplyConsumptionsPeriod2G) {
        getEmptyHeaderBD(resources, period)?.let { emptyBD ->
            _headerUiState.value = emptyBD
        }
    }
    private fun emptyHeaderPN(period: SupplyConsumptionsPeriod2G) {
        getEmptyHeaderPN(resources, period, chartUnitPN)?.let { emptyPN ->
            _headerUiState.value = emptyPN
        }
    }
    private fun emptyHeaderPNG(
        isBonus: Boolean,
        period: SupplyConsumptionsPeriod2G
    ) {
        getEmptyHeaderPNG(resources, period, chartUnitPN, isBonus)?.let { emptyPNG ->
            _headerUiState.value = emptyPNG
        }
    }

    private fun emptyHeaderPNB(
        isBonus: Boolean,
        period: SupplyConsumptionsPeriod2G
    ) {
        getEmptyHeaderPNB(resources, period, chartUnitPN, isBonus)?.let { emptyPNB ->
            _headerUiState.value = emptyPNB
        }
    }

    private fun emptyHeaderFlat(period: SupplyConsumptionsPeriod2G) {
        getEmptyHeaderFlat(resources, period)?.let { emptyFlat ->
            _headerUiState.value = emptyFlat
        }
    }

    private fun emptyHeaderFixVar(period: SupplyConsumptionsPeriod2G) {
        getEmptyHeaderFixVar(resources, period)?.let {emptyFixVar ->
            _headerUiState.value = emptyFixVar
        }
    }

    private fun emptyHeaderGG(period: SupplyConsumptionsPeriod2G) {
        getEmptyHeaderGG(resources, period)?.let { emptyGG ->
            _headerUiState.value = emptyGG
        }
    }

    /**
     * Posts the empty chart together with the disabled CSV button state. When the builder returns
     * null, neither one changes.
     */
    private fun emptyChart(
        startDate : LocalDate?,
        endDate: LocalDate?,
        period : SupplyConsumptionsPeriod2G
    ) {
        getEmptyChart(resources, period, startDate, endDate, chartUnitPN)?.let { emptyChartData ->
            _barChartData.value = emptyChartData
            _buttonCSVUiState.value = ButtonCSVUiState.buildDisabled(resources)
        }
    }

    /**
     * A NoDataException draws the empty state without a message, while any other failure also
     * shows the error. The empty state follows the contract type, and the PN-family types also
     * drop chartDataPN, so a later unit change cannot redraw old data. INX and an unknown type
     * draw nothing.
     */
    private fun onGetDataFailure(
        throwable: Throwable,
        startDate: LocalDate?,
        endDate: LocalDate?,
        period: SupplyConsumptionsPeriod2G
    ) {
        if (throwable is NoDataException) {
        } else {
            emitErrorMessage(throwable)
        }

        when (_currentContractType.value?.first) {
            IdBrimType.BD -> {
                emptyHeaderBD(period)
                emptyChart(startDate, endDate, period)
                _dataBottomSheet.value = Pair(null, DateSelection(startDate = LocalDate.now()))
            }
            IdBrimType.GG -> {
                emptyHeaderGG(period)
                emptyChart(startDate, endDate, period)
                _dataBottomSheet.value = Pair(null, DateSelection(startDate = LocalDate.now()))

            }
            IdBrimType.CSN -> {
                emptyHeaderFlat(period)
                emptyChart(startDate, endDate, period)
                _dataBottomSheet.value = Pair(null, DateSelection(startDate = LocalDate.now()))
            }
            IdBrimType.PN -> {
                showHeaderMenu = true
                chartDataPN = null
                emptyHeaderPN(period)
                emptyChart(startDate, endDate, period)
                _dataBottomSheet.value = Pair(null, DateSelection(startDate = LocalDate.now()))
            }
            IdBrimType.PNB -> {
                showHeaderMenu = true
                chartDataPN = null
                _currentContractType.value?.third?.let { emptyHeaderPNB(it, period) }
                emptyChart(startDate, endDate, period)
                _dataBottomSheet.value = Pair(null, DateSelection(startDate = LocalDate.now()))
            }
            IdBrimType.PNG -> {
                showHeaderMenu = true
                chartDataPN = null
                _currentContractType.value?.third?.let { emptyHeaderPNG(it, period) }
                emptyChart(startDate, endDate, period)
                _dataBottomSheet.value = Pair(null, DateSelection(startDate = LocalDate.now()))
            }
            IdBrimType.PFV -> {
                emptyHeaderFixVar(period)
                emptyChart(startDate, endDate, period)
                _dataBottomSheet.value = Pair(null, DateSelection(startDate = LocalDate.now()))
            }
            else -> {}
        }

    }

    /**
     * Always shows the error message first. A ConnectException cause, or a message containing
     * "http", then gets the generic resource text on the service-error screen. Any other failure
     * shows its own message, or a fixed fallback when it has none.
     */
    private fun onGetOfferConfigFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
        if (throwable.cause is ConnectException ||
            (throwable.message ?: "").contains("http")) {
            emitNavigationToServiceError(
                message = resources.getString(R.string.error_message_generic_error)
            )
        } else {
            emitNavigationToServiceError(message = throwable.message ?: "Errore generico")
        }
    }

    /**
     * An unknown id leaves the period unchanged. This starts no fetch, and the next
     * setDateSelectionForChart uses the new value.
     */
    fun actionConsumptionPeriodChanged(item: HeraSelectorItemUiState.Tab) {
        when (item.id) {
            "DAY" -> consumptionPeriod = SupplyConsumptionsPeriod2G.DAY
            "WEEK" -> consumptionPeriod = SupplyConsumptionsPeriod2G.WEEK
            "MONTH" -> consumptionPeriod = SupplyConsumptionsPeriod2G.MONTH
        }
    }
    /**
     * The tabs come from a fixed builder, so repeated calls post equal content again.
     */
    private fun emitPeriodSelectorUiState() {
        _periodsSelectorUiState.value = H2GInnerFragmentUiState.buildPeriodSelectorUiState()
    }
    /**
     * Opens the picker bounded by the contract range, starting on the chosen date in DAY mode. A
     * range without an end date does nothing.
     */
    fun dateSelectorData(selection: Pair<DateSelection, LocalDate>) {
        selection.first.endDate?.let { date ->
            _dateSelectorData.value = DateSelectorViewModel.NavArgs(
                upperLimit = date,
                lowerLimit = selection.first.startDate,
                startDate = selection.second,
                currentPeriod = SupplyConsumptionsPeriod2G.DAY
            )
        }
    }
    /**
     * Moves the picker to the given date in the current period. It does nothing until both a
     * period and the first picker arguments exist.
     */
    fun updateDateSelectorData(date: LocalDate) {
        consumptionPeriod?.let {
            if (_dateSelectorData.value != null) {
                _dateSelectorData.value = _dateSelectorData.value?.copy(
                    startDate = date,
                    currentPeriod = it
                )
            }
        }
    }

    /**
     * The message may be a localised resource, a raw exception message, or the fixed fallback
     * text.
     */
    private fun emitNavigationToServiceError(message: String) {
        _navigationToServiceError.value = MessageViewModel.NavArgs(
            message = message,
            drawableResId = R.drawable.hera_2g_service_error,
            actionButtonText = resources.getString(R.string.hera_2g_service_error_button_label),
        )
    }

    /**
     * index is the tapped bar's x position in the threshold chart. With no stored threshold data,
     * only the tap is tracked.
     */
    fun selectedBar(index: Int) {
        trackEvent(ConsumptionOrariEvents.tapOnBar)
        _fixVarThresholdData?.let {
            _fixVarBottomSheet.value = FixVarChartBarDetailUiState.buildFromFixVarH2G(resources, index, it)
        }
    }

    fun trackExpandedChartClick() {
        trackEvent(ConsumptionOrariEvents.tapFixVarExpandableConsumptionsBand)
    }

    /**
     * Uses the same tab ids as actionConsumptionPeriodChanged, and any other id records nothing.
     */
    fun trackPeriodChange(period: String) {
        when(period) {
            "DAY" -> trackEvent(ConsumptionOrariEvents.MostraDettaglioGiornalieroTap)
            "WEEK" -> trackEvent(ConsumptionOrariEvents.MostraDettaglioSettimanaleTap)
            "MONTH" -> trackEvent(ConsumptionOrariEvents.MostraDettaglioMensileTap)
        }
    }

    fun trackNoDataClick() {
        trackEvent(ConsumptionOrariEvents.ScopriPerche2GNonDisponibiliTap)
    }

    fun trackNoDataClose() {
        trackEvent(ConsumptionOrariEvents.ChiudiModale2GNonDisponibiliTap)
    }

    /**
     * Parcelable so that the navArgs delegate can read it back from the SavedStateHandle.
     */
    @Parcelize
    data class NavArgs(val contractNumber: String) : Parcelable
}
