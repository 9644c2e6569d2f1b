/*
 * Backs a home-screen widget about electricity consumption. Each time the owner resumes, it loads
 * the profile's supplies and looks up the offer configuration of each electricity supply, keeping
 * those whose contract is not NOTACTIVE, one per contract, with an address. A caller then hands
 * that list to getDailyPunData. When exactly one eligible offer is stored, that method fetches
 * today's daily detail, or tomorrow's if the lower-index window has ended. The index, the offer
 * list and a tomorrow flag travel together as one Triple, while hasContentToShow and the inherited
 * loading and error emitters report state.
 */
package it.eldato.app.presentation.home.client.postmvpH2gHomeCards

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import it.eldato.app.business.consumption.ConsumptionInteractor
import it.eldato.app.business.offerh2g.OfferInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.entity.analytics.event.fascia_scontata_var.FasciaScontataEvents
import it.eldato.app.entity.analytics.event.punindex.PunEvent
import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails
import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails.ConsumptionDailyDetails2G
import it.eldato.app.entity.consumptionsh2g.daily.DailyDetailPayload
import it.eldato.app.entity.offerh2g.ContractState
import it.eldato.app.entity.offerh2g.OfferConfigDetailPayload
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig
import it.eldato.app.entity.supply.Supply.Plain
import it.eldato.app.entity.supply.SupplyListFilterPayload
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.presentation.home.client.BaseWidgetViewModel
import java.time.LocalDate
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Observes a lifecycle so that onResume reloads data on every resume; construction alone fetches
 * nothing.
 */
