/*
 * Message screen shown after a refund request has been sent, with no toolbar and no navigation
 * bar. The primary action opens the request list through a deep link and pops back to the bill
 * detail screen. The secondary action returns straight to bill detail.
 */
package it.eldato.app.ui.bills.refund

import android.net.Uri
import android.os.Parcelable
import com.ey.androidutils.ui.fragment.navigateBackTo
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.utils.any.toUnit
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.ui.common.fragment.HeraMessageFragment

@AndroidEntryPoint(HeraMessageFragment::class)
class BillRefundSentFragment : Hilt_BillRefundSentFragment() {

    override val hasToolbar: Boolean = false
    override val hasNavigationBar: Boolean = false

    override fun onAction(args: Parcelable?) {
        // The deep link URI is parsed from a string resource, and popUpToDestinationId names
        // fragmentBillDetail as the destination to pop the back stack to.
        navigateTo(
            uri = Uri.parse(getString(R.string.deeplink_request_list)),
            popUpToDestinationId = R.id.fragmentBillDetail
        )
    }

    override fun onActionSecondary(args: Parcelable?) {
        // toUnit discards the result of navigateBackTo so that this override returns Unit.
        navigateBackTo(R.id.fragmentBillDetail, false).toUnit()
    }
}
