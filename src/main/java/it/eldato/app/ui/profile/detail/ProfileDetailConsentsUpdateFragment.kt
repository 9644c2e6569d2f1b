package it.eldato.app.ui.profile.detail

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.presentation.profile.detail.ProfileDetailConsentsViewModel
import it.eldato.app.ui.common.fragment.consents.ConsentsUpdateFragment

/**
 * The consents of one profile, read and saved under the profile id of its navigation arguments.
 */
@AndroidEntryPoint(ConsentsUpdateFragment::class)
class ProfileDetailConsentsUpdateFragment : Hilt_ProfileDetailConsentsUpdateFragment() {

    override val viewModel: ProfileDetailConsentsViewModel by viewModels()
}
