/*
 * Loads the opening data for a fast checkup as soon as the view model is created and hands its URL
 * to observers so a web view can open it. The contract number comes from the navigation arguments
 * kept in the saved state. It is wrapped in a fast-checkup payload and sent to the interactor
 * inside the view-model scope. The loading flag is on only while that call runs. The outcome then
 * either emits the URL event or passes the error to the base class.
 */
package it.eldato.app.presentation.supplies.fastCheckup

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import com.ey.androidutils.ui.fragment.webview.WebViewViewModel
import it.eldato.app.business.partnercontents.FastCheckupInteractor
import it.eldato.app.entity.partnercontent.PartnerContentFastCheckupOpeningData
import it.eldato.app.entity.partnercontent.PartnerContentPayload
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class FastCheckupViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val fastCheckupInteractor: FastCheckupInteractor
) : HeraBaseViewModel(application) {

    //*****************************************************************************************
    //region NavArgs
    //*****************************************************************************************

    @Parcelize
    data class NavArgs(val contractNumber: String) : Parcelable

    //endregion

    //*****************************************************************************************
    //region events
    //*****************************************************************************************

    private val _url = MutableSingleLiveEvent<WebViewViewModel.NavArgs.Url>()
    /**
     * Observers get a web-view target only after a successful fetch; a failure emits nothing here.
     */
    val url: LiveData<WebViewViewModel.NavArgs.Url> get() = _url

    //endregion

    private val navArgs by viewModelArgs<NavArgs>(savedStateHandle)

    init {
        // Runs during construction, so the navigation arguments must already be in the saved-state
        // handle.
        fetchData()
    }

    private fun fetchData() = viewModelScope.launch {
        setIsLoading(true)
        val partnerContentPayload = PartnerContentPayload.FastCheckUp(navArgs.contractNumber)
        val result = fastCheckupInteractor.getFastCheckupOpeningData(partnerContentPayload)
        // Loading is cleared before the outcome is checked, so both success and failure reset it.
        setIsLoading(false)

        result.onSuccess(::onFetchDataSuccess)
        result.onFailure(::onFetchDataFailure)
    }

    private fun onFetchDataSuccess(data: PartnerContentFastCheckupOpeningData) {
        data.let {
            // The viewModelScope coroutine runs on the main dispatcher, so assigning value
            // directly is allowed here.
            _url.value = WebViewViewModel.NavArgs.Url(data.url)
        }
    }

    private fun onFetchDataFailure(throwable: Throwable) {
        // Hands the error to the base class's message emission.
        emitErrorMessage(throwable)
    }
}
