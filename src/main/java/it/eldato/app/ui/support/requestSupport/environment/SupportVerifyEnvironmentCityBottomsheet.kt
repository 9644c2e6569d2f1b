/*
 * Shows a bottom sheet where the user types a city and asks for it to be verified. It shares its
 * view model with the parent fragment, so the city text, its error and the suggestion list all
 * live in the parent's state. Closing the sheet clears the city.
 */
package it.eldato.app.ui.support.requestSupport.environment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.bottomsheet.SimpleBottomSheetDialogFragment
import it.eldato.app.databinding.BottomsheetVerifyEnvironmentCityBinding
import it.eldato.app.presentation.support.RequestSupportCategoriesViewModel
import it.eldato.app.uikit.R

class SupportVerifyEnvironmentCityBottomsheet : SimpleBottomSheetDialogFragment() {

    /**
     * Because the view model is scoped to the parent fragment, the sheet and the parent use the
     * same instance. requireParentFragment throws if the sheet is not shown as a child fragment.
     */
    private val viewModel by viewModels<RequestSupportCategoriesViewModel>(ownerProducer = { requireParentFragment() })

    override var fullScreen: Boolean = false

    private lateinit var binding: BottomsheetVerifyEnvironmentCityBinding

    override val themeId: Int? = R.style.Hera_Theme_BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = BottomsheetVerifyEnvironmentCityBinding.inflate(inflater, container, false).apply {
        // Binding is lateinit and is set only here, so reading it before onCreateView throws.
        binding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textInputCity.bindValue(viewLifecycleOwner, viewModel.city)

        binding.textInputCity.bindError(viewLifecycleOwner, viewModel.cityError)

        binding.buttonVerifyCity.setOnClickListener {
            // The sheet stays open while the city is checked: it shows the mandatory-field error,
            // and onDismiss clears the city only once the result has been used.
            viewModel.actionVerifyCity()
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        // Each autocompletion emission is passed to the city field, and only while the view's
        // lifecycle is active.
        viewModel.cityAutocompletionDataSet.observe(viewLifecycleOwner) {
            binding.textInputCity.setData(it)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This runs on every dismissal, so the parent's shared view model never keeps a half-typed
        // city.
        viewModel.resetCity()
        super.onDismiss(dialog)
    }
}
