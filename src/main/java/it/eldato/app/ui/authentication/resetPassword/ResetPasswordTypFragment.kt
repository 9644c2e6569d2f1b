package it.eldato.app.ui.authentication.resetPassword

import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.ui.common.fragment.HeraMessageFragment

/**
 * Thank-you page of the password reset: shows the MessageViewModel.NavArgs it is given, and its
 * action goes back.
 */
@AndroidEntryPoint(HeraMessageFragment::class)
class ResetPasswordTypFragment : Hilt_ResetPasswordTypFragment()
