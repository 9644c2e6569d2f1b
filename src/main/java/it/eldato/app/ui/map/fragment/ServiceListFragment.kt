/*
 * Shows a list of nearby services for one of three service types read from the fragment arguments.
 * Types "1" and "2" render a list passed in the arguments directly. Type "3" asks the view model
 * for recharge stations and their statuses, then combines the two flows. It maps each status onto
 * its station, sorts by distance, applies the selected filters, and feeds rows to the RecyclerView
 * in chunks of 50 as the user scrolls. Row taps go to the view model, whose LiveData events are
 * observed here and turned into bottom sheets, intents or navigation. For type "3",
 * filteredRechargeList, the two displayed lists and currentPage form shared paging state that
 * buildCardsForHeraRecharge resets and loadMoreItems advances.
 */
package it.eldato.app.ui.map.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.fragment.webview.WebViewViewModel
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.toolbar.extension.updateToolbarLayout
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.MainGraphDirections
import it.eldato.app.R
import it.eldato.app.databinding.FragmentServiceListBinding
import it.eldato.app.entity.service.postmvp.ChargingStationDetailData
import it.eldato.app.presentation.map.RequestServiceOfficeViewModel
import it.eldato.app.presentation.map.utils.filterBySelectedFilters
import it.eldato.app.presentation.map.utils.mapStationStatus
import it.eldato.app.presentation.map.utils.sortedByDistance
import it.eldato.app.presentation.map.viewModel.HeraRechargeFilterViewModel
import it.eldato.app.presentation.map.viewModel.ServiceListViewModel
import it.eldato.app.presentation.map.viewModel.uiState.CloseLocationHeraRechargeList
import it.eldato.app.presentation.map.viewModel.uiState.CloseLocationUiState
import it.eldato.app.presentation.map.viewModel.uiState.CloseLocationsListUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.map.adapter.ServicesAdapter
import it.eldato.app.uikit.components.bottomsheet.info.HeraBottomSheetInfoPOI
import it.eldato.app.uikit.components.bottomsheet.info.uiState.HeraBottomSheetInfoUiState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Hilt entry point built on HeraBaseFragment; the toolbar and navigation bar delegates are enabled
 * through hasToolbar and hasNavigationBar below.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class ServiceListFragment : Hilt_ServiceListFragment(R.layout.fragment_service_list), ToolbarFragmentDelegate,
    NavigationBarDelegate {

    override val hasToolbar: Boolean = true
    override val hasNavigationBar = true

    /**
     * Code read from the SERVICE_TYPE argument: "1", "2" and "3" select the list branch and
     * toolbar title, while null or any other value leaves both unchanged.
     */
    private var serviceType: String? = null
    /**
     * List passed in the arguments for types "1" and "2". Its listRecycler supplies the rows, and
     * listDetails at the same index supplies the data sent on a tap.
     */
    private var serviceList: CloseLocationsListUiState? = null
    /**
     * Status-mapped, distance-sorted recharge list before filtering; it is the input to
     * buildCardsForHeraRecharge.
     */
    private var rechargeList: CloseLocationHeraRechargeList? = null
    /**
     * Output of filterBySelectedFilters; loadMoreItems reads its rows in CHUNK_SIZE windows.
     */
    private var filteredRechargeList: CloseLocationHeraRechargeList? = null

    private lateinit var binding: FragmentServiceListBinding

    private val viewModel: ServiceListViewModel by viewModels()
    /**
     * Scoped to the activity rather than this fragment, so its filter state and LiveData are
     * shared with anything else using the activity-scoped instance.
     */
    private val viewModelFilters: HeraRechargeFilterViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Number of chunks already appended to the displayed lists; buildCardsForHeraRecharge resets
     * it to 0.
     */
    private var currentPage = 0
    /**
     * Rows currently shown for type "3". It must grow in step with displayedListDetails so that
     * adapter position i maps to details item i on a tap.
     */
    private val displayedListRecycler = mutableListOf<CloseLocationUiState>()
    private val displayedListDetails = mutableListOf<ChargingStationDetailData>()
    /**
     * Rows appended per loadMoreItems call: page 0 covers indices 0 to 49, page 1 covers 50 to 99,
     * and so on.
     */
    private val CHUNK_SIZE = 50

    // Loads the next chunk once the last visible item is within five of the end
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Assumes a LinearLayoutManager; buildCardsForHeraRecharge sets one before adding this
            // listener.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // With 50 rows loaded, reaching visible position 45 triggers a load (45 >= 50 - 5).
            // The listener keeps firing near the end, so loadMoreItems returns early once the list
            // is exhausted.
            if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 5) {
                loadMoreItems()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both arguments are read as Serializable. API 33+ uses the typed overload; older versions
        // use the deprecated getter with a safe cast, so a value of the wrong type becomes null.
        arguments?.let { bundle ->
            serviceType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("SERVICE_TYPE", String::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("SERVICE_TYPE") as? String
            }

            serviceList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    "SERVICE_LIST",
                    CloseLocationsListUiState::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("SERVICE_LIST") as? CloseLocationsListUiState
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Assigned to the lateinit field here; every later binding access assumes onCreateView has
        // already run.
        binding = FragmentServiceListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(boundView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(boundView, savedInstanceState)
        binding.serviceInfoRec.setHasFixedSize(true)

        // Sets the badge and click handler before the type branch; the button itself is only made
        // visible for type "3".
        setupButtonFilters()

        bindProgressIndicatorTo(viewModel)

        // A null serviceType skips all list setup, and an unknown code matches the empty else
        // branch.
        serviceType?.let { type ->
            when (type) {
                "1" -> {
                    viewModel.trackScreenHeraPoints()
                    binding.serviceInfoTitle.text = getString(R.string.service_info_title_HeraPoint)
                    // Copied into a local val because a mutable property cannot be smart-cast; the
                    // null and empty checks below then hold for the adapter call.
                    val serviceList = this.serviceList
                    val listRecycler = serviceList?.listRecycler

                    // A non-empty list shows the results container; a null or empty list shows the
                    // empty-state text and a back button that pops the back stack.
                    if (serviceList != null && listRecycler != null && listRecycler.isNotEmpty()) {
                        binding.noClosePoints.visibility = View.GONE
                        binding.noClosePointsContainer.visibility = View.GONE
                        binding.ClosePointsContainer.visibility = View.VISIBLE

                        binding.serviceInfoRec.apply {
                            adapter = ServicesAdapter(
                                serviceList.listRecycler,
                                object : OnServiceItemClick {
                                    override fun onItemClick(index: Int) {
                                        // Tap debounce: the first tap disables the RecyclerView
                                        // and re-enables it 500 ms later, so taps inside that
                                        // window are ignored.
                                        if (!binding.serviceInfoRec.isEnabled) return
                                        binding.serviceInfoRec.isEnabled = false

                                        this@ServiceListFragment.serviceList?.let {
                                            // getOrNull passes null to the view model when the
                                            // index is out of range for listDetails.
                                            viewModel.actionClickOnService(
                                                it.listDetails.getOrNull(
                                                    index,
                                                ),
                                            )
                                        }

                                        binding.serviceInfoRec.postDelayed({
                                            binding.serviceInfoRec.isEnabled = true
                                        }, 500)
                                    }
                                },
                            )
                            layoutManager = LinearLayoutManager(requireContext())
                        }
                    } else {
                        binding.noClosePoints.visibility = View.VISIBLE
                        binding.noClosePoints.text = "Non ci sono sportelli nel raggio di 4km"
                        binding.ClosePointsContainer.visibility = View.GONE
                        binding.noClosePointsContainer.visibility = View.VISIBLE
                        binding.noClosePointsBack.setOnClickListener {
                            findNavController().popBackStack()
                        }
                    }
                }

                "2" -> {
                    // Same flow as type "1", with eco-station tracking, title and empty-state
                    // text.
                    viewModel.trackScreenEcoStations()
                    binding.serviceInfoTitle.text =
                        getString(R.string.service_info_title_EcoStation)
                    val serviceList = this.serviceList
                    val listRecycler = serviceList?.listRecycler

                    if (serviceList != null && listRecycler != null && listRecycler.isNotEmpty()) {
                        binding.noClosePoints.visibility = View.GONE
                        binding.noClosePointsContainer.visibility = View.GONE
                        binding.ClosePointsContainer.visibility = View.VISIBLE

                        binding.serviceInfoRec.apply {
                            adapter = ServicesAdapter(
                                serviceList.listRecycler,
                                object : OnServiceItemClick {
                                    override fun onItemClick(index: Int) {
                                        if (!binding.serviceInfoRec.isEnabled) return
                                        binding.serviceInfoRec.isEnabled = false
                                        this@ServiceListFragment.serviceList?.let {
                                            viewModel.actionClickOnService(
                                                it.listDetails.getOrNull(
                                                    index,
                                                ),
                                            )
                                        }

                                        binding.serviceInfoRec.postDelayed(
                                            {
                                                binding.serviceInfoRec.isEnabled = true
                                            },
                                            500,
                                        )
                                    }
                                },
                            )
                            layoutManager = LinearLayoutManager(requireContext())
                        }
                    } else {
                        binding.noClosePoints.visibility = View.VISIBLE
                        binding.noClosePoints.text =
                            "Non ci sono stazioni ecologiche nel raggio di 4km"
                        binding.ClosePointsContainer.visibility = View.GONE
                        binding.noClosePointsContainer.visibility = View.VISIBLE
                        binding.noClosePointsBack.setOnClickListener {
                            findNavController().popBackStack()
                        }
                    }
                }

                "3" -> {
                    // No list comes from the arguments here; both requests are sent, and rows
                    // appear only when the combine collector in onAttachObservers has both
                    // results.
                    viewModel.trackScreenHeraRecharge()

                    binding.serviceInfoTitle.text =
                        getString(R.string.service_info_title_HeraRecharge)
                    binding.btnFilters.visibility = View.VISIBLE

                    viewModel.getRechargeList()
                    viewModel.getRechargeStatusList()
                }

                else -> {}
            }
        }

        // Runs for every type, so the toolbar title follows the same codes as the list branch.
        updateToolbarTitle(serviceType)
    }

    /**
     * Maps the same service-type codes to the toolbar title string; null or an unknown code leaves
     * the toolbar as it is.
     */
    private fun updateToolbarTitle(toolbarTitle: String?) {
        toolbarTitle?.let { type ->
            when (type) {
                "1" -> {
                    updateToolbarLayout {
                        copy(getString(R.string.service_toolbar_title_HeraPoint), true)
                    }
                }

                "2" -> {
                    updateToolbarLayout {
                        copy(getString(R.string.service_toolbar_title_EcoStation), true)
                    }
                }

                "3" -> {
                    updateToolbarLayout {
                        copy(getString(R.string.service_toolbar_title_HeraRecharge), true)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Registers the view-lifecycle observers. Each one-shot event from the view model is routed to
     * the matching handler below.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()

        // On a filter change, the change is tracked, the view model is asked to refresh the
        // current stations, and the badge count is reapplied.
        viewModelFilters.isFiltersUpdated.observe(viewLifecycleOwner) {
            viewModel.trackFilterChange()
            viewModel.updateCurrentStations()
            setupButtonFilters()
        }

        viewModel.openBSPoi.observe(viewLifecycleOwner, ::openBottomSheetPoi)

        viewModel.actionCall.observe(viewLifecycleOwner, ::actionCall)

        viewModel.openAppByPackage.observe(viewLifecycleOwner, ::openAppByPackage)

        viewModel.actionDirections.observe(viewLifecycleOwner, ::actionDirections)

        viewModel.actionOpenRifiutologoUrl.observe(viewLifecycleOwner, ::actionOpenRifiutologoUrl)

        viewModel.navigateToServiceOffice.observe(viewLifecycleOwner, ::navigateToServiceOffice)

        // Keeps the filter badge in step with the selected-filter count.
        viewModelFilters.filtersNumber.observe(viewLifecycleOwner) {
            setupButtonFilters()
        }

        // Uses the view lifecycle scope, so collection stops when the view is destroyed. combine
        // emits once both flows have produced a value, then again on every emission from either
        // flow.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.rechargeList.combine(viewModel.rechargeStatusList) { list, statusList ->
                if (list == null || statusList == null) {
                    if (list == null && statusList == null) {
                        viewModel.getRechargeList()
                        viewModel.getRechargeStatusList()
                    }
                    return@combine
                }

                // Either list being empty shows the recharge empty state without building cards.
                if (list.isEmpty() || statusList.isEmpty()) {
                    binding.noClosePoints.visibility = View.VISIBLE
                    binding.noClosePoints.text =
                        "Non ci sono punti ricarica vicino, prova a modificare la distanza massima"
                    binding.ClosePointsContainer.visibility = View.GONE
                    binding.noClosePointsContainer.visibility = View.VISIBLE
                    binding.noClosePointsBack.setOnClickListener {
                        findNavController().popBackStack()
                    }
                } else {
                    binding.noClosePoints.visibility = View.GONE
                    binding.noClosePointsContainer.visibility = View.GONE
                    binding.ClosePointsContainer.visibility = View.VISIBLE

                    // Merges statuses into the stations and sorts by distance, then stores the
                    // result in rechargeList and reads it back for the card build.
                    rechargeList = mapStationStatus(resources, list, statusList).sortedByDistance()
                    buildCardsForHeraRecharge(this@ServiceListFragment.rechargeList!!)
                }
            }.stateIn(this)
        }
    }

    private fun actionCall(callIntent: Intent) {
        // The call is only started when some activity can handle the intent; otherwise the event
        // is silently dropped.
        if (callIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(callIntent)
        }
    }

    private fun setupButtonFilters() {
        // The badge count comes from FiltersManager.number. Setting the click listener again
        // replaces the previous one, so repeated calls do not stack handlers.
        binding.btnFilters.badgeCounter = FiltersManager.number
        binding.btnFilters.setOnClickListener {
            viewModel.trackFilterClick()
            BottomSheetMapFiltri().show(childFragmentManager, "filtri")
        }
    }

    /**
     * Applies the selected filters to the recharge list, switches between the empty state and the
     * results container, and resets paging before loading the first chunk and installing a new
     * adapter over the displayed lists. The result count label appears only when
     * FiltersManager.number is non-zero, in singular or plural form. For example, 120 filtered
     * stations with two active filters show "120 risultati" and start with 50 rows; with no active
     * filters the label is hidden.
     */
    internal fun buildCardsForHeraRecharge(rechargeList: CloseLocationHeraRechargeList) {
        filteredRechargeList = rechargeList.filterBySelectedFilters()
        filteredRechargeList?.let { filteredList ->
            if (filteredList.listRecycler.isEmpty()) {
                binding.noClosePoints.visibility = View.VISIBLE
                binding.noClosePoints.text =
                    "Non ci sono punti ricarica vicino, prova a modificare la distanza massima"
                binding.resultsFromFilter.visibility = View.GONE
                binding.ClosePointsContainer.visibility = View.GONE
                binding.noClosePointsContainer.visibility = View.VISIBLE
                binding.noClosePointsBack.setOnClickListener {
                    findNavController().popBackStack()
                }
            } else {
                binding.noClosePoints.visibility = View.GONE
                if (FiltersManager.number == 0) {
                    binding.resultsFromFilter.visibility = View.GONE
                } else {
                    if (filteredList.listDetails.size == 1) {
                        binding.resultsFromFilter.visibility = View.VISIBLE
                        binding.resultsFromFilter.text = "1 risultato"
                    } else {
                        binding.resultsFromFilter.visibility = View.VISIBLE
                        binding.resultsFromFilter.text = "${filteredList.listDetails.size} risultati"
                    }
                }

                binding.noClosePointsContainer.visibility = View.GONE
                binding.ClosePointsContainer.visibility = View.VISIBLE
            }
        }

        // Clears the displayed lists and the page counter so the new filtered list starts from its
        // first row.
        displayedListRecycler.clear()
        displayedListDetails.clear()
        currentPage = 0

        // The first chunk is appended before the new adapter is attached, so its insert
        // notification goes to the previous adapter, if any; the new adapter then starts from the
        // already-filled lists.
        loadMoreItems()

        binding.serviceInfoRec.apply {
            adapter = ServicesAdapter(
                displayedListRecycler,
                object : OnServiceItemClick {
                    override fun onItemClick(index: Int) {
                        if (!binding.serviceInfoRec.isEnabled) return
                        binding.serviceInfoRec.isEnabled = false
                        // Both lists are read at the same index. The view model is called only
                        // when the details item and its row status text both exist.
                        val detailItem = displayedListDetails.getOrNull(index)
                        val recyclerItem = displayedListRecycler.getOrNull(index)
                        val status = recyclerItem?.status?.text

                        if (detailItem != null && status != null) {
                            viewModel.actionClickOnRecharge(detailItem, status)
                        }

                        binding.serviceInfoRec.postDelayed({
                            binding.serviceInfoRec.isEnabled = true
                        }, 500)
                    }
                },
            )
            layoutManager = LinearLayoutManager(requireContext())
            // The scroll listener drives loading of every chunk after the first.
            addOnScrollListener(scrollListener)
        }
    }

    private fun actionDirections(directionsIntent: Intent) {
        // Same resolve check as actionCall: an unresolvable intent is ignored.
        if (directionsIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(directionsIntent)
        }
    }

    private fun actionOpenRifiutologoUrl(url: String) {
        // Wraps the URL in WebView navigation arguments and opens the shared web view destination.
        navigateToWebView(WebViewViewModel.NavArgs.Url(url))
    }

    private fun openBottomSheetPoi(args: HeraBottomSheetInfoUiState) {
        // Each action chosen in the sheet is forwarded to the view model. OTHER_INFORMATION
        // depends on the sheet state: charge stations get their own handler, and every other state
        // is only tracked. showNow adds the sheet to the child fragment manager immediately rather
        // than on a later pass.
        HeraBottomSheetInfoPOI.newInstance(args)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { requestKey, action, uiState ->
                when (action) {
                    HeraBottomSheetInfoPOI.Action.BOOKING -> viewModel.actionBooking()
                    HeraBottomSheetInfoPOI.Action.CALL -> viewModel.actionCall()
                    HeraBottomSheetInfoPOI.Action.DIRECTIONS -> viewModel.actionDirections(uiState)
                    HeraBottomSheetInfoPOI.Action.FOUND_MORE -> viewModel.actionFoundMore()
                    HeraBottomSheetInfoPOI.Action.OTHER_INFORMATION -> {
                        when (uiState) {
                            is HeraBottomSheetInfoUiState.ChargeStation -> viewModel.actionOtherInformationHeraRecharge()
                            else -> viewModel.actionTrackOtherInformation()
                        }
                    }

                    HeraBottomSheetInfoPOI.Action.OPEN_APP -> viewModel.actionOpenApp()
                }
            }
            .showNow(childFragmentManager, "HeraBottomSheetInfo")
    }

    private fun openAppByPackage(packageName: String) {
        // Delegates to IntentUtils with the package name emitted by the view model.
        IntentUtils.openAppByPackageOrOpenPlayStore(requireContext(), packageName)
    }

    private fun navigateToWebView(navArgs: WebViewViewModel.NavArgs.Url) {
        navigateTo(MainGraphDirections.toWebView(navArgs))
    }

    private fun navigateToServiceOffice(navArgs: RequestServiceOfficeViewModel.NavArgs) {
        // Navigates to the request service office screen through the generated directions, passing
        // the view model's arguments unchanged.
        findNavController().navigate(
            ServiceListFragmentDirections.toRequestServiceOfficeFragment(
                navArgs,
            ),
        )
    }

    /**
     * Appends the next CHUNK_SIZE window of filteredRechargeList to both displayed lists and
     * notifies the adapter of the inserted range. With 120 rows, page 2 takes indices 100 to 119
     * (start 100, end min(150, 120) = 120) and moves currentPage to 3. On page 3 the start of 150
     * is at least 120, so the method returns without changing the page. A null filtered list
     * counts as 0 rows and also returns early. Both slices are bounded by the listRecycler size,
     * so listDetails must be at least as long as listRecycler.
     */
    private fun loadMoreItems() {
        val startIndex = currentPage * CHUNK_SIZE
        val endIndex = (currentPage + 1) * CHUNK_SIZE
        val totalItems = filteredRechargeList?.listRecycler?.size ?: 0

        if (startIndex >= minOf(
                endIndex,
                totalItems,
            )
        ) {
            return
        }

        filteredRechargeList?.let { list ->
            val positionStart = displayedListRecycler.size
            val newRecyclerItems = list.listRecycler.subList(
                startIndex,
                minOf(
                    endIndex,
                    list.listRecycler.size,
                ),
            )
            val newDetailItems = list.listDetails.subList(
                startIndex,
                minOf(
                    endIndex,
                    list.listRecycler.size,
                ),
            )

            displayedListRecycler.addAll(newRecyclerItems)
            displayedListDetails.addAll(newDetailItems)

            binding.serviceInfoRec.adapter?.notifyItemRangeInserted(
                positionStart,
                newRecyclerItems.size,
            )
        }

        currentPage++
    }

    /**
     * Callback that the adapters invoke with the tapped row position; that position indexes the
     * matching details list.
     */
    interface OnServiceItemClick {
        fun onItemClick(index: Int)
    }
}
