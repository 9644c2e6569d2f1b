/*
 * Drives a supply-contract detail screen: it reads navigation arguments, loads profile, contract,
 * fast-checkup, consumption-diary, offer-configuration and daily-consumption data, and publishes
 * each piece as a StateFlow or LiveData for the view. refreshData is the main entry point.
 * getDataFromNav copies status values from the arguments and starts the offer and diary loads,
 * fetchData loads profile and contract, and fetchFastCheckupData loads the checkup card, each in
 * its own coroutine. The offer-configuration result sets currentContractType, which setPNCard and
 * the manage-card click handler read later, so the explore card's fallback depends on that load
 * finishing first. fetchBillConsumptionsData turns billed consumptions into bar pairs plus a
 * total, and every navigation goes out through a MutableSingleLiveEvent set by one action method.
 */
package it.eldato.app.presentation.consumptiondiarypostmvp

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.TypedArgsViewModelDelegate
import com.ey.utils.datetime.toFirstDayOfMonth
import com.ey.utils.datetime.toLastDayOfMonth
import it.eldato.app.R
import it.eldato.app.business.consumption.ConsumptionInteractor
import it.eldato.app.business.ddc.ConsumptionDiaryInteractor
import it.eldato.app.business.offerh2g.OfferInteractor
import it.eldato.app.business.partnercontents.FastCheckupInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.entity.analytics.event.consumi_orari.ConsumptionOrariEvents
import it.eldato.app.entity.analytics.event.ddc.DiaryConsumptionEvents
import it.eldato.app.entity.analytics.event.fascia_scontata_var.FasciaScontataEvents
import it.eldato.app.entity.analytics.event.fixvar.FixVarEvent
import it.eldato.app.entity.analytics.event.punindex.PunEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails
import it.eldato.app.entity.consumptionsh2g.IdBrimType
import it.eldato.app.entity.consumptionsh2g.daily.DailyDetailPayload
import it.eldato.app.entity.ddc.consumptiondiary.BpContractDDCData
import it.eldato.app.entity.ddc.consumptiondiary.ConsumptionSummaryData
import it.eldato.app.entity.ddc.consumptiondiary.RequestBpContract
import it.eldato.app.entity.ddc.consumptiondiary.RequestConsumptionSummary
import it.eldato.app.entity.offerh2g.ContractState
import it.eldato.app.entity.offerh2g.Offer2GException
import it.eldato.app.entity.offerh2g.OfferConfigDetailPayload
import it.eldato.app.entity.offerh2g.OfferType
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.consumption.ConsumptionPeriod
import it.eldato.app.entity.supply.consumption.SupplyConsumptionReadType
import it.eldato.app.entity.supply.consumption.SupplyConsumptions
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptions2G
import it.eldato.app.entity.supply.consumption.getTotalConsumption
import it.eldato.app.entity.supply.getSupplyType
import it.eldato.app.entity.supply.vasproduct.VasProductData
import it.eldato.app.presentation.advice.uiState.AdviceFilterUiState
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.supply.header.SupplyHeaderUiState
import it.eldato.app.presentation.fixVar.FixVarConsumptionsViewModel
import it.eldato.app.presentation.offerh2g.bd.discountDetail.BDDiscountDetailViewModel
import it.eldato.app.presentation.offerh2g.bd.fixedOfferDetail.BDFixedOfferDetailViewModel
import it.eldato.app.presentation.offerh2g.gg.discountDetail.GGDiscountDetailViewModel
import it.eldato.app.presentation.offerh2g.gg.fixedOfferDetail.GGFixedOfferDetailViewModel
import it.eldato.app.presentation.offerh2g.pn.explorePun.PNExplorePunViewModel
import it.eldato.app.presentation.supplies.consumption.main.SupplyConsumptionViewModel
import it.eldato.app.presentation.supplies.consumptionDiary.ConsumptionDiaryViewModel
import it.eldato.app.presentation.supplies.detail.chart.uistate.ChartDataUiState2G
import it.eldato.app.presentation.supplies.detail.h2g.H2GWrapperViewModel
import it.eldato.app.presentation.supplies.detail.h2g.utils.getMiniChart
import it.eldato.app.presentation.supplies.detail.h2g.utils.buildManageCard
import it.eldato.app.presentation.supplies.detail.h2g.utils.isOfferFlat
import it.eldato.app.presentation.supplies.detail.uistate.SupplyDetailActiveUiState
import it.eldato.app.presentation.supplies.fastCheckup.FastCheckupViewModel
import it.eldato.app.presentation.supplies.manage.SupplyManageViewModel
import it.eldato.app.presentation.supplies.meterReading.list.MeterReadingListViewModel
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.card.hera2g.changeDetail.uiState.Hera2gCardChangeDetailUiState
import it.eldato.app.uikit.components.card.hera2g.pn.uiState.Hera2GCardPNUiState
import it.eldato.app.uikit.R as UikitR
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Each interactor is used only from coroutines started in viewModelScope, so their calls are tied
 * to this ViewModel's lifetime. resources, trackEvent, trackScreenView, setIsLoading and
 * emitErrorMessage are not declared in this class and are called as members of the
 * HeraBaseViewModel type.
 */
