/*
 * Shows the customer's 2G offers as a horizontal row of cards and sends a tap on a card to the
 * matching offer-detail or PUN-explore screen. The view model is shared with the parent fragment.
 * Each offer list it emits is handed back to it through getDailyPunData. The cards are then built
 * from consumptionPunDetails, a triple of PUN index, offers with addresses and a tomorrow flag.
 * mapToOffer turns each offer into an OfferH2GHomepage according to its config subtype, and
 * OffersAdapter displays them. Two fields carry state across calls: punIndexVisible, which is set
 * on each emission before mapping, and cardsNumber, which numbers the cards.
 */
package it.eldato.app.ui.home.client.postmvpH2gHomeCards

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.utils.datetime.dayToItalian
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.MainGraphDirections
import it.eldato.app.R
import it.eldato.app.databinding.FragmentWidget2gConsumptionsBinding
import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails
import it.eldato.app.entity.offerh2g.OfferType
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig.OfferConfigBD
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig.OfferConfigGG
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig.OfferConfigPFV
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig.OfferConfigPNB
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig.OfferConfigPNG
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig.OfferConfigPUN
import it.eldato.app.postMpvCards.OfferH2GHomepage
import it.eldato.app.postMpvCards.OffersAdapter
import it.eldato.app.presentation.home.client.postmvpH2gHomeCards.Widget2GConsumptionsViewModel
import it.eldato.app.presentation.offerh2g.bd.discountDetail.BDDiscountDetailViewModel
import it.eldato.app.presentation.offerh2g.bd.fixedOfferDetail.BDFixedOfferDetailViewModel
import it.eldato.app.presentation.offerh2g.gg.discountDetail.GGDiscountDetailViewModel
import it.eldato.app.presentation.offerh2g.gg.fixedOfferDetail.GGFixedOfferDetailViewModel
import it.eldato.app.presentation.offerh2g.pn.explorePun.PNExplorePunViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import kotlin.math.roundToInt

