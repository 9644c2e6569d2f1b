/*
 * Carries filter-change signals for the recharge map. updateFiltersNumber fires a payload-less
 * event on isFiltersUpdated, and getFiltersNumber reads filtersNumber.
 */
package it.eldato.app.presentation.map.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import javax.inject.Inject

class HeraRechargeFilterViewModel @Inject constructor(application: Application) :
    HeraBaseViewModel(application) {

    /**
     * Event with no payload. Observers react to the fact that it fired, not to any value.
     */
    private val _isFiltersUpdated = MutableSingleLiveEventEmpty()
    val isFiltersUpdated: LiveData<Unit> = _isFiltersUpdated

    private val _filtersNumber = MutableLiveData<Int>()
    val filtersNumber: LiveData<Int> = _filtersNumber

    fun updateFiltersNumber() {
        _isFiltersUpdated.call()
    }

    /**
     * Returns 0 while filtersNumber holds no value yet.
     */
    fun getFiltersNumber(): Int = filtersNumber.value ?: 0
}
