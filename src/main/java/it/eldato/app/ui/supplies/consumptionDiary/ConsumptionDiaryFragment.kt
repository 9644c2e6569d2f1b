/*
 * Screen with a toolbar and no navigation bar that shows progress and messages from its view
 * model. Whenever the view model emits navigation arguments, it places a new subscribe fragment
 * built from them in its container.
 */
package it.eldato.app.ui.supplies.consumptionDiary

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSupplyConsumptionsDiaryBinding
import it.eldato.app.presentation.supplies.consumptionDiary.ConsumptionDiaryViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment

@AndroidEntryPoint(HeraBaseFragment::class)
class ConsumptionDiaryFragment :
    Hilt_ConsumptionDiaryFragment(R.layout.fragment_supply_consumptions_diary),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    private val binding by viewBinding(FragmentSupplyConsumptionsDiaryBinding::bind)
    private val viewModel: ConsumptionDiaryViewModel by viewModels()

    override val hasToolbar = true
    override val hasNavigationBar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering the view model as a lifecycle observer lets it react to this fragment's
        // lifecycle events.
        lifecycle.addObserver(viewModel)
    }

    override fun onAttachObservers() = with(viewModel) {
        super.onAttachObservers()
        bindMessageIndicatorTo(this)
        bindProgressIndicatorTo(this)

        // Observed with the view lifecycle owner, so emissions stop reaching the fragment once its
        // view is destroyed.
        attachConsumptionDiarySubscribeFragment.observe(viewLifecycleOwner, ::attachConsumptionDiarySubscribeFragment)
    }

    /**
     * Each emission builds a fresh fragment and replaces whatever the container held.
     */
    private fun attachConsumptionDiarySubscribeFragment(navArgs: ConsumptionDiaryViewModel.NavArgs) =
        ConsumptionDiarySubscribeFragment.newInstance(navArgs)
            .let { replaceFragment(binding.fragmentContainerView.id, it) }
}
