/*
 * Shows a message screen with no toolbar or navigation bar, and when its action fires it ignores
 * the passed arguments and navigates to the support reservation list.
 */
package it.eldato.app.ui.support.requestSupport.makeReport

import android.os.Parcelable

import com.ey.androidutils.ui.fragment.navigateTo

import dagger.hilt.android.AndroidEntryPoint

import it.eldato.app.ui.common.fragment.HeraMessageFragment

@AndroidEntryPoint(HeraMessageFragment::class)
class RequestSupportMakeReportTypFragment : Hilt_RequestSupportMakeReportTypFragment() {
    override val hasToolbar: Boolean = false

    override val hasNavigationBar: Boolean = false

    override fun onAction(args: Parcelable?) {
        navigateTo(RequestSupportMakeReportTypFragmentDirections.toSupportReservationList())
    }
}
