package it.eldato.app.ui.support.requestSupport.makeReport

import android.os.Parcelable

import com.ey.androidutils.ui.fragment.navigateTo

import dagger.hilt.android.AndroidEntryPoint

import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel

@AndroidEntryPoint
class RequestSupportMakeReportTypFragment : FormFragment<RequestSupportMakeReportTypFragmentArgs, MessageViewModel>() {
    override val hasToolbar: Boolean = false

    override val hasNavigationBar: Boolean = false

    /**
     * The action ignores the args the form passes and always moves on to the support reservation
     * list, carrying nothing forward.
     */
    override fun onAction(args: Parcelable) {
        navigateTo(RequestSupportMakeReportTypFragmentDirections.toSupportReservationList())
    }
}
