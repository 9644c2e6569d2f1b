/*
 * Ends the account-deletion message flow; its Hilt_ base class extends HeraMessageFragment, and
 * any navigation-bar action, whatever Parcelable it carries, navigates along toAccessPopupToMain.
 */
package it.eldato.app.ui.profile.account.delete

import android.os.Parcelable
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.ui.common.fragment.HeraMessageFragment

@AndroidEntryPoint(HeraMessageFragment::class)
class AccountDeleteTYPFragment : Hilt_AccountDeleteTYPFragment(), NavigationBarDelegate {
  override fun onAction(args: Parcelable?) =
    navigateTo(AccountDeleteTYPFragmentDirections.toAccessPopupToMain())
}
