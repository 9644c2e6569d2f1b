package it.eldato.app.ui.profile.detail

import android.os.Parcelable
import com.ey.androidutils.ui.fragment.navigateBackTo
import com.ey.utils.any.toUnit
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.ui.common.fragment.HeraMessageFragment

/**
 * Shown when the new residential address has been taken in charge. Either button closes it and
 * the address form beneath, back to the profile detail.
 */
@AndroidEntryPoint(HeraMessageFragment::class)
class ProfileDetailEditAddressTYPFragment : Hilt_ProfileDetailEditAddressTYPFragment() {

    override fun onAction(args: Parcelable?) = navigateBackToProfileDetail()

    override fun onActionSecondary(args: Parcelable?) = navigateBackToProfileDetail()

    private fun navigateBackToProfileDetail() = navigateBackTo(R.id.fragmentProfileDetail, false).toUnit()
}