class ConsumptionDiaryPostMvpViewModel @Inject constructor(
     application: Application,
     savedStateHandle: SavedStateHandle,
     private val diaryInteractor: ConsumptionDiaryInteractor,
     private val supplyInteractor: SupplyInteractor,
     private val profileInteractor: ProfileInteractor,
     private val fastCheckupInteractor: FastCheckupInteractor,
     private val consumptionInteractor: ConsumptionInteractor,
     private val offerInteractor: OfferInteractor,
) : HeraBaseViewModel(application) {
     /**
      * Parcelable so the delegate can keep it in SavedStateHandle. A null or NOTACTIVE h2g skips
      * the offer-configuration load. A null ddc (or CAN_BE_ACTIVATED) skips fetchBpContracts, and
      * DISABLED skips the diary card. usageFixVarUpperLimit anchors the window built by
      * fixVarSelection, and both limits are forwarded unchanged to the FixVar screen.
      */
     @Parcelize
     data class NavArgs(
          val contractNumber: String,
          val h2g: ContractState?,
          val ddc: VasProductData.ConsumptionDiary.Status?,
          val isFixVar: Boolean,
          val usageFixVarLowerLimit: LocalDate,
          val usageFixVarUpperLimit: LocalDate,
     ) : Parcelable

     /**
      * Reads the arguments directly, so it is correct before refreshData runs; fixVarStatus stays
      * null until getDataFromNav copies the same flag.
      */
     fun isFixVar(): Boolean {
          return navArgs.isFixVar
     }

     /**
      * Stays null until fetchOtherCustomersData collects; each value emitted by the interactor's
      * flow replaces the previous one.
      */
     private val _otherCustomersData = MutableStateFlow<ConsumptionSummaryData?>(null)
     val otherCustomersData: StateFlow<ConsumptionSummaryData?> = _otherCustomersData

     /**
      * Runs on every resume of the observed owner and only logs the screen view; it does not
      * reload any data.
      */
     override fun onResume(owner: LifecycleOwner) {
          trackScreenView(ZalleZaScreen.Supply.Detail)
     }

     /**
      * Written by onGetDaily2GSuccess. It is reset to null when getMiniChart yields no pair, and
      * untouched when the daily fetch fails.
      */
     private val _consumptionData2G = MutableStateFlow<ChartDataUiState2G?>(null)
     val consumptionData2G: StateFlow<ChartDataUiState2G?> = _consumptionData2G

     /**
      * Written only when getMiniChart returns a pair, so a later null pair leaves the previous
      * total in place while consumptionData2G is cleared.
      */
     private val _totalDailyConsumption = MutableStateFlow<Double?>(null)
     val totalDailyConsumption: StateFlow<Double?> = _totalDailyConsumption

     /**
      * Target uses the contract passed to navigateToH2G, not necessarily navArgs.contractNumber.
      */
     private val _navigateToH2G = MutableSingleLiveEvent<H2GWrapperViewModel.NavArgs>()
     val navigateToH2G: LiveData<H2GWrapperViewModel.NavArgs> = _navigateToH2G

     /**
      * Set by actionNavigateToConsumption, which logs the same analytics event as
      * actionNavigateToFixVar.
      */
     private val _actionNavigateToConsumption = MutableSingleLiveEvent<SupplyConsumptionViewModel.NavArgs>()
     val actionNavigateToConsumption: LiveData<SupplyConsumptionViewModel.NavArgs> = _actionNavigateToConsumption

     /**
      * Carries both usage limits from the navigation arguments.
      */
     private val _actionNavigateToFixVar = MutableSingleLiveEvent<FixVarConsumptionsViewModel.NavArgs>()
     val actionNavigateToFixVar: LiveData<FixVarConsumptionsViewModel.NavArgs> = _actionNavigateToFixVar

     private val _actionNavigateToMeterReading = MutableSingleLiveEvent<MeterReadingListViewModel.NavArgs>()
     val actionNavigateToMeterReading: LiveData<MeterReadingListViewModel.NavArgs> = _actionNavigateToMeterReading

     /**
      * Set only through emitNavigateToFastCheckUp.
      */
     private val _actionNavigateToFastCheckUp = MutableSingleLiveEvent<FastCheckupViewModel.NavArgs>()
     val actionNavigateToFastCheckUp: LiveData<FastCheckupViewModel.NavArgs> = _actionNavigateToFastCheckUp

     /**
      * Also targeted by the PNB branch of onManageCardClick when the offer type is V.
      */
     private val _actionNavigateToBDDiscountDetail = MutableSingleLiveEvent<BDDiscountDetailViewModel.NavArgs>()
     val actionNavigateToBDDiscountDetail: LiveData<BDDiscountDetailViewModel.NavArgs> = _actionNavigateToBDDiscountDetail

     /**
      * Also targeted by the PNB branch of onManageCardClick when the offer type is F.
      */
     private val _actionNavigateToBDFixedOfferDetail = MutableSingleLiveEvent<BDFixedOfferDetailViewModel.NavArgs>()
     val actionNavigateToBDFixedOfferDetail: LiveData<BDFixedOfferDetailViewModel.NavArgs> =
          _actionNavigateToBDFixedOfferDetail


     /**
      * Set from the explore card's button; the tomorrow flag comes from the card that was built.
      */
     private val _actionNavigateToExplorePun = MutableSingleLiveEvent<PNExplorePunViewModel.NavArgs>()
     val actionNavigateToExplorePun: LiveData<PNExplorePunViewModel.NavArgs> = _actionNavigateToExplorePun


     /**
      * Shared by the GG and PNG branches of onManageCardClick when the offer type is F.
      */
     private val _actionNavigateToGGFixedOfferDetail = MutableSingleLiveEvent<GGFixedOfferDetailViewModel.NavArgs>()
     val actionNavigateToGGFixedOfferDetail: LiveData<GGFixedOfferDetailViewModel.NavArgs> =
          _actionNavigateToGGFixedOfferDetail

          /**
           * Shared by the GG and PNG branches of onManageCardClick when the offer type is V.
           */
          private val _actionNavigateToGGDiscountDetail = MutableSingleLiveEvent<GGDiscountDetailViewModel.NavArgs>()
     val actionNavigateToGGDiscountDetail: LiveData<GGDiscountDetailViewModel.NavArgs> = _actionNavigateToGGDiscountDetail

     private val _actionNavigateToSupplyManage = MutableSingleLiveEvent<SupplyManageViewModel.NavArgs>()
     val actionNavigateToSupplyManage: LiveData<SupplyManageViewModel.NavArgs> = _actionNavigateToSupplyManage

     /**
      * Only emitted when the diary card currently reports isClickable == true.
      */
     private val _actionNavigateToConsumptionDiary = MutableSingleLiveEvent<ConsumptionDiaryViewModel.NavArgs>()
     val actionNavigateToConsumptionDiary: LiveData<ConsumptionDiaryViewModel.NavArgs> = _actionNavigateToConsumptionDiary

     /**
      * Built only after profile and contract have both loaded in fetchData.
      */
     private val _headerUiState = MutableStateFlow<SupplyHeaderUiState?>(null)
     val headerUiState: StateFlow<SupplyHeaderUiState?> = _headerUiState

     /**
      * First element is the diary status and second the h2g state, both copied from the arguments.
      * Unlike h2gStatus, this pair is not cleared by a 404 from the offer load.
      */
     private val _ddcH2GStatus =
          MutableStateFlow<Pair<VasProductData.ConsumptionDiary.Status?, ContractState?>?>(null)
     val ddcH2GStatus: StateFlow<Pair<VasProductData.ConsumptionDiary.Status?, ContractState?>?> = _ddcH2GStatus

     /**
      * Initialised from navArgs.h2g in getDataFromNav. It is reset to null when the
      * offer-configuration request fails with an Offer2GException whose code is "404".
      */
     private val _h2gStatus =
          MutableStateFlow<ContractState?>(null)
     val h2gStatus: StateFlow<ContractState?> = _h2gStatus

     /**
      * Mirror of navArgs.isFixVar; null until getDataFromNav runs.
      */
     private val _fixVarStatus =
          MutableStateFlow<Boolean?>(null)
     val fixVarStatus: StateFlow<Boolean?> = _fixVarStatus

     /**
      * Set together with contract, only after both requests in fetchData succeed.
      */
     private val _profile = MutableStateFlow<Profile?>(null)
     val profile: StateFlow<Profile?> = _profile

     private val _contract = MutableStateFlow<Supply.Detail?>(null)
     val contract: StateFlow<Supply.Detail?> = _contract

     /**
      * Null for supplies that are not Supply.WithMeters; otherwise built from the active meter.
      */
     private val _cardMeterReadingUiState = MutableLiveData<HeraDetailCardUiState?>()
     val cardMeterReadingUiState: LiveData<HeraDetailCardUiState?> = _cardMeterReadingUiState

     /**
      * Built from the fast-checkup result. A failed request passes null to the builder, which
      * decides whether a card is produced.
      */
     private val _cardFastCheckUpUiState = MutableLiveData<HeraDetailCardUiState?>()
     val cardFastCheckUpUiState: LiveData<HeraDetailCardUiState?> = _cardFastCheckUpUiState

     /**
      * First element is the matched IdBrimType, with CSN replacing BD for flat offers. Second is
      * the offer type when the config variant has one. Third is isBonus for PNB and PNG and null
      * otherwise. Null until onGetOfferConfigSuccess matches offerFamilyId to an enum entry.
      */
     private val _currentContractType =
          MutableStateFlow<Triple<IdBrimType, OfferType?, Boolean?>?>(null)

     val currentContractType: StateFlow<Triple<IdBrimType, OfferType?, Boolean?>?> =
          _currentContractType

     /**
      * Null before the offer configuration loads or when its family id matched no IdBrimType
      * entry.
      */
     fun getCurrentContractType(): IdBrimType? {
          return _currentContractType.value?.first
     }

     /**
      * Filled by fetchBpContracts; each emission from the interactor's flow replaces the list.
      */
     private val _bpContract = MutableStateFlow<List<BpContractDDCData>?>(null)
     val bpContract: StateFlow<List<BpContractDDCData>?> = _bpContract

     /**
      * Derived from the supply type of the loaded contract in fetchData.
      */
     private val _adviceSliderFilters = MutableLiveData<AdviceFilterUiState?>()
     val adviceSliderFilters: LiveData<AdviceFilterUiState?> = _adviceSliderFilters

     /**
      * Null hides the explore card. setPNCard writes it with data, a no-data fallback or null.
      */
     private val _cardPnExploreUiState = MutableLiveData<Hera2GCardPNUiState?>()
     val cardPnExploreUiState = _cardPnExploreUiState

     /**
      * First element is the bar list shown in the bill chart; second is the total computed from
      * the filtered source consumptions, not from the bars.
      */
     private val _billConsumptionsData =
          MutableStateFlow<Pair<List<SupplyConsumptions2G.Consumption2G.Consumption2GBD>, Double>?>(
               null
          )

     val billConsumptionsData:
               StateFlow<Pair<List<SupplyConsumptions2G.Consumption2G.Consumption2GBD>, Double>?> =
          _billConsumptionsData

     /**
      * Stays null when the diary status is DISABLED, because getConsumptionDiaryData then skips
      * the load.
      */
     private val _cardConsumptionDiaryUiState =
          MutableStateFlow<SupplyDetailActiveUiState.ConsumptionDiaryCard?>(null)
     val cardConsumptionDiaryUiState: StateFlow<SupplyDetailActiveUiState.ConsumptionDiaryCard?> =
          _cardConsumptionDiaryUiState

     /**
      * Italian-locale pattern: day without a leading zero, full month name, four-digit year.
      * Passed to buildManageCard together with the weekday variant.
      */
     private val dateTimeFormatter: DateTimeFormatter =
          DateTimeFormatter.ofPattern("d MMMM yyyy", Locale("it", "IT"))
     /**
      * Same as dateTimeFormatter, with the full Italian weekday name and a comma in front.
      */
     private val dateTimeFormatterWithWeekday: DateTimeFormatter =
          DateTimeFormatter.ofPattern("EEEE, d MMMM yyyy", Locale("it", "IT"))

     /**
      * The arguments are read from the SavedStateHandle key "data", or else built from the deep
      * link parameters.
      */
     val navArgs: NavArgs by TypedArgsViewModelDelegate(this, savedStateHandle, "data", DeepLinkNavArgsBuilder(savedStateHandle))
     /**
      * Only written when buildManageCard returns a non-null state, so a null result keeps whatever
      * card was shown before.
      */
     private val _cardManageUiState = MutableStateFlow<Hera2gCardChangeDetailUiState?>(null)
     val cardManageUiState = _cardManageUiState.asStateFlow()

     /**
      * Holds the offer name copied from the configuration in setManageCard. Stays null until an
      * offer configuration loads.
      */
     private val _offernameExt = MutableStateFlow<String?>(null)
     fun setOfferName(name: String) {
          _offernameExt.value = name
     }

     fun getOfferName(): String? {
          return _offernameExt.value
     }

     /**
      * Within this class it is only set to true, by the BD flat path of onGetOfferConfigSuccess. A
      * non-flat offer leaves it null unless setIsFlat is called from outside.
      */
     private val _isOfferFlat = MutableStateFlow<Boolean?>(null)
     fun setIsFlat(isFlat: Boolean) {
          _isOfferFlat.value = isFlat
     }

     fun getIsFlat(): Boolean? {
          return _isOfferFlat.value
     }

     /**
      * Each callee starts its own coroutine without waiting, so the offer, diary, profile/contract
      * and checkup loads run concurrently and may finish in any order. Calling it again restarts
      * all of them and overwrites the published state.
      */
     fun refreshData() {
          getDataFromNav()
          fetchData()
          fetchFastCheckupData()
     }

     /**
      * Not started by refreshData; the caller chooses when to load bills and whether the fixVar
      * variant applies. setIsLoading(false) runs before the result is inspected, so the flag is
      * cleared on success and failure alike, and failures go to onFetchDataFailure.
      */
     fun fetchBillConsumptionsData(fixVar: Boolean) = viewModelScope.launch {
          supplyInteractor.getSupplyContractConsumptions(navArgs.contractNumber)
               .also { setIsLoading(false) }
               .onSuccess { buildChartData(it, fixVar) }
               .onFailure(::onFetchDataFailure)
     }

     /**
      * Dispatches on the supply kind. Electricity and Gas split on fixVar: false takes the last
      * periods, true takes the fixVarSelection window with threshold-based bars. Heating and Water
      * always produce mono bars. Each path ends by writing _billConsumptionsData once.
      */
     private fun buildChartData(supplyConsumptions: SupplyConsumptions, fixVar: Boolean) {
          when (supplyConsumptions) {
               is SupplyConsumptions.Electricity -> {
                    // Without fixVar, the first periodsNumber TrialBand entries are used in
                    // reversed order, and each read type decides how the discounted part of the
                    // bar is filled.
                    if (fixVar == false) {
                         // The explicit TrialBand type drops any other consumption kind in the
                         // list before the count limit is applied.
                         val currentConsumptionList =
                              getCurrentConsumptionList<SupplyConsumptions.Consumption.TrialBand>(
                                   supplyConsumptions
                              )

                         // Only REAL and ESTIMATED read types are matched; an entry with any other
                         // read type adds no bar, so the bar list can be shorter than the source
                         // list.
                         val consumption2GBDList =
                              buildList<SupplyConsumptions2G.Consumption2G.Consumption2GBD> {
                                   currentConsumptionList.forEach { consumption ->
                                        when (consumption.readType) {
                                             // A real read puts f2f3Average, converted to Double,
                                             // in the discounted part of the bar, beside
                                             // averageUsage.
                                             SupplyConsumptionReadType.REAL -> add(
                                                  SupplyConsumptions2G.Consumption2G.Consumption2GBD.DualBand(
                                                       readType = consumption.readType,
                                                       usage = consumption.averageUsage,
                                                       discountedUsage = consumption.f2f3Average.toDouble(),
                                                       notAvailable = false,
                                                  ),
                                             )

                                             // An estimated read gets a zero discounted part, so
                                             // only averageUsage is drawn.
                                             SupplyConsumptionReadType.ESTIMATED -> add(
                                                  SupplyConsumptions2G.Consumption2G.Consumption2GBD.DualBand(
                                                       readType = consumption.readType,
                                                       usage = consumption.averageUsage,
                                                       discountedUsage = 0.0,
                                                       notAvailable = false,
                                                  ),
                                             )
                                        }
                                   }
                              }

                         // The total is computed over the TrialBand list, independent of which
                         // read types produced bars.
                         _billConsumptionsData.value = Pair(
                              consumption2GBDList,
                              currentConsumptionList.getTotalConsumption()
                         )
                    } else {
                         // The fixVar path keeps only bands whose full usage period lies inside
                         // the four-month window ending with the upper limit's month.
                         val fixVarSelection = fixVarSelection()

                         val currentConsumptionList =
                              getCurrentConsumptionList<SupplyConsumptions.Consumption.TrialBand>(
                                   supplyConsumptions,
                                   fixVarSelection
                              )

                         // Collapses the F1/F2/F3 reads into a single F0 read
                         var currentConsumptionListAggregazioni = currentConsumptionList.map { band ->
                              if (!band.f0Read.type.isNullOrBlank()) {
                                   // A band that already has a non-blank f0 type keeps its f0
                                   // value, type and threshold; only the percentage is zeroed. f1,
                                   // f2 and f3 stay as they were.
                                   band.copy(
                                        f0Read = SupplyConsumptions.Consumption.Read(
                                             type = band.f0Read.type,
                                             value = band.f0Read.value,
                                             percentage = 0f,
                                             threshold = band.f0Read.threshold,
                                        )
                                   )
                              } else {
                                   // The 99999.0 check uses exact equality on any one of the three
                                   // thresholds. Example: values 10, 5 and 3 with f2 threshold
                                   // 99999.0 give f0 = 18 with threshold 99999.0, and the bar step
                                   // later draws all 18 as discounted.
                                   if (band.f1Read.threshold?.equals(99999.0) == true || band.f2Read.threshold?.equals(
                                             99999.0
                                        ) == true || band.f3Read.threshold?.equals(99999.0) == true
                                   ) {
                                        // The collapsed f0 takes f1's type. f1 and f2 are blanked,
                                        // but f3 is left untouched because only f0 is read from
                                        // here on.
                                        band.copy(
                                             f0Read = SupplyConsumptions.Consumption.Read(
                                                  type = band.f1Read.type,
                                                  value = band.f1Read.value + band.f2Read.value + band.f3Read.value,
                                                  percentage = 0f,
                                                  threshold = 99999.0,
                                             ),
                                             f1Read = SupplyConsumptions.Consumption.Read(
                                                  type = "",
                                                  value = 0.0,
                                                  percentage = 0f,
                                                  threshold = null,
                                             ),
                                             f2Read = SupplyConsumptions.Consumption.Read(
                                                  type = "",
                                                  value = 0.0,
                                                  percentage = 0f,
                                                  threshold = null,
                                             )
                                        )
                                   } else {
                                        // With no thresholds at all, the summed f0 has a null
                                        // threshold, which the bar step treats as fully
                                        // discounted.
                                        if (band.f1Read.threshold == null && band.f2Read.threshold == null && band.f3Read.threshold == null) {
                                             band.copy(
                                                  f0Read = SupplyConsumptions.Consumption.Read(
                                                       type = band.f1Read.type,
                                                       value = band.f1Read.value + band.f2Read.value + band.f3Read.value,
                                                       percentage = 0f,
                                                       threshold = null
                                                  ),
                                                  f1Read = SupplyConsumptions.Consumption.Read(
                                                       type = "",
                                                       value = 0.0,
                                                       percentage = 0f,
                                                       threshold = null,
                                                  ),
                                                  f2Read = SupplyConsumptions.Consumption.Read(
                                                       type = "",
                                                       value = 0.0,
                                                       percentage = 0f,
                                                       threshold = null,
                                                  )
                                             )
                                        } else {
                                             // Missing thresholds count as 0 in the sum. Example:
                                             // thresholds 50, null and 30 give an f0 threshold of
                                             // 80 over the summed value.
                                             band.copy(
                                                  f0Read = SupplyConsumptions.Consumption.Read(
                                                       type = band.f1Read.type,
                                                       value = band.f1Read.value + band.f2Read.value + band.f3Read.value,
                                                       percentage = 0f,
                                                       threshold = (band.f1Read.threshold
                                                            ?: 0.0) + (band.f2Read.threshold
                                                            ?: 0.0) + (band.f3Read.threshold ?: 0.0)
                                                  ),
                                                  f1Read = SupplyConsumptions.Consumption.Read(
                                                       type = "",
                                                       value = 0.0,
                                                       percentage = 0f,
                                                       threshold = null,
                                                  ),
                                                  f2Read = SupplyConsumptions.Consumption.Read(
                                                       type = "",
                                                       value = 0.0,
                                                       percentage = 0f,
                                                       threshold = null,
                                                  )
                                             )
                                        }
                                   }
                              }
                         }

                         // The per-band rules apply only when at least one band has a threshold
                         // other than null, 0.0 or 99999.0. Otherwise the else branch draws every
                         // band as fully discounted, so a list whose thresholds are all 0.0 ends
                         // up with bars that are all discounted, not all usage.
                         val consumption2GBDList =
                              buildList<SupplyConsumptions2G.Consumption2G.Consumption2GBD> {
                                   if (currentConsumptionListAggregazioni.any { it.f0Read.threshold != null && it.f0Read.threshold != 0.0 && it.f0Read.threshold != 99999.0 }) {
                                        currentConsumptionListAggregazioni.forEach { consumption ->
                                             if (consumption.f0Read.threshold != null) {
                                                  // Inside the per-band branch, a zero threshold puts
                                                  // the whole value in usage and nothing in the
                                                  // discounted part.
                                                  if (consumption.f0Read.threshold?.equals(
                                                            0.0
                                                       ) == true
                                                  ) {
                                                       add(
                                                            SupplyConsumptions2G.Consumption2G.Consumption2GBD.DualBand(
                                                                 readType = consumption.readType,
                                                                 usage = consumption.f0Read.value,
                                                                 discountedUsage = 0.0,
                                                                 notAvailable = false,
                                                            ),
                                                       )
                                                  } else {
                                                       // Exact 99999.0 moves the whole value to the
                                                       // discounted part.
                                                       if (consumption.f0Read.threshold?.equals(
                                                                 99999.0
                                                            ) == true
                                                       ) {
                                                            add(
                                                                 SupplyConsumptions2G.Consumption2G.Consumption2GBD.DualBand(
                                                                      readType = consumption.readType,
                                                                      usage = 0.0,
                                                                      discountedUsage = consumption.f0Read.value,
                                                                      notAvailable = false,
                                                                 ),
                                                            )
                                                       } else {
                                                            // Up to the threshold the whole value is discounted.
                                                            // Example: value 40 with threshold 80 gives usage 0
                                                            // and discounted 40; the earlier null check makes
                                                            // the !! hold.
                                                            if (consumption.f0Read.value <= consumption.f0Read.threshold!!) {
                                                                 add(
                                                                      SupplyConsumptions2G.Consumption2G.Consumption2GBD.DualBand(
                                                                           readType = consumption.readType,
                                                                           usage = 0.0,
                                                                           discountedUsage = consumption.f0Read.value,
                                                                           notAvailable = false,
                                                                      ),
                                                                 )
                                                            } else {
                                                                 // Above the threshold, usage keeps the full value
                                                                 // and the discounted part equals the threshold.
                                                                 // Example: value 120 with threshold 80 gives usage
                                                                 // 120 and discounted 80; usage is not reduced by the
                                                                 // threshold.
                                                                 add(
                                                                      SupplyConsumptions2G.Consumption2G.Consumption2GBD.DualBand(
                                                                           readType = consumption.readType,
                                                                           usage = consumption.f0Read.value,
                                                                           discountedUsage = consumption.f0Read.threshold!!,
                                                                           notAvailable = false,
                                                                      ),
                                                                 )
                                                            }
                                                       }
                                                  }
                                             } else {
                                                  // A band with no threshold is drawn fully discounted
                                                  // even when other bands use the split rules.
                                                  add(
                                                       SupplyConsumptions2G.Consumption2G.Consumption2GBD.DualBand(
                                                            readType = consumption.readType,
                                                            usage = 0.0,
                                                            discountedUsage = consumption.f0Read.value,
                                                            notAvailable = false,
                                                       ),
                                                  )
                                             }
                                        }
                                   } else {
                                        // Reached when no band has a split-worthy threshold; each
                                        // bar carries the f0 value as discounted only.
                                        currentConsumptionListAggregazioni.forEach { consumption ->
                                             add(
                                                  SupplyConsumptions2G.Consumption2G.Consumption2GBD.DualBand(
                                                       readType = consumption.readType,
                                                       usage = 0.0,
                                                       discountedUsage = consumption.f0Read.value,
                                                       notAvailable = false,
                                                  ),
                                             )
                                        }
                                   }
                              }
                         // Total comes from the window-filtered list before the f0 collapse. The
                         // collapse only copies bands, so the list that feeds the total is
                         // unchanged by it.
                         _billConsumptionsData.value = Pair(
                              consumption2GBDList,
                              currentConsumptionList.getTotalConsumption()
                         )
                    }
               }

               is SupplyConsumptions.Gas -> {
                    // Gas without fixVar is drawn like Heating and Water: mono bars from
                    // averageUsage.
                    if (fixVar == false) {
                         buildMonoBillChartData(supplyConsumptions)
                    } else {
                         // Gas fixVar uses the same window and the same threshold rules as
                         // electricity, applied to the single read instead of a collapsed f0.
                         val fixVarSelection = fixVarSelection()

                         val currentConsumptionList =
                              getCurrentConsumptionList<SupplyConsumptions.Consumption.MonoBand>(
                                   supplyConsumptions,
                                   fixVarSelection
                              )

                         // Same rule as the electricity branch: split logic only when some read
                         // threshold is neither null, 0.0 nor 99999.0; otherwise every bar is
                         // fully discounted.
                         val consumption2GBDList =
                              buildList<SupplyConsumptions2G.Consumption2G.Consumption2GBD> {
                                   if (currentConsumptionList.any { it.read.threshold != null && it.read.threshold != 0.0 && it.read.threshold != 99999.0 }) {
                                        currentConsumptionList.forEach { consumption ->
                                             if (consumption.read.threshold != null) {
                                                  // A zero threshold sends the whole read value to
                                                  // usage.
                                                  if (consumption.read.threshold?.equals(0.0) == true) {
                                                       add(
                                                            SupplyConsumptions2G.Consumption2G.Consumption2GBD.DualBand(
                                                                 readType = consumption.readType,
                                                                 usage = consumption.read.value,
                                                                 discountedUsage = 0.0,
                                                                 notAvailable = false,
                                                            ),
                                                       )
                                                  } else {
                                                       // Exact 99999.0 sends the whole read value to the
                                                       // discounted part.
                                                       if (consumption.read.threshold?.equals(99999.0) == true) {
                                                            add(
                                                                 SupplyConsumptions2G.Consumption2G.Consumption2GBD.DualBand(
                                                                      readType = consumption.readType,
                                                                      usage = 0.0,
                                                                      discountedUsage = consumption.read.value,
                                                                      notAvailable = false,
                                                                 ),
                                                            )
                                                       } else {
                                                            // A value at or below the threshold is fully
                                                            // discounted; the null check above makes the !!
                                                            // hold.
                                                            if (consumption.read.value <= consumption.read.threshold!!) {
                                                                 add(
                                                                      SupplyConsumptions2G.Consumption2G.Consumption2GBD.DualBand(
                                                                           readType = consumption.readType,
                                                                           usage = 0.0,
                                                                           discountedUsage = consumption.read.value,
                                                                           notAvailable = false,
                                                                      ),
                                                                 )
                                                            } else {
                                                                 // A value above the threshold keeps the full value
                                                                 // as usage and puts the threshold in the discounted
                                                                 // part, for example 120 and 80.
                                                                 add(
                                                                      SupplyConsumptions2G.Consumption2G.Consumption2GBD.DualBand(
                                                                           readType = consumption.readType,
                                                                           usage = consumption.read.value,
                                                                           discountedUsage = consumption.read.threshold!!,
                                                                           notAvailable = false,
                                                                      ),
                                                                 )
                                                            }
                                                       }
                                                  }
                                             } else {
                                                  // A missing threshold is drawn fully discounted.
                                                  add(
                                                       SupplyConsumptions2G.Consumption2G.Consumption2GBD.DualBand(
                                                            readType = consumption.readType,
                                                            usage = 0.0,
                                                            discountedUsage = consumption.read.value,
                                                            notAvailable = false,
                                                       ),
                                                  )
                                             }
                                        }
                                   } else {
                                        currentConsumptionList.forEach { consumption ->
                                             add(
                                                  SupplyConsumptions2G.Consumption2G.Consumption2GBD.DualBand(
                                                       readType = consumption.readType,
                                                       usage = 0.0,
                                                       discountedUsage = consumption.read.value,
                                                       notAvailable = false,
                                                  ),
                                             )
                                        }
                                   }
                              }

                         // The total is taken from the filtered MonoBand list.
                         _billConsumptionsData.value = Pair(
                              consumption2GBDList,
                              currentConsumptionList.getTotalConsumption()
                         )
                    }
               }

               is SupplyConsumptions.Heating -> {
                    // Heating never takes the fixVar path, whatever flag is passed.
                    buildMonoBillChartData(supplyConsumptions)
               }

               is SupplyConsumptions.Water -> {
                    // Water never takes the fixVar path, whatever flag is passed.
                    buildMonoBillChartData(supplyConsumptions)
               }
          }
     }

     /**
      * Builds one MonoBand bar per entry from averageUsage with discounted set to false. A null
      * input or a list without MonoBand entries publishes an empty list with the total of an empty
      * list.
      */
     private fun buildMonoBillChartData(supplyConsumptions: SupplyConsumptions?) {
          val currentConsumptionList =
               getCurrentConsumptionList<SupplyConsumptions.Consumption.MonoBand>(
                    supplyConsumptions
               )

          val consumption2GBDList =
               buildList<SupplyConsumptions2G.Consumption2G.Consumption2GBD> {
                    currentConsumptionList.forEach { consumption ->
                         add(
                              SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand(
                                   readType = consumption.readType,
                                   usage = consumption.averageUsage,
                                   discounted = false,
                                   notAvailable = false,
                              ),
                         )
                    }
               }

          _billConsumptionsData.value = Pair(
               consumption2GBDList,
               currentConsumptionList.getTotalConsumption()
          )
     }

     /**
      * The window starts on the first day of the month three months before the upper limit's month
      * and ends on the last day of the upper limit's month. For an upper limit in month M it runs
      * from the first of M-3 to the end of M, four whole calendar months.
      */
     private fun fixVarSelection(): DateSelection {
          return DateSelection(
               navArgs.usageFixVarUpperLimit?.toFirstDayOfMonth()?.minusMonths(3)
                    ?: LocalDate.now().minusMonths(1).toFirstDayOfMonth().minusMonths(3),
               navArgs.usageFixVarUpperLimit?.toLastDayOfMonth() ?: LocalDate.now().minusMonths(1)
                    .toLastDayOfMonth()
          )
     }

     /**
      * Keeps the first periodsNumber entries of type T in the order the list gives them, then
      * returns a reversed view, so the entry that came first ends up last. A null input gives an
      * empty list.
      */
     private inline fun <reified T : SupplyConsumptions.Consumption> getCurrentConsumptionList(
          consumptions: SupplyConsumptions?,
     ): List<T> = consumptions?.consumptionList
          ?.filterIsInstance<T>()
          ?.take(ConsumptionPeriod.LAST_4_PERIODS.periodsNumber)
          ?.asReversed()
          ?: emptyList()

     /**
      * No count limit here: an entry is kept when its from date is on or after the window start
      * and its to date is on or before the window end, both inclusive. An entry that straddles
      * either boundary is dropped. A null end date falls back to today, and the result is reversed
      * like the other overload.
      */
     private inline fun <reified T : SupplyConsumptions.Consumption> getCurrentConsumptionList(
          consumptions: SupplyConsumptions?,
          dateFilter: DateSelection,
     ): List<T> = consumptions?.consumptionList
          ?.filterIsInstance<T>()
          ?.filter { consumption ->
               val fromDate =
                    consumption.usageFromDate.toLocalDate()
               val toDate =
                    consumption.usageToDate.toLocalDate()

               val startFilterDate = dateFilter.startDate
               val endFilterDate = dateFilter.endDate ?: LocalDate.now()

               (fromDate.isAfter(startFilterDate) || fromDate.isEqual(startFilterDate)) && (toDate.isBefore(
                    endFilterDate
               ) || toDate.isEqual(endFilterDate))
          }
          ?.asReversed()
          ?: emptyList()

     /**
      * A null or NOTACTIVE h2g ends the block early as a success with no request. Any exception
      * from the request or from onGetOfferConfigSuccess reaches onFailure. A 404 Offer2GException
      * clears h2gStatus silently; every other failure is shown as an error.
      */
     private fun getH2GOffer(
          contract: String,
     ) = viewModelScope.launch {
          runCatching {
               if (navArgs.h2g == null || navArgs.h2g == ContractState.NOTACTIVE) {
                    return@runCatching
               } else {
                    getOfferConfigDetailOrThrow(contract).let(::onGetOfferConfigSuccess)
               }
          }
               .onFailure {
                    if (it is Offer2GException && it.code == "404") _h2gStatus.value = null
                    else onGetOfferConfigFailure(it)
               }
     }

     /**
      * h2gStatus is written before the offer coroutine starts, so a 404 reset from that coroutine
      * lands after the initial value and is not overwritten by it.
      */
     private fun getDataFromNav() {
          _h2gStatus.value = navArgs.h2g
          getH2GOffer(navArgs.contractNumber)
          _ddcH2GStatus.value = Pair(navArgs.ddc, navArgs.h2g)
          getConsumptionDiaryData()
          _fixVarStatus.value = navArgs.isFixVar
     }

     /**
      * Failures other than the 404 case are surfaced through the shared error channel.
      */
     private fun onGetOfferConfigFailure(throwable: Throwable) {
          emitErrorMessage(throwable)
     }

     /**
      * The daily chart request uses the contract from the configuration, not navArgs.
      * offerFamilyId must equal an IdBrimType name exactly; no match leaves currentContractType as
      * it was, but the manage card is still built. Example: "BD" with a flat configuration gives
      * Triple(CSN, offerType, null) and sets isFlat. The casts assume the config variant matches
      * its family id; a mismatch throws into getH2GOffer's onFailure.
      */
     private fun onGetOfferConfigSuccess(offerConfigDetail: OfferConfig) {
          fetchDailyData2G(offerConfigDetail.contract)
          IdBrimType.entries.find { it.name == offerConfigDetail.offerFamilyId }
               ?.let {
                    _currentContractType.value = run {
                         if (IdBrimType.valueOf(it.name) == IdBrimType.BD) {
                              val isFlat = isOfferFlat(offerConfigDetail as OfferConfig.OfferConfigBD)
                              if (isFlat) {
                                   setIsFlat(true)
                              }
                              val type =
                                   if (isFlat) IdBrimType.CSN else IdBrimType.valueOf(it.name)
                              return@run Triple(
                                   type,
                                   getOfferTypeIfExists(offerConfigDetail),
                                   null
                              )
                         } else if (IdBrimType.valueOf(it.name) == IdBrimType.PNB) {
                              // PNB and PNG are the only families that carry isBonus into the
                              // third element.
                              val pnb = offerConfigDetail as OfferConfig.OfferConfigPNB
                              return@run Triple(IdBrimType.PNB, getOfferTypeIfExists(offerConfigDetail), pnb.isBonus)
                         } else if (IdBrimType.valueOf(it.name) == IdBrimType.PNG) {
                              val png = offerConfigDetail as OfferConfig.OfferConfigPNG
                              return@run Triple(IdBrimType.PNG, getOfferTypeIfExists(offerConfigDetail), png.isBonus)
                         } else {
                              return@run Triple(
                                   IdBrimType.valueOf(it.name),
                                   getOfferTypeIfExists(offerConfigDetail),
                                   null
                              )
                         }
                    }
                    // Repeats the flat check after the triple is published; it only writes true,
                    // so running it twice leaves the same state.
                    if (IdBrimType.valueOf(it.name) == IdBrimType.BD) {
                         val isFlat = isOfferFlat(offerConfigDetail as OfferConfig.OfferConfigBD)
                         if (isFlat) {
                              setIsFlat(true)
                         }
                    }
               }
          offerConfigDetail.setManageCard()
     }

     /**
      * Variants not listed here yield null, which onManageCardClick treats as neither V nor F.
      */
     private fun getOfferTypeIfExists(config: OfferConfig): OfferType? = when (config) {
          is OfferConfig.OfferConfigBD -> config.offerType
          is OfferConfig.OfferConfigGG -> config.offerType
          is OfferConfig.OfferConfigPNB -> config.offerType
          is OfferConfig.OfferConfigPNG -> config.offerType
          else -> null
     }

     /**
      * Runs after currentContractType has been set, which the setPNCard call relies on. Matching
      * uses the raw family id string, so a flat BD offer still counts as "BD" here even though its
      * contract type was stored as CSN.
      */
     private fun OfferConfig.setManageCard() {

          setOfferName(this.offerName)

          when (this.offerFamilyId) {
               "BD", "GG", "CSN", "PFV" -> {
                    // For these families setPNCard(null, null) falls through to the contract-type
                    // check. BD, GG, CSN and flat BD resolve to types outside the PN group, so the
                    // explore card is cleared.
                    setPNCard(null, null)
               }

               else -> {}
          }

          // The card gets onManageCardClick as its click callback, which receives the contract
          // type and offer type it was built with.
          buildManageCard(
               this,
               resources,
               dateTimeFormatter,
               dateTimeFormatterWithWeekday,
               ::onManageCardClick
          )?.let { _cardManageUiState.value = it }
     }

     /**
      * Not called from this class. Example: if today's endHourLowerPunIndex is 14 and the current
      * hour is 15, the request is repeated for tomorrow and the card says tomorrow. A non-PunIndex
      * detail or any failure, including of the second request, goes through setPNCard(null, null).
      */
     fun getDailyPUNData() = viewModelScope.launch {
          runCatching {
               getDailyPUNConsumptionOrThrow(LocalDate.now())
                    .let {
                         if (it is Consumption2GDetails.ConsumptionDailyDetails2G.PunIndex) {
                              if (it.endHourLowerPunIndex >= LocalTime.now().hour) {
                                   onGetDataPUNSuccess(it, false)
                              } else {
                                   getDailyPUNConsumptionOrThrow(LocalDate.now().plusDays(1))
                                        .let { consumption ->
                                             onGetDataPUNSuccess(consumption, true)
                                        }
                              }
                         } else {
                              setPNCard(null, null)
                         }
                    }
          }.onFailure {
               setPNCard(null, null)
          }
     }

     /**
      * A non-PunIndex detail still passes the tomorrow flag, but setPNCard only uses it together
      * with data, so this ends in the fallback branch.
      */
     private fun onGetDataPUNSuccess(consumptions: Consumption2GDetails, tomorrow: Boolean) {
          if (consumptions is Consumption2GDetails.ConsumptionDailyDetails2G.PunIndex) {
               setPNCard(consumptions, tomorrow)
          } else {
               setPNCard(null, tomorrow)
          }
     }

     /**
      * With data and a flag, the title shows the interval hours and the subtitle shows the
      * lower-price hours, worded for today or tomorrow. Either argument being null leads to the
      * no-data card for the PN, PNG, PNB and INX contract types, or to a hidden card otherwise.
      */
     private fun setPNCard(
          consumptions: Consumption2GDetails.ConsumptionDailyDetails2G.PunIndex?,
          tomorrow: Boolean?,
     ) {
          if (consumptions != null && tomorrow != null) {
               // The tomorrow flag is captured by the button lambda, so the explore screen opens
               // on the same day the card describes.
               _cardPnExploreUiState.value = run {
                    val band = if (tomorrow) {
                         resources.getString(
                              R.string.hera_2g_pn_card_title_explore_tomorrow,
                              consumptions.startHourLowerPunIndex,
                              consumptions.endHourLowerPunIndex
                         )
                    } else {
                         resources.getString(
                              R.string.hera_2g_pn_card_title_explore_today,
                              consumptions.startHourLowerPunIndex,
                              consumptions.endHourLowerPunIndex
                         )
                    }

                    Hera2GCardPNUiState(
                         iconRes = UikitR.drawable.ic_line_graph_down,
                         titleText = resources.getString(
                              R.string.hera_2g_pn_card_title_explore,
                              consumptions.startHourIntervalPunIndex,
                              consumptions.endHourIntervalPunIndex
                         ),
                         subtitleText = band,
                         onButtonClick = {
                              emitNavigationToExplorePun(tomorrow)
                         }
                    )
               }
          } else {
               // getCurrentContractType is null until the offer config has loaded, so a call
               // before then hides the card.
               if (getCurrentContractType() == IdBrimType.PN
                    || getCurrentContractType() == IdBrimType.PNG
                    || getCurrentContractType() == IdBrimType.PNB
                    || getCurrentContractType() == IdBrimType.INX
               ) {
                    // The fallback card opens the explore screen for today.
                    _cardPnExploreUiState.value = run {
                         Hera2GCardPNUiState(
                              iconRes = UikitR.drawable.ic_line_graph_down,
                              titleText = resources.getString(R.string.hera_2g_pn_card_title_explore_no_data),
                              subtitleText = resources.getString(R.string.hera_2g_pn_card_band_explore_no_data),
                              onButtonClick = {
                                   emitNavigationToExplorePun(false)
                              }
                         )
                    }
               } else {
                    // Null hides the card for every other contract type, and also while the
                    // contract type is still unknown.
                    _cardPnExploreUiState.value = null
               }
          }
     }

     /**
      * The event is tracked before navigation is emitted, for both the data card and the no-data
      * card.
      */
     private fun emitNavigationToExplorePun(tomorrow: Boolean) {
          trackEvent(PunEvent.PunFromSupplyDetail)
          _actionNavigateToExplorePun.value =
               PNExplorePunViewModel.NavArgs(
                    contractNumber = navArgs.contractNumber,
                    isTomorrow = tomorrow
               )
     }

     /**
      * Requests the daily detail for the given date on navArgs.contractNumber. A failed result is
      * rethrown, so callers handle it in their runCatching.
      */
     private suspend fun getDailyPUNConsumptionOrThrow(startDate: LocalDate): Consumption2GDetails.ConsumptionDailyDetails2G =
          DailyDetailPayload(
               contract = navArgs.contractNumber,
               date = startDate
          )
               .let { consumptionInteractor.getDailyDetail(it) }
               .getOrThrow()

     /**
      * BD and PNB lead to the BD detail screens, GG and PNG to the GG ones; V picks the discount
      * detail and F the fixed-offer detail. An offer type other than V or F tracks the event but
      * does not navigate. Any other contract type, CSN included, does nothing and tracks nothing.
      */
     private fun onManageCardClick(idbrim: IdBrimType, offerType: OfferType?) {
          when (idbrim) {
               IdBrimType.BD -> {
                    trackEvent(FasciaScontataEvents.GestisciOffertaDaDettaglioTap)
                    if (offerType == OfferType.V)
                         _actionNavigateToBDDiscountDetail.value = BDDiscountDetailViewModel.NavArgs(
                              navArgs.contractNumber
                         )
                    else if (offerType == OfferType.F)
                         _actionNavigateToBDFixedOfferDetail.value =
                              BDFixedOfferDetailViewModel.NavArgs(
                                   navArgs.contractNumber
                              )
               }

               IdBrimType.GG -> {
                    trackEvent(FasciaScontataEvents.GestisciOffertaDaDettaglioTap)
                    if (offerType == OfferType.V)
                         _actionNavigateToGGDiscountDetail.value = GGDiscountDetailViewModel.NavArgs(
                              navArgs.contractNumber
                         )
                    else if (offerType == OfferType.F)
                         _actionNavigateToGGFixedOfferDetail.value =
                              GGFixedOfferDetailViewModel.NavArgs(
                                   navArgs.contractNumber
                              )
               }

               IdBrimType.PNB -> {
                    trackEvent(FasciaScontataEvents.GestisciOffertaDaDettaglioTap)
                    if (offerType == OfferType.V)
                         _actionNavigateToBDDiscountDetail.value = BDDiscountDetailViewModel.NavArgs(
                              navArgs.contractNumber
                         )
                    else if (offerType == OfferType.F)
                         _actionNavigateToBDFixedOfferDetail.value =
                              BDFixedOfferDetailViewModel.NavArgs(
                                   navArgs.contractNumber
                              )
               }

               IdBrimType.PNG -> {
                    trackEvent(FasciaScontataEvents.GestisciOffertaDaDettaglioTap)
                    if (offerType == OfferType.V)
                         _actionNavigateToGGDiscountDetail.value = GGDiscountDetailViewModel.NavArgs(
                              navArgs.contractNumber
                         )
                    else if (offerType == OfferType.F)
                         _actionNavigateToGGFixedOfferDetail.value =
                              GGFixedOfferDetailViewModel.NavArgs(
                                   navArgs.contractNumber
                              )
               }

               else -> {}
          }
     }


     /**
      * getOrThrow turns a failed interactor result into an exception, so getH2GOffer's onFailure
      * sees Offer2GException and its code.
      */
     private suspend fun getOfferConfigDetailOrThrow(contract: String) =
          OfferConfigDetailPayload(contract)
               .let { offerInteractor.getOfferConfigDetail(it) }
               .getOrThrow()

     /**
      * Failures are caught and dropped with no error message, so the mini chart and total keep
      * their previous values.
      */
     private fun fetchDailyData2G(
          contract: String,
     ) = viewModelScope.launch {
          runCatching {
               getDailyDetailOrThrow(contract).let(::onGetDaily2GSuccess)
          }
     }



     /**
      * setIsLoading(true) runs inside the block. Profile is fetched before the contract, so a
      * profile failure means the contract is never requested. Nothing is published unless both
      * succeed, and the loading flag is cleared in either outcome before any failure is reported.
      */
     private fun fetchData() = viewModelScope.launch {
          runCatching {
               setIsLoading(true)
               val profile = getCurrentProfileOrThrow()
               val supply = getContractDetailOrThrow()

               _profile.value = profile
               _contract.value = supply
               // The slider filters, header and meter card are all derived from the same contract
               // instance just stored.
               emitSliderFilterType(supply)

               emitHeader(profile = profile, supply = supply)
               emitCardMeterReadingUiState(supplyDetail = supply)
          }
               .also { setIsLoading(false) }
               .onFailure(::onFetchDataFailure)
     }

     /**
      * The header combines the contract with the profile. It is only called from fetchData after
      * both have loaded.
      */
     private fun emitHeader(profile: Profile, supply: Supply) {
          _headerUiState.value = SupplyHeaderUiState.buildFrom(resources, supply, profile)
     }

     /**
      * Does not touch the loading flag, and a failed request is not reported: the result is
      * reduced to a nullable product.
      */
     private fun fetchFastCheckupData() = viewModelScope.launch {
          fastCheckupInteractor.getFastCheckupData(navArgs.contractNumber)
               .let { result ->
                    emitCardFastCheckUpUiState(result.getOrNull())
               }
     }

     /**
      * Only supplies that are Supply.WithMeters get a card, built from their active meter; any
      * other detail clears it.
      */
     private fun emitCardMeterReadingUiState(supplyDetail: Supply.Detail) {
          when (supplyDetail) {
               is Supply.WithMeters -> {
                    SupplyDetailActiveUiState
                         .buildCardMeterReadingUiState(resources, supplyDetail.activeMeter)
                         .let(_cardMeterReadingUiState::setValue)
               }

               else -> _cardMeterReadingUiState.value = null
          }
     }

     /**
      * The null-returning builder lets a missing product clear the card.
      */
     private fun emitCardFastCheckUpUiState(fastCheckupProduct: VasProductData.FastCheckup?) {
          SupplyDetailActiveUiState
               .buildCardFastCheckUpUiStateOrNull(resources, fastCheckupProduct)
               .let(_cardFastCheckUpUiState::setValue)
     }
     /**
      * getMiniChart's pair holds the daily total first and the chart state second; both are
      * written only when the pair exists.
      */
     private fun onGetDaily2GSuccess(consumptions: Consumption2GDetails) {
          val pair = getMiniChart(consumptions, resources)
          if (pair != null) {
               _totalDailyConsumption.value = pair.first
               _consumptionData2G.value = pair.second
          } else {
               _consumptionData2G.value = null
          }
     }

     /**
      * A failed diary request becomes null rather than an error, and the card builder receives
      * that null.
      */
     private suspend fun getConsumptionDiaryVasProductOrNull() =
          diaryInteractor.getConsumptionDiaryData(navArgs.contractNumber).getOrNull()

     /**
      * For DISABLED the card is never built and stays at its current value. Any other status, null
      * included, fetches the diary product and replaces the card with whatever the builder
      * returns, possibly null.
      */
     private fun getConsumptionDiaryData() {
          viewModelScope.launch {
               if (navArgs.ddc != VasProductData.ConsumptionDiary.Status.DISABLED) {
                    SupplyDetailActiveUiState.buildConsumptionDiaryCardUiStateOrNull(
                         resources,
                         getConsumptionDiaryVasProductOrNull()
                    )
                         .let { _cardConsumptionDiaryUiState.value = it }
               }
          }
     }
     /**
      * Shared by fetchData and fetchBillConsumptionsData to surface load errors.
      */
     private fun onFetchDataFailure(throwable: Throwable) {
          emitErrorMessage(throwable)
     }



     /**
      * The daily detail shown in the mini chart is requested for the day two days before today.
      */
     private suspend fun getDailyDetailOrThrow(contract: String) =
          DailyDetailPayload(contract, LocalDate.now().minusDays(2))
               .let { consumptionInteractor.getDailyDetail(it) }
               .getOrThrow()

     /**
      * A failed profile result is rethrown so fetchData stops before requesting the contract.
      */
     private suspend fun getCurrentProfileOrThrow() =
          profileInteractor.getCurrentProfile().getOrThrow()

     /**
      * The contract is looked up by the contract number from the navigation arguments.
      */
     private suspend fun getContractDetailOrThrow() =
          supplyInteractor.getSupplyContractDetail(navArgs.contractNumber).getOrThrow()

     /**
      * The filter state only carries the supply type of the loaded contract.
      */
     private fun emitSliderFilterType(supply: Supply) {
          _adviceSliderFilters.value = AdviceFilterUiState(supply.getSupplyType())
     }

     /**
      * collect suspends until the interactor's flow completes, so the loading flag stays set for
      * the whole collection. It is cleared after completion or failure, and failures are shown as
      * errors.
      */
     fun fetchOtherCustomersData(requestBody: RequestConsumptionSummary) = viewModelScope.launch {
          runCatching {
               setIsLoading(true)
               diaryInteractor.fetchOtherCustomersData(requestBody)
                    .collect { _otherCustomersData.value = it }
          }
               .also { setIsLoading(false) }
               .onFailure { throwable -> emitErrorMessage(throwable) }
     }

     /**
      * Only requests data when ddc is neither null nor CAN_BE_ACTIVATED. setIsLoading(false) runs
      * even when the request is skipped, and collection failures are caught without an error
      * message.
      */
     fun fetchBpContracts(requestBodyBpContracts: RequestBpContract) = viewModelScope.launch {
          runCatching {
               if (navArgs.ddc != VasProductData.ConsumptionDiary.Status.CAN_BE_ACTIVATED && navArgs.ddc != null) {
                    setIsLoading(true)
                    (diaryInteractor.fetchBpContractsData(requestBodyBpContracts))
                         .collect { _bpContract.value = it }
               }
          }.also { setIsLoading(false) }
     }

     /**
      * Tracks the hourly-consumption tap before emitting navigation for the contract given by the
      * caller.
      */
     fun navigateToH2G(contract: String) {
          trackEvent(ConsumptionOrariEvents.VaiAConsumiOrariTap)
          _navigateToH2G.value = H2GWrapperViewModel.NavArgs(contract)
     }

     /**
      * Opens supply management for the contract from the navigation arguments; no event is
      * tracked.
      */
     fun actionNavigateToSupplyManage() {
          _actionNavigateToSupplyManage.value = SupplyManageViewModel.NavArgs(
               contractNumber = navArgs.contractNumber
          )
     }

     /**
      * A null card or a card that is not clickable makes the call a no-op.
      */
     fun actionNavigateToConsumptionDiary() {
          if (cardConsumptionDiaryUiState.value?.isClickable == true)
               _actionNavigateToConsumptionDiary.value = ConsumptionDiaryViewModel.NavArgs(
                    contractNumber = navArgs.contractNumber
               )
     }

     /**
      * Opens the meter-reading list for the contract from the navigation arguments; no event is
      * tracked.
      */
     fun actionNavigateToMeterReading() {
          _actionNavigateToMeterReading.value = MeterReadingListViewModel.NavArgs(
               contractNumber = navArgs.contractNumber
          )
     }

     /**
      * Public entry point; the emission itself lives in emitNavigateToFastCheckUp.
      */
     fun actionNavigateToFastCheckUp() {
          emitNavigateToFastCheckUp()
     }

     private fun emitNavigateToFastCheckUp() {
          _actionNavigateToFastCheckUp.value = FastCheckupViewModel.NavArgs(
               contractNumber = navArgs.contractNumber,
          )
     }


     /**
      * Both usage limits are forwarded as received, independent of the window fixVarSelection
      * derives from the upper one.
      */
     fun actionNavigateToFixVar() {
          trackEvent(FixVarEvent.goToBillingTap)
          _actionNavigateToFixVar.value = FixVarConsumptionsViewModel.NavArgs(
               contractNumber = navArgs.contractNumber,
               usageLowerLimit = navArgs.usageFixVarLowerLimit,
               usageUpperLimit = navArgs.usageFixVarUpperLimit,
          )
     }

     /**
      * Logs FixVarEvent.goToBillingTap, the same event as actionNavigateToFixVar, so analytics do
      * not tell the two destinations apart.
      */
     fun actionNavigateToConsumption() {
          trackEvent(FixVarEvent.goToBillingTap)
          _actionNavigateToConsumption.value = SupplyConsumptionViewModel.NavArgs(
               contractNumber = navArgs.contractNumber,
          )
     }
     /**
      * Only records analytics; it neither loads data nor emits navigation.
      */
     fun sendCompareWithOthersTap() {
          trackEvent(DiaryConsumptionEvents.CompareWithOthersTap)
     }

     /**
      * Only records analytics for the past-years comparison tap.
      */
     fun sendCompareWitYearsTap() {
          trackEvent(DiaryConsumptionEvents.CompareWithPastYearsTap)
     }
}