class Widget2GConsumptionsViewModel @Inject constructor(
    application: Application,
    private val supplyInteractor: SupplyInteractor,
    private val offerInteractor: OfferInteractor,
    private val consumptionInteractor: ConsumptionInteractor,
    profileInteractor: ProfileInteractor
) : BaseWidgetViewModel(application, profileInteractor), DefaultLifecycleObserver {

    /**
     * Set true after every successful supply fetch, even when no offer qualified. Set false on
     * fetch failure, in clearCurrentData, and when getDailyPunData finds no single eligible offer.
     */
    private val _hasContentToShow = MutableLiveData(false)
    val hasContentToShow: LiveData<Boolean> = _hasContentToShow

    /**
     * Pairs an offer with the full address of the first supply that produced its contract.
     */
    data class OfferWithAddress(val offer: OfferConfig, val fullAddress: String)

    private val _offerDetailList = MutableLiveData<List<OfferWithAddress>>()
    val offerDetailList: LiveData<List<OfferWithAddress>> = _offerDetailList

    /**
     * The first value is the PUN index detail or null. The second is the list passed to
     * getDailyPunData. The third is true for tomorrow's detail, false for today's, and null when
     * there is no index detail.
     */
    private val _consumptionPunDetails = MutableLiveData<Triple<ConsumptionDailyDetails2G.PunIndex?, List<OfferWithAddress>, Boolean?>>()
    val consumptionPunDetails: LiveData<Triple<ConsumptionDailyDetails2G.PunIndex?, List<OfferWithAddress>, Boolean?>> =
        _consumptionPunDetails

    /**
     * Limits the supply query to electricity; when null, the launched coroutine returns before the
     * interactor is called.
     */
    var filterSupplies: SupplyListFilterPayload? = SupplyListFilterPayload(
        typeList = listOf(SupplyType.ELECTRICITY)
    )
    /**
     * Reads the last posted Triple synchronously; it is null before the first post.
     */
    fun getConsumptionPunDetails() : Triple<ConsumptionDailyDetails2G.PunIndex?, List<OfferWithAddress>, Boolean?>?{
        return _consumptionPunDetails.value
    }

    /**
     * Refetches on every resume, so returning to the screen rebuilds the offer list.
     */
    override fun onResume(owner: LifecycleOwner) {
        fetchData()
    }

    /**
     * Resets only the content flag; the offer list and PUN details keep their last values.
     */
    override fun clearCurrentData() {
        _hasContentToShow.value = false
    }

    /**
     * Returns the Job so a caller can join or cancel the fetch.
     */
    private fun fetchData(): Job {
        return viewModelScope.launch {
            setIsLoading(true)
            val result =
                supplyInteractor.getSupplyListForCurrentProfile(filterSupplies ?: return@launch)
            setIsLoading(false)
            result
                .onSuccess { onFetchDataSuccess(it) }
                .onFailure { onFetchDataFailure(it) }
        }

    }

    private suspend fun onFetchDataSuccess(supplyList: List<Plain>) {
        // Reuses the current list only to clear it, so each run builds the offers from scratch.
        val offerlist = (_offerDetailList.value ?: emptyList()).toMutableList()
        offerlist.clear()

        /* Raccoglie le offerte delle forniture elettriche il cui contratto non è NOTACTIVE,
         senza duplicati per contratto. */
        supplyList.forEach { supply ->
            when (supply){
                is Plain.Active.Electricity -> {
                    // getOrThrow turns a failed result into an exception caught below, so one bad
                    // contract is logged and skipped while the remaining supplies are still
                    // processed.
                    try {
                        val offerConfigDetail = offerInteractor.getOfferConfigDetail(
                            OfferConfigDetailPayload(contract = supply.contractNumber)
                        ).getOrThrow()
                        if (offerConfigDetail.contractState != ContractState.NOTACTIVE) {
                            // Deduplicates by the offer's own contract, not the supply number: two
                            // supplies resolving to contract C yield one entry, carrying the first
                            // supply's address.
                            if (!offerlist.map { it.offer.contract }.contains(offerConfigDetail.contract))
                                offerlist.add(
                                    OfferWithAddress(
                                        offer = offerConfigDetail,
                                        fullAddress = supply.fullAddress
                                    )
                                )
                        }
                    } catch (throwable: Exception) {
                        Timber.e(
                            throwable,
                            "Error fetching offer detail for contract ${supply.contractNumber}"
                        )
                    }

                }

                is Plain.Unactive.Electricity -> {
                    try {
                        val offerConfigDetail = offerInteractor.getOfferConfigDetail(
                            OfferConfigDetailPayload(contract = supply.contractNumber)
                        ).getOrThrow()
                        if (offerConfigDetail.contractState != ContractState.NOTACTIVE) {
                            if (!offerlist.map { it.offer.contract }.contains(offerConfigDetail.contract))
                                offerlist.add(
                                    OfferWithAddress(
                                        offer = offerConfigDetail,
                                        fullAddress = supply.fullAddress
                                    )
                                )
                        }
                    } catch (throwable: Exception) {
                        Timber.e(
                            throwable,
                            "Error fetching offer detail for contract ${supply.contractNumber}"
                        )
                    }

                }

                is Plain.Activating.Electricity -> {

                    try {
                        // Activating supplies are looked up by request number rather than contract
                        // number.
                        val offerConfigDetail = offerInteractor.getOfferConfigDetail(
                            OfferConfigDetailPayload(contract = supply.requestNumber)
                        ).getOrThrow()
                        if (offerConfigDetail.contractState != ContractState.NOTACTIVE) {
                            if (!offerlist.map { it.offer.contract }.contains(offerConfigDetail.contract))
                                offerlist.add(
                                    OfferWithAddress(
                                        offer = offerConfigDetail,
                                        fullAddress = supply.fullAddress
                                    )
                                )
                        }
                    } catch (throwable: Exception) {
                        Timber.e(
                            throwable,
                            "Error fetching offer detail for contract ${supply.requestNumber}"
                        )
                    }

                }

                else -> {}
            }
        }
        // Lookups run one after another in supply order, so the list is posted once, after all of
        // them finish.
        _offerDetailList.value = offerlist
        emitHasContentAvailable(true)
    }

    /**
     * A supply-list failure hides the widget and forwards the error.
     */
    private fun onFetchDataFailure(throwable: Throwable) {
        emitHasContentAvailable(false)
        emitErrorMessage(throwable)
    }

    fun  getDailyPunData(offerlist: List<OfferWithAddress>){
        setIsLoading(true)
        val offerDetailList = offerDetailList.value
        // Checks the stored list, not the argument. Only a stored list of exactly one offer whose
        // family id is PNB, PN or PNG is eligible. Two offers, or one offer from another family,
        // go to the else branch.
        if (offerDetailList != null && offerDetailList.size == 1 &&
            listOf("PNB","PN","PNG").contains(offerDetailList.first().offer.offerFamilyId)) {
            val  contractNumber = offerDetailList.first().offer.contract
            viewModelScope.launch {
                runCatching {
                    // Any failure here or in tomorrow's request ends the block and is routed to
                    // onGetDataFailure.
                    val consumptionToday = getDailyPUNConsumptionOrThrow(contractNumber, LocalDate.now())
                    when(consumptionToday){
                        is ConsumptionDailyDetails2G.PunIndex-> {
                            // Compares the hour the lower-index window ends with the current hour.
                            // With an end of 18, at 17:40 (17) or 18:30 (18) today's data is kept.
                            // At 19:05 (19), tomorrow's detail is fetched and flagged true.
                            if (consumptionToday.endHourLowerPunIndex >= LocalTime.now().hour) {
                                onGetDataSuccess(consumptionToday,offerlist,false)
                            }
                            else {
                                // If tomorrow's request fails, nothing from today is posted; the
                                // failure path posts nulls instead.
                                val consumptionTomorrow = getDailyPUNConsumptionOrThrow(contractNumber, LocalDate.now().plusDays(1))
                                onGetDataSuccess(consumptionTomorrow,offerlist,true)
                            }
                        }
                        else -> {
                            // A detail that is not a PUN index still posts the offer list, with
                            // nulls around it.
                            onGetDataSuccess(null,offerlist,null)
                        }
                    }
                }.also { setIsLoading(false) }
                    .onFailure { onGetDataFailure(it,offerlist) }


            }
        }
        else {
            // The offer list is published even without eligibility, so the view always receives
            // the list it passed in.
            _consumptionPunDetails.value = Triple(null, offerlist, null)
            emitHasContentAvailable(false)
            setIsLoading(false)
        }
    }

    /**
     * Converts a failed daily-detail result into an exception for the runCatching block in
     * getDailyPunData.
     */
    private suspend fun getDailyPUNConsumptionOrThrow(
        contractNumber: String,
        startDate: LocalDate
    ): ConsumptionDailyDetails2G {
        return consumptionInteractor.getDailyDetail(
            DailyDetailPayload(
                contract = contractNumber,
                date = startDate
            )
        ).getOrThrow()
    }

    /**
     * Repeats the PunIndex check so that any other detail type, or null, posts nulls together with
     * the list.
     */
    private fun onGetDataSuccess(consumptions: Consumption2GDetails?,offerList: List<OfferWithAddress>,isTomorrow:Boolean?) {
        when(consumptions){
            is ConsumptionDailyDetails2G.PunIndex -> {
                _consumptionPunDetails.value = Triple(consumptions, offerList,isTomorrow)
            }
            else -> _consumptionPunDetails.value = Triple(null,offerList,null)
        }

    }

    /**
     * Reports the error but still posts the offer list, so the card can render without index data.
     */
    private fun onGetDataFailure(throwable: Throwable,offerList: List<OfferWithAddress>) {
        emitErrorMessage(throwable)
        _consumptionPunDetails.value = Triple(null,offerList,null)
    }

    private fun emitHasContentAvailable(hasContent: Boolean) {
        _hasContentToShow.value = hasContent
    }

    /**
     * Analytics event for the manage-offer tap.
     */
    fun trackNavigationToManageOffer() = trackEvent(event = FasciaScontataEvents.GestisciOffertaDaHomepageTap)

    /**
     * Analytics event for the PUN exploration tap from the home screen.
     */
    fun trackNavigationToPnExplore() = trackEvent(event = PunEvent.PunFromHomeTap)

}
