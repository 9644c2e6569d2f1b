/*
 * Screen of the registration flow where the user enters a password and its confirmation. Both text
 * fields, their error texts and the four password-rule chips are bound to view model state, and
 * the next button hands control to the view model through actionContinue. The view model answers
 * with a Direction on actionNavigateTo, which this fragment turns into a navigation action. The
 * view model is registered as a lifecycle observer in onCreate, before any view exists, while
 * every view binding is made against the view lifecycle.
 */
package it.eldato.app.ui.authentication.registration

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentRegistrationSetPasswordBinding
import it.eldato.app.presentation.authentication.registration.RegistrationSetPasswordViewModel
import it.eldato.app.presentation.authentication.registration.RegistrationSetPasswordViewModel.Direction
import it.eldato.app.presentation.authentication.registration.RegistrationSetPasswordViewModel.Direction.ToConsentsRegistration

/**
 * The fragment extends the generated Hilt_ class, which extends BaseRegistrationFragment, so the
 * base class hooks used below are inherited through it.
 */
@AndroidEntryPoint(BaseRegistrationFragment::class)
class RegistrationSetPasswordFragment : Hilt_RegistrationSetPasswordFragment(R.layout.fragment_registration_set_password) {
    /**
     * Overrides the base fragment's viewModel property, so the base class helpers work on this
     * same fragment-scoped instance.
     */
    override val viewModel: RegistrationSetPasswordViewModel by viewModels()

    private val binding by viewBinding(FragmentRegistrationSetPasswordBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Added once per fragment instance, so a recreated view does not register the view model a
        // second time.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonNext.setOnClickListener {
            viewModel.actionContinue()
        }

        // Each binding uses viewLifecycleOwner, so observation ends when the view is destroyed and
        // restarts with the new view when it is recreated.
        binding.textinputPassword.bindValue(viewLifecycleOwner, viewModel.password)
        binding.textinputPassword.bindError(viewLifecycleOwner, viewModel.passwordError)
        binding.textinputPasswordConfirmation.bindValue(viewLifecycleOwner, viewModel.passwordConfirm)
        binding.textinputPasswordConfirmation.bindError(viewLifecycleOwner, viewModel.passwordConfirmError)

        with(binding.passwordRules) {
            chipLowercaseRule.bindValue(viewLifecycleOwner, viewModel.isPasswordLowercaseRuleRespected)
            chipUppercaseRule.bindValue(viewLifecycleOwner, viewModel.isPasswordUppercaseRuleRespected)
            chipNumberRule.bindValue(viewLifecycleOwner, viewModel.isPasswordHasDigitRuleRespected)
            chipSpecialCharRule.bindValue(viewLifecycleOwner, viewModel.isPasswordHasSpecialCharRuleRespected)
        }

        setAccessibilityAnnounceForPasswordRules()
    }

    // Announces each password rule through the password field once it becomes satisfied
    private fun setAccessibilityAnnounceForPasswordRules() {
        with(binding.passwordRules) {
            // Only the change to checked is spoken. A rule that stops being met is not announced.
            chipLowercaseRule.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Announced through the password field, the field the user is typing in when a
                    // rule changes.
                    binding.textinputPassword.announceForAccessibility(getString(R.string.set_password_requisites_lowercase_char_rule))
                }
            }

            chipUppercaseRule.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    binding.textinputPassword.announceForAccessibility(getString(R.string.set_password_requisites_uppercase_char_rule))
                }
            }

            chipNumberRule.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    binding.textinputPassword.announceForAccessibility(getString(R.string.set_password_requisites_number_char_rule))
                }
            }

            chipSpecialCharRule.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    binding.textinputPassword.announceForAccessibility(getString(R.string.set_password_requisites_special_char_rule))
                }
            }
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        // Connects the base class message and progress indicators to this view model.
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        // The method reference resolves to the private overload below, which takes a Direction.
        viewModel.actionNavigateTo.observe(viewLifecycleOwner, ::navigateTo)
    }

    /**
     * The when is the function's value, so it must cover every Direction; a new direction needs
     * its own branch here.
     */
    private fun navigateTo(direction: Direction) = when (direction) {
        ToConsentsRegistration -> {
            // Calls the library navigateTo that takes NavDirections, not this overload, so there
            // is no recursion.
            navigateTo(RegistrationSetPasswordFragmentDirections.toRegistrationConsents())
        }
    }
}
