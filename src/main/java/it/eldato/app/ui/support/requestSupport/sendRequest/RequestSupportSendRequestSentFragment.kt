/*
 * A Hilt-injected message fragment whose one override sends every action, whatever its arguments,
 * to the support reservation list destination.
 */
package it.eldato.app.ui.support.requestSupport.sendRequest

import android.os.Parcelable

import com.ey.androidutils.ui.fragment.navigateTo

import dagger.hilt.android.AndroidEntryPoint

import it.eldato.app.ui.common.fragment.HeraMessageFragment

@AndroidEntryPoint(HeraMessageFragment::class)
class RequestSupportSendRequestSentFragment : Hilt_RequestSupportSendRequestSentFragment() {

    override fun onAction(args: Parcelable?) {
        navigateTo(RequestSupportSendRequestSentFragmentDirections.toSupportReservationList())
    }
}
