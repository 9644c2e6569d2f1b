/*
 * Shows the consumption diary reports for the current contract's supply point, grouped by year,
 * and tracks report PDF downloads. Once the view exists it asks the view model to fetch reports.
 * While the view is started, two collectors run: reportsData switches between the empty and list
 * states and fills the year dropdown, and selectedYear filters the reports into the list. A
 * completion receiver, registered in onCreateView and unregistered in onDestroy, checks each
 * finished download against the view model's pdfIDs and keeps or removes it.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.report

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentConsumptionDiaryReportBinding
import it.eldato.app.entity.ddc.consumptiondiary.RequestReports
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.presentation.consumptiondiarypostmvp.report.ConsumptionDiaryReportViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.consumptiondiarypostmvp.report.adapter.ReportsAdapter
import it.eldato.app.uikit.components.chip.HeraChipDropDown
import kotlinx.coroutines.launch

@AndroidEntryPoint(HeraBaseFragment::class)
class ConsumptionDiaryReportFragment : Hilt_ConsumptionDiaryReportFragment(), ToolbarFragmentDelegate,
    NavigationBarDelegate {
    /**
     * Flags read through the toolbar and navigation bar delegates: this screen shows a toolbar but
     * no bottom navigation bar.
     */
    override val hasNavigationBar = false
    override val hasToolbar = true

    lateinit var binding: FragmentConsumptionDiaryReportBinding
    private val viewModel: ConsumptionDiaryReportViewModel by viewModels()
    /**
     * Set when the receiver is registered, so onDestroy unregisters only a receiver that was
     * actually registered.
     */
    private var isDownloadReceiverRegistered = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the view model react to this fragment's lifecycle events.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val downloadIntentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // The receiver is registered on the activity, not the fragment, so it must be unregistered
        // explicitly in onDestroy.
        requireActivity().registerReceiver(onDownloadComplete, downloadIntentFilter, Context.RECEIVER_EXPORTED)
        isDownloadReceiverRegistered = true

        binding = FragmentConsumptionDiaryReportBinding.inflate(inflater, container, false)
        binding.root.apply {
            bindMessageIndicatorTo(viewModel)
        }

        bindMessageIndicatorTo(viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchReportsData()
    }

    private fun fetchReportsData() {

        val podPdr = RequestReports(viewModel.contract.podOrPdr)
        // The fetch runs in viewModelScope, so it outlives the view; only the collectors below are
        // tied to the view lifecycle.
        viewModel.viewModelScope.launch {
            viewModel.fetchReportsData(podPdr)
        }


        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors restart each time the view reaches STARTED and are cancelled when it
            // stops.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch{
                    viewModel.reportsData.collect{ data ->

                        if(data != null){

                            // A null value means the data has not arrived yet, so the screen stays
                            // as it is; an empty list shows the no-reports view.
                            if(data.isEmpty()){
                                binding.noReports.isVisible = true
                                binding.reports.isVisible = false
                            }else{
                                binding.noReports.isVisible = false
                                binding.reports.isVisible = true

                                // The supply type picks the word inserted into the title; any
                                // other type leaves the title text unchanged.
                                val typeChoice = when(viewModel.contract.type){
                                    SupplyType.ELECTRICITY -> "luce"
                                    SupplyType.GAS -> "gas"
                                    SupplyType.WATER -> "acqua"
                                    SupplyType.HEATING -> "teleriscaldamento"
                                    else -> null
                                }

                                if(typeChoice != null){
                                    binding.reportNotEmptyTitle.setText(resources.getString(R.string.consumption_diary_report_title, typeChoice))
                                }

                                // Gives the distinct start years, newest first. For example,
                                // reports starting in 2022, 2023 and 2023 give [2023, 2022]. A
                                // year that appears only as an end year gets no chip.
                                val rawYears = data.map { it.periodFrom.year }.toSet().toList().sortedDescending()
                                class YearsData(val year: Int, override val isPreselected: Boolean) : HeraChipDropDown.Item {
                                    override fun toString() = year.toString()
                                }
                                // Only the first, and therefore newest, year is preselected.
                                val years = rawYears.map { year ->
                                    YearsData(year, year == rawYears.first())
                                }.toTypedArray<HeraChipDropDown.Item>()

                                binding.layoutSpinnerYear.setData(years)

                                // Setting the year triggers the selectedYear collector, which
                                // fills the list. Each new reportsData emission resets the
                                // selection to the newest year.
                                viewModel.setYear(rawYears.first())

                                // Items always come from the years array above, so the cast holds;
                                // returning true accepts the selection.
                                binding.layoutSpinnerYear.onItemSelectedListener = HeraChipDropDown.OnItemSelected { chip, item ->
                                    viewModel.setYear((item as YearsData).year)
                                    true
                                }

                            }

                        }

                    }
                }
                launch{

                    viewModel.selectedYear.collect { year ->
                        if(year != null) {
                            // Uses the current reportsData value; while it is null, a selected
                            // year shows nothing.
                            viewModel.reportsData.value?.let {
                                // A report belongs to the year if it starts or ends in it
                                it.filter { it.periodFrom.year == year || it.periodTo.year == year }
                                    .apply {
                                        // The Italian noun follows the count: 1 gives "1
                                        // documento", while 0 or 3 give "0 documenti" and "3
                                        // documenti".
                                        binding.reportNumberOfDocuments.text =
                                            if (this.size == 1) this.size.toString() + " documento" else this.size.toString() + " documenti"
                                        // A new adapter is built for each selection. Its download
                                        // action is forwarded to the view model's
                                        // reportToDownload.
                                        binding.reportItems.adapter =
                                            ReportsAdapter(this, viewModel::reportToDownload)
                                        binding.reportItems.layoutManager = LinearLayoutManager(context)
                                    }
                            }
                        }
                    }
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        if (isDownloadReceiverRegistered) {
            requireActivity().unregisterReceiver(onDownloadComplete)
            isDownloadReceiverRegistered = false
        }

        // Calls DownloadManager.remove for every download ID the view model tracked, once the
        // fragment is destroyed.
        viewModel.pdfIDs.forEach{ id ->
            viewModel.downloadManager.remove(id)
        }

    }



    // Marks a finished report download as successful, or drops it from the DownloadManager otherwise
    private val onDownloadComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context?, intent: Intent?) {
            // A missing intent gives null, and a missing extra gives -2; either is ignored unless
            // that value is in pdfIDs.
            val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -2)

            if(viewModel.pdfIDs.contains(id)){

                // Looks up the same ID again so it is used as a non-null Long.
                val downloadId = viewModel.pdfIDs[viewModel.pdfIDs.indexOf(id)]
                val query = DownloadManager.Query().setFilterById(downloadId)
                val cursor = viewModel.downloadManager.query(query)
                // An empty cursor means DownloadManager has no record of this ID, so nothing is
                // done.
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    // getColumnIndex returns -1 when the status column is absent.
                    if (columnIndex != -1) {
                        // Any status other than successful, such as failed or still pending, leads
                        // to the download being removed.
                        if (cursor.getInt(columnIndex) == DownloadManager.STATUS_SUCCESSFUL)
                            viewModel.pdfSuccess(downloadId)
                        else
                            viewModel.downloadManager.remove(downloadId)
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close()
            }

        }
    }


}
