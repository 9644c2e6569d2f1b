/*
 * A sign-up form for the consumption diary. Each input is bound to a matching value and error in
 * ConsumptionDiarySubscribeViewModel, and button and radio events call that view model's actions.
 * The view model in turn emits a header, the house-typology options, a help sheet configuration
 * and navigation events, which onAttachObservers turns into UI changes. Because the view model is
 * added as a lifecycle observer in onCreate, it is registered before any view exists.
 */
package it.eldato.app.ui.supplies.consumptionDiary

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.view.AccessibilityRoleType
import com.ey.androidutils.ui.view.setAccessibilityRole
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSupplyConsumptionsDiarySubscribeBinding
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.supplies.consumptionDiary.ConsumptionDiarySubscribeViewModel
import it.eldato.app.presentation.supplies.consumptionDiary.ConsumptionDiaryViewModel
import it.eldato.app.presentation.supplies.consumptionDiary.uiState.ConsumptionDiaryHeaderUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

/**
 * Hilt generates Hilt_ConsumptionDiarySubscribeFragment on top of HeraBaseFragment, and the layout
 * id passed to it is the view that binding later wraps.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class ConsumptionDiarySubscribeFragment :
    Hilt_ConsumptionDiarySubscribeFragment(R.layout.fragment_supply_consumptions_diary_subscribe) {

    private val binding by viewBinding(FragmentSupplyConsumptionsDiarySubscribeBinding::bind)
    private val viewModel: ConsumptionDiarySubscribeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This uses the fragment's lifecycle, not viewLifecycleOwner, so the view model is
        // registered once per fragment instance and not again each time the view is recreated.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting the role lets accessibility services announce both options as radio buttons.
        binding.radioButtonIsHouseOwner.setAccessibilityRole(AccessibilityRoleType.RADIO_BUTTON)
        binding.radioButtonIsNotHouseOwner.setAccessibilityRole(AccessibilityRoleType.RADIO_BUTTON)
        bindUiToViewModel()
    }

    private fun bindUiToViewModel() {
        with(binding) {
            // The email is shown and validated through its error binding, but the user cannot edit
            // it here.
            textinputEmail.isEnabled = false
            textinputEmail.bindValue(viewLifecycleOwner, viewModel.email)
            textinputEmail.bindError(viewLifecycleOwner, viewModel.emailError)

            textinputPeopleNumber.bindIntegerValue(viewModel.peopleNumber)
            textinputPeopleNumber.bindError(viewLifecycleOwner, viewModel.peopleNumberError)

            textinputHouseArea.bindIntegerValue(viewModel.houseArea)
            textinputHouseArea.bindError(viewLifecycleOwner, viewModel.houseAreaError)

            textinputHouseTypology.bindValue(viewLifecycleOwner, viewModel.houseTypology)
            textinputHouseTypology.bindError(viewLifecycleOwner, viewModel.houseTypologyError)

            buttonActivate.setOnClickListener { viewModel.actionActivate() }
            buttonCancel.setOnClickListener { viewModel.actionCancel() }

            // The checked id is mapped to a Boolean. Any other id, such as -1 after the group is
            // cleared, leaves isHouseOwner unchanged.
            radioButtonGroup.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == radioButtonIsHouseOwner.id) {
                    viewModel.isHouseOwner.value = true
                } else if (checkedId == radioButtonIsNotHouseOwner.id) {
                    viewModel.isHouseOwner.value = false
                }
                // Any change to the selection removes the error shown by the isHouseOwnerError
                // observer, even before the view model sends a new one.
                isHouseOwnerError.text = null
            }

            buttonEmailHelp.setOnClickListener { viewModel.actionEmailHelp() }
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        with(viewModel) {
            bindMessageIndicatorTo(this)
            bindProgressIndicatorTo(this)

            // A null error clears the text, which hides the message.
            isHouseOwnerError.observe(viewLifecycleOwner) { error ->
                binding.isHouseOwnerError.text = error
            }

            headerConsumptionDiary.observe(viewLifecycleOwner) { header ->
                setupHeader(header)
            }

            houseTypologyList.observe(viewLifecycleOwner) { list ->
                binding.textinputHouseTypology.setData(list)
            }

            showEmailHelp.observe(viewLifecycleOwner) { bottomSheetConfig ->
                openEmailHelpBottomSheet(bottomSheetConfig)
            }

            // The view model supplies the arguments for the next screen, and this fragment only
            // builds the directions.
            navigateToActivationTYP.observe(viewLifecycleOwner) {
                navigateToActivationTYP(it)
            }

            navigateBack.observe(viewLifecycleOwner) {
                navigateBack()
            }
        }
    }

    private fun setupHeader(uiState: ConsumptionDiaryHeaderUiState) {
        binding.imageViewSupplyType.setImageResource(uiState.icon)
        binding.textviewDescription.setText(uiState.message)
    }

    private fun navigateToActivationTYP(navArgs: MessageViewModel.NavArgs) {
        val directions = ConsumptionDiaryFragmentDirections.toConsumptionDiarySubscribeTypFragment(navArgs)
        navigateTo(directions)
    }

    private fun openEmailHelpBottomSheet(bottomSheetConfig: HeraBottomSheetDialogMessage.Config) {
        // The result listener is registered before showNow, so the dismiss action is not missed.
        // Only Action.FIRST is forwarded, and other actions are ignored. showNow adds the sheet
        // synchronously under BOTTOM_SHEET_TAG.
        HeraBottomSheetDialogMessage.newInstance(bottomSheetConfig).registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
            if (action == HeraBottomSheetDialogMessage.Action.FIRST) {
                viewModel.actionDismissEmailHelp()
            }
        }.showNow(childFragmentManager, BOTTOM_SHEET_TAG)
    }

    companion object {
        private const val BOTTOM_SHEET_TAG = "EmailHelpBottomsheet"

        /**
         * The arguments are stored under the key "data", so any code that reads them must use that
         * same key.
         */
        fun newInstance(navArgs: ConsumptionDiaryViewModel.NavArgs): ConsumptionDiarySubscribeFragment {
            val fragment = ConsumptionDiarySubscribeFragment()
            val args = Bundle()
            args.putParcelable("data", navArgs)
            fragment.arguments = args
            return fragment
        }
    }
}
