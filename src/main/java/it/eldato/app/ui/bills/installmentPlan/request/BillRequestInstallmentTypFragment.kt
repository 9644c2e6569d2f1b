/*
 * Shows the result screen of an installment request on the shared message-fragment layout, with
 * the toolbar and navigation bar turned off, and decides where its two buttons lead. Each handler
 * compares the button's current label with a string resource. A matching label opens the request
 * list through a deep link, and any other label navigates back.
 */
package it.eldato.app.ui.bills.installmentPlan.request

import android.net.Uri
import android.os.Parcelable
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.ui.common.fragment.HeraMessageFragment

@AndroidEntryPoint(HeraMessageFragment::class)
class BillRequestInstallmentTypFragment : Hilt_BillRequestInstallmentTypFragment(),
    NavigationBarDelegate {

    override val hasToolbar: Boolean = false
    override val hasNavigationBar: Boolean = false

    override fun onAction(args: Parcelable?) {
        // The route depends on the exact displayed text, so a button filled from a different
        // resource falls through to navigateBack.
        if (binding.buttonAction.text == getString(R.string.bill_request_installment_typ_to_be_approved_button_primary)) {
            navigateToYourRequests()
        } else navigateBack()
    }

    override fun onActionSecondary(args: Parcelable?) {
        if (binding.buttonActionSecondary.text == getString(R.string.bill_request_installment_typ_already_requested_button_secondary)) {
            navigateToYourRequests()
        } else navigateBack()
    }

    private fun navigateToYourRequests() {
        // The target is found by parsing a URI held in a string resource, and
        // R.id.fragmentBillDetail is passed along as navigateTo's second argument.
        val deeplink = Uri.parse(getString(R.string.deeplink_request_list))
        navigateTo(
            deeplink,
            R.id.fragmentBillDetail
        )
    }
}
