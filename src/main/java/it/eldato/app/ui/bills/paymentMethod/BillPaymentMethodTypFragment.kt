/*
 * Message screen whose action parses the request-list deep link string into a Uri and navigates to
 * it with navigateTo, passing fragmentBillGroupingDetail as the destination id argument.
 */
package it.eldato.app.ui.bills.paymentMethod

import android.net.Uri
import android.os.Parcelable
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.ui.common.fragment.HeraMessageFragment

@AndroidEntryPoint(HeraMessageFragment::class)
class BillPaymentMethodTypFragment : Hilt_BillPaymentMethodTypFragment(), NavigationBarDelegate {

    override fun onAction(args: Parcelable?) {
        val uri = getString(R.string.deeplink_request_list)

        navigateTo(Uri.parse(uri), R.id.fragmentBillGroupingDetail)
    }
}
