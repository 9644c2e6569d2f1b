/*
 * Shows two home-card widgets in one screen. It inflates its view binding, then onViewCreated puts
 * a consumptions widget and a latest-bill widget into the two child containers through the child
 * fragment manager.
 */
package it.eldato.app.ui.home.client.postmvpH2gHomeCards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentparentbindingBinding
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.home.client.WidgetLatestBillFragment

@AndroidEntryPoint(HeraBaseFragment::class)
class ParentFragment : Hilt_ParentFragment(R.layout.fragmentparentbinding) {

    private var _binding: FragmentparentbindingBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentparentbindingBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both children go in one transaction. Each shares its view model with this fragment, its
        // parent.
        childFragmentManager.beginTransaction()
            .replace(
                binding.childContainer1.id,
                Widget2GConsumptionsFragment()
            )
            .replace(
                binding.childContainer2.id,
                WidgetLatestBillFragment()
            )
            .commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view hierarchy be collected while the fragment
        // instance lives on.
        _binding = null
    }

}