/**
 * Hilt generates the Hilt_ superclass, which extends HeraBaseFragment as the annotation names. The
 * layout passed to it is the one the binding below binds to.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class Widget2GConsumptionsFragment :
    Hilt_Widget2GConsumptionsFragment(R.layout.fragment_widget_2g_consumptions) {

    private val binding by viewBinding(FragmentWidget2gConsumptionsBinding::bind)
    /**
     * Scoped to the parent fragment, so this fragment reads the same view model instance the
     * parent holds rather than creating its own.
     */
    private val viewModel by viewModels<Widget2GConsumptionsViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Incremented once per mapToOffer call and read as the card index. Nothing shown resets it, so
     * a second emission numbers its cards after those of the first: two emissions of two offers
     * give indexes 1, 2, then 3, 4.
     */
    private var cardsNumber = 0

    /**
     * Read by mapToOffer for PUN, PNB and PNG cards. It is valid only after the
     * consumptionPunDetails observer has set it for the current emission.
     */
    private var punIndexVisible = false

    /**
     * Built on first access, which is the adapter assignment in onViewCreated. A tap is routed
     * first by idBrim, then by offerType "V" or "F". An unknown idBrim does nothing at all. A
     * known idBrim with any other offerType is still tracked but opens no screen.
     */
    private val offersAdapter: OffersAdapter by lazy {
        OffersAdapter(
            onItemClick = { offer ->
                when (offer.idBrim) {
                    "BD" -> {
                        viewModel.trackNavigationToManageOffer()
                        if (offer.offerType == "V") {
                            navigateToBDV(BDDiscountDetailViewModel.NavArgs(contractNumber = offer.contractId))
                        }
                        // A fixed BD offer with a 0.0 discount opens no screen. This matches
                        // mapToOffer, which sets isClickable to false for that case.
                        if (offer.offerType == "F" && offer.percDiscount != 0.0) {
                            navigateToBDF(
                                BDFixedOfferDetailViewModel.NavArgs(
                                    contractNumber = offer.contractId
                                )
                            )
                        }
                    }

                    "GG" -> {
                        viewModel.trackNavigationToManageOffer()
                        if (offer.offerType == "V") {
                            navigateToGGV(GGDiscountDetailViewModel.NavArgs(contractNumber = offer.contractId))
                        }
                        if (offer.offerType == "F") {
                            navigateToGGF(GGFixedOfferDetailViewModel.NavArgs(contractNumber = offer.contractId))
                        }
                    }

                    "PNB" -> {
                        // PNB cards reuse the BD detail screens, with the same V/F split.
                        viewModel.trackNavigationToManageOffer()
                        if (offer.offerType == "V") {
                            navigateToBDV(BDDiscountDetailViewModel.NavArgs(contractNumber = offer.contractId))
                        }
                        if (offer.offerType == "F") {
                            navigateToBDF(BDFixedOfferDetailViewModel.NavArgs(contractNumber = offer.contractId))
                        }
                    }

                    "PNG" -> {
                        // PNG cards reuse the GG detail screens, with the same V/F split.
                        viewModel.trackNavigationToManageOffer()
                        if (offer.offerType == "V") {
                            navigateToGGV(GGDiscountDetailViewModel.NavArgs(contractNumber = offer.contractId))
                        }
                        if (offer.offerType == "F") {
                            navigateToGGF(GGFixedOfferDetailViewModel.NavArgs(contractNumber = offer.contractId))
                        }
                    }
                }
            },
            onExplorePunClick = { offer ->
                viewModel.trackNavigationToPnExplore()
                navigateToExplorePun(
                    PNExplorePunViewModel.NavArgs(
                        contractNumber = offer.contractId,
                        isTomorrow = offer.isTomorrow == true
                    )
                )
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. LifecycleRegistry ignores an observer that is already registered,
        // so repeated resumes do not register the view model twice.
        lifecycle.addObserver(viewModel)
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        bindProgressIndicatorTo(viewModel)

        // Only forwards each offer list to the view model. No cards are built here; that happens
        // when consumptionPunDetails emits.
        viewModel.offerDetailList.observe(viewLifecycleOwner) { offerDetailList ->
            viewModel.getDailyPunData(offerDetailList)
        }

        // The flag is reset on every emission, so a previous one-offer emission cannot leave it
        // true for a later multi-offer list. It has to be set before the map below, because
        // mapToOffer reads the field and not a parameter.
        viewModel.consumptionPunDetails.observe(viewLifecycleOwner) { result ->
            // The PUN index is shown only when there is a single offer
            punIndexVisible = false
            if (result.second.size == 1) {
                punIndexVisible = true
            }
            // Every offer in the emission gets the same PUN index and tomorrow flag. Each
            // mapToOffer call also advances cardsNumber.
            val offerList = result.second.map { offerWithAddress ->
                mapToOffer(
                    offerWithAddress,
                    consumptionsPun = result.first,
                    isTomorrow = result.third
                )
            }
            if (offerList.isNotEmpty()) {
                // The explore title is used only when the list holds exactly one card and its
                // idBrim is "PN". A single card of any other family, or several cards, gets the
                // flat title.
                if (offerList.size == 1 && offerList.first().idBrim == "PN") {
                    binding.textViewTitle.text =
                        resources.getString(R.string.hera_2g_pn_title_explore)
                } else {
                    binding.textViewTitle.text = resources.getString(R.string.hera_2g_flat_title)
                }
                // The container becomes visible only after the new list is submitted.
                offersAdapter.submitList(offerList)
                binding.containerView.visibility = View.VISIBLE
            } else {
                // An empty emission only hides the container. submitList is not called, so the
                // adapter keeps the previous cards until a non-empty list arrives.
                binding.containerView.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewOffers.run {
            // Horizontal and not reversed, so cards scroll sideways in the order they were mapped.
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = offersAdapter
        }
    }

    /**
     * Builds one card per offer by matching the concrete config type. Every typed branch returns,
     * so the code after the when runs only for a config that is none of the six types. The BD, GG,
     * PNB and PNG branches call defaultConfigs.first(), which throws NoSuchElementException if
     * that list is empty. The lint suppression covers the getString call with a format argument in
     * the GG branch.
     */
    @SuppressLint("StringFormatInvalid")
    private fun mapToOffer(
        offerWithAddress: Widget2GConsumptionsViewModel.OfferWithAddress,
        consumptionsPun: Consumption2GDetails.ConsumptionDailyDetails2G.PunIndex? = null,
        isTomorrow: Boolean? = null
    ): OfferH2GHomepage {
        val singleOfferConfig = offerWithAddress.offer
        // Incremented before the type match, so even the fallback card consumes an index.
        cardsNumber++

        when (singleOfferConfig) {
            is OfferConfigBD -> {
                val index = cardsNumber
                val title = singleOfferConfig.offerName
                // A fixed offer with a 0.0 discount gets the flat subtitle. Otherwise the discount
                // is rounded and shown with the band length. For example, 32.6 and 4 hours give
                // "Sconto 33% per 4 ore, ogni giorno".
                val subtitle = if (singleOfferConfig.offerType == OfferType.F
                    && singleOfferConfig.defaultConfigs.first().percDiscount == 0.0
                ) {
                    resources.getString(R.string.hera_2g_flat_card_subtitle)
                } else
                    "Sconto ${singleOfferConfig.defaultConfigs.first().percDiscount.roundToInt()}% per " +
                            "${singleOfferConfig.hourSizeBandDiscount} ore, ogni giorno"
                val contractId = singleOfferConfig.contract
                val address = offerWithAddress.fullAddress
                // The same fixed, 0.0 case yields no offer title. An offerType that is neither F
                // nor V falls back to the raw offerFamilyId.
                val offerTitle = if (singleOfferConfig.offerType == OfferType.F
                    && singleOfferConfig.defaultConfigs.first().percDiscount == 0.0
                )
                    null
                else if (singleOfferConfig.offerType == OfferType.F)
                    resources.getString(R.string.hera_2g_bd_home_manage_offer_title_f)
                else if (singleOfferConfig.offerType == OfferType.V)
                    resources.getString(R.string.hera_2g_bd_edit_discount_card_title)
                else
                    singleOfferConfig.offerFamilyId
                val timeSpan =
                    if (singleOfferConfig.offerType == OfferType.F && singleOfferConfig.defaultConfigs.first().percDiscount == 0.0) {
                        null
                    } else {
                        // Null when there is no current BD config. A start of 10 and an end of 14
                        // render as "10 - 14".
                        singleOfferConfig.currentBDConfig?.let { "${it.startHourBandDiscount} - ${it.endHourBandDiscount}" }
                    }
                val idBrim = singleOfferConfig.offerFamilyId
                val offerType = singleOfferConfig.offerType.name
                val offerPercDiscount = singleOfferConfig.defaultConfigs.first().percDiscount
                // False only for a fixed offer with a 0.0 discount, which keeps this card in step
                // with the click handler that skips navigation in that same case.
                val allowManage = !(singleOfferConfig.offerType == OfferType.F
                        && singleOfferConfig.defaultConfigs.first().percDiscount == 0.0)
                return OfferH2GHomepage(
                    index,
                    title,
                    subtitle,
                    contractId,
                    address,
                    titleOffer = offerTitle,
                    idBrim = idBrim,
                    offerType = offerType,
                    percDiscount = offerPercDiscount,
                    subTitleOffer = timeSpan,
                    hasPunIndex = false,
                    isClickable = allowManage
                )
            }

            is OfferConfigGG -> {
                val index = cardsNumber
                val title = singleOfferConfig.offerName
                // The rounded percentage is passed as a format argument to the resource string.
                // For example, 19.5 becomes "20%".
                val subtitle = resources.getString(
                    R.string.hera_2g_gg_card_title,
                    "${singleOfferConfig.defaultConfigs.first().percDiscount.roundToInt()}%"
                )
                val contractId = singleOfferConfig.contract
                val address = offerWithAddress.fullAddress
                val offerTitle = if (singleOfferConfig.offerType == OfferType.V)
                    resources.getString(R.string.hera_2g_gg_card_current_day_title)
                else if (singleOfferConfig.offerType == OfferType.F)
                    resources.getString(R.string.hera_2g_gg_home_manage_offer_title_f)
                else
                    "Offerta Generica"
                // The current special day's enum name is lowercased and passed to dayToItalian. A
                // missing config or day gives "Giorno non disponibile" instead of null.
                val timeSpan =
                    singleOfferConfig.currentGGConfig?.specialDay?.name?.lowercase()
                        ?.let(::dayToItalian) ?: "Giorno non disponibile"
                val idBrim = singleOfferConfig.offerFamilyId
                val offerType = singleOfferConfig.offerType.name
                return OfferH2GHomepage(
                    index,
                    title,
                    subtitle,
                    contractId,
                    address,
                    titleOffer = offerTitle,
                    idBrim = idBrim,
                    offerType = offerType,
                    percDiscount = null,
                    subTitleOffer = timeSpan,
                    hasPunIndex = false,
                    isClickable = true
                )
            }

            is OfferConfigPUN -> {
                // A PUN card is never clickable. Its PUN data is shown only when the emission held
                // a single offer, and its only action is the explore callback.
                val index = cardsNumber
                val title = singleOfferConfig.offerName
                val subtitle =
                    resources.getString(R.string.hera_2g_pn_home_subtitle)
                val contractId = singleOfferConfig.contract
                val address = offerWithAddress.fullAddress
                val idBrim = singleOfferConfig.offerFamilyId
                return OfferH2GHomepage(
                    index,
                    title,
                    subtitle,
                    contractId,
                    address,
                    titleOffer = null,
                    idBrim = idBrim,
                    offerType = null,
                    percDiscount = null,
                    subTitleOffer = null,
                    hasPunIndex = punIndexVisible,
                    punIndexData = consumptionsPun,
                    isClickable = false,
                    isTomorrow = isTomorrow
                )
            }

            is OfferConfigPNB -> {
                val index = cardsNumber
                val title = singleOfferConfig.offerName
                // The four branches cover V or F crossed with bonus or not. V and F produce the
                // same text, so only isBonus changes the wording, and "Non disponibile" appears
                // only for another offerType. The factor is printed with a decimal comma, so a
                // value that prints as 0.02 with a 3-hour band and a bonus gives "Sconto 0,02
                // €/kWh per 3 ore, ogni giorno".
                val subtitle = if (singleOfferConfig.offerType == OfferType.V && singleOfferConfig.isBonus) {
                    "Sconto ${singleOfferConfig.defaultConfigs.first().contributionBonusFactor.toString().replace(".", ",")} €/kWh per ${singleOfferConfig.hourSizeBandDiscount} ore, ogni giorno"
                } else if (singleOfferConfig.offerType == OfferType.F && singleOfferConfig.isBonus) {
                    "Sconto ${singleOfferConfig.defaultConfigs.first().contributionBonusFactor.toString().replace(".", ",")} €/kWh per ${singleOfferConfig.hourSizeBandDiscount} ore, ogni giorno"
                } else if (singleOfferConfig.offerType == OfferType.V && !singleOfferConfig.isBonus) {
                    "Contributo ${singleOfferConfig.defaultConfigs.first().contributionBonusFactor.toString().replace(".", ",")} €/kWh per ${singleOfferConfig.hourSizeBandDiscount} ore ogni giorno"
                } else if (singleOfferConfig.offerType == OfferType.F && !singleOfferConfig.isBonus) {
                    "Contributo ${singleOfferConfig.defaultConfigs.first().contributionBonusFactor.toString().replace(".", ",")} €/kWh per ${singleOfferConfig.hourSizeBandDiscount} ore ogni giorno"
                } else {
                    "Non disponibile"
                }

                val contractId = singleOfferConfig.contract
                val address = offerWithAddress.fullAddress
                // Bonus offers reuse the BD titles; contribution offers use PNB-specific titles.
                val offerTitle =
                    if (singleOfferConfig.offerType == OfferType.V && singleOfferConfig.isBonus)
                        resources.getString(R.string.hera_2g_bd_edit_discount_card_title)
                    else if (singleOfferConfig.offerType == OfferType.F && singleOfferConfig.isBonus)
                        resources.getString(R.string.hera_2g_bd_home_manage_offer_title_f)
                    else if (singleOfferConfig.offerType == OfferType.V && !singleOfferConfig.isBonus)
                        resources.getString(R.string.hera_2g_pnb_home_title_v_contribution)
                    else if (singleOfferConfig.offerType == OfferType.F && !singleOfferConfig.isBonus)
                        resources.getString(R.string.hera_2g_pnb_home_title_f_contribution)
                    else
                        "Non disponibile"

                // Null when there is no current BD config. Unlike the BD branch, it is not
                // suppressed for any discount value.
                val timeSpan =
                    singleOfferConfig.currentBDConfig?.let { "${it.startHourBandDiscount} - ${it.endHourBandDiscount}" }
                // punIndexVisible is the field, which the observer sets before mapping starts.
                val idBrim = singleOfferConfig.offerFamilyId
                val offerType = singleOfferConfig.offerType.name
                return OfferH2GHomepage(
                    index,
                    title,
                    subtitle,
                    contractId,
                    address,
                    titleOffer = offerTitle,
                    idBrim = idBrim,
                    offerType = offerType,
                    percDiscount = null,
                    subTitleOffer = timeSpan,
                    hasPunIndex = punIndexVisible,
                    punIndexData = consumptionsPun,
                    isClickable = true,
                    isTomorrow = isTomorrow
                )
            }

            is OfferConfigPNG -> {
                val index = cardsNumber
                val title = singleOfferConfig.offerName
                // Same bonus/contribution split as PNB, but the period is one day a week. A factor
                // printing as 0.05 gives "Sconto 0,05 €/kWh per un giorno a settimana".
                val subtitle = if (singleOfferConfig.offerType == OfferType.V && singleOfferConfig.isBonus) {
                    "Sconto ${singleOfferConfig.defaultConfigs.first().contributionBonusFactor.toString().replace(".", ",")} €/kWh per un giorno a settimana"
                } else if (singleOfferConfig.offerType == OfferType.F && singleOfferConfig.isBonus) {
                    "Sconto ${singleOfferConfig.defaultConfigs.first().contributionBonusFactor.toString().replace(".", ",")} €/kWh per un giorno a settimana"
                } else if (singleOfferConfig.offerType == OfferType.V && !singleOfferConfig.isBonus) {
                    "Contributo ${singleOfferConfig.defaultConfigs.first().contributionBonusFactor.toString().replace(".", ",")} €/kWh per un giorno a settimana"
                } else if (singleOfferConfig.offerType == OfferType.F && !singleOfferConfig.isBonus) {
                    "Contributo ${singleOfferConfig.defaultConfigs.first().contributionBonusFactor.toString().replace(".", ",")} €/kWh per un giorno a settimana"
                } else {
                    "Non disponibile"
                }

                val contractId = singleOfferConfig.contract
                val address = offerWithAddress.fullAddress
                // The non-bonus variable case uses a literal text; the other three cases come from
                // resources.
                val offerTitle =
                    if (singleOfferConfig.offerType == OfferType.V && singleOfferConfig.isBonus)
                        resources.getString(R.string.hera_2g_gg_discount_detail_card_current_day_title)
                    else if (singleOfferConfig.offerType == OfferType.F && singleOfferConfig.isBonus)
                        resources.getString(R.string.hera_2g_png_home_title_f_bonus)
                    else if (singleOfferConfig.offerType == OfferType.V && !singleOfferConfig.isBonus)
                        "Il tuo attuale giorno con contributo"
                    else if (singleOfferConfig.offerType == OfferType.F && !singleOfferConfig.isBonus)
                        resources.getString(R.string.hera_2g_png_home_title_f_contribution)
                    else
                        "Non disponibile"

                // Same day lookup and fallback text as the GG branch, read from currentPNGConfig.
                val timeSpan =
                    singleOfferConfig.currentPNGConfig?.specialDay?.name?.lowercase()
                        ?.let(::dayToItalian) ?: "Giorno non disponibile"
                val idBrim = singleOfferConfig.offerFamilyId
                val offerType = singleOfferConfig.offerType.name
                return OfferH2GHomepage(
                    index,
                    title,
                    subtitle,
                    contractId,
                    address,
                    titleOffer = offerTitle,
                    idBrim = idBrim,
                    offerType = offerType,
                    percDiscount = null,
                    subTitleOffer = timeSpan,
                    hasPunIndex = punIndexVisible,
                    punIndexData = consumptionsPun,
                    isClickable = true,
                    isTomorrow = isTomorrow
                )
            }

            is OfferConfigPFV -> {
                // A PFV card carries only a fixed subtitle. It has no type, discount or time span
                // and is not clickable.
                val index = cardsNumber
                val title = singleOfferConfig.offerName
                val subtitle = resources.getString(R.string.hera_2g_pfv_card_title)
                val contractId = singleOfferConfig.contract
                val address = offerWithAddress.fullAddress
                val idBrim = singleOfferConfig.offerFamilyId
                return OfferH2GHomepage(
                    index,
                    title,
                    subtitle,
                    contractId,
                    address,
                    titleOffer = null,
                    idBrim = idBrim,
                    offerType = null,
                    percDiscount = null,
                    subTitleOffer = null,
                    hasPunIndex = false,
                    isClickable = false
                )
            }
        }
        // Fallback card for an unmatched config type. Its local title holds offerFamilyId and is
        // passed as the sixth positional argument, while the card text itself is a fixed literal
        // and the address is a placeholder.
        val index = cardsNumber
        val title = singleOfferConfig.offerFamilyId
        val subtitle = "Tipo offerta non specificato"
        val contractId = singleOfferConfig.contract
        val address = "Indirizzo non disponibile"
        return OfferH2GHomepage(
            index, "Offerta Non disponibile", subtitle, contractId, address, title,
            idBrim = singleOfferConfig.offerFamilyId,
            offerType = null,
            percDiscount = null,
            subTitleOffer = null,
            hasPunIndex = false,
            isClickable = false
        )
    }

    /**
     * Each of these helpers fires a global action from MainGraphDirections, so it works from any
     * destination in the main graph.
     */
    private fun navigateToBDV(navArgs: BDDiscountDetailViewModel.NavArgs) =
        findNavController().navigate(MainGraphDirections.actionGlobalBDGraph(navArgs))

    private fun navigateToBDF(navArgs: BDFixedOfferDetailViewModel.NavArgs) =
        findNavController().navigate(MainGraphDirections.actionGlobalBDFGraph(navArgs))

    private fun navigateToGGV(navArgs: GGDiscountDetailViewModel.NavArgs) =
        findNavController().navigate(MainGraphDirections.actionGlobalGGGraph(navArgs))

    private fun navigateToGGF(navArgs: GGFixedOfferDetailViewModel.NavArgs) =
        findNavController().navigate(MainGraphDirections.actionGlobalGGFGraph(navArgs))

    /**
     * The caller converts a nullable isTomorrow with == true, so a null value opens the explore
     * screen for today.
     */
    private fun navigateToExplorePun(navArgs: PNExplorePunViewModel.NavArgs) =
        findNavController().navigate(MainGraphDirections.actionGlobalPNIGraph(navArgs))

    /**
     * Uses GONE rather than INVISIBLE, so the hidden root also gives up its layout space.
     */
    private fun setFragmentVisibility(isVisible: Boolean) {
        binding.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
