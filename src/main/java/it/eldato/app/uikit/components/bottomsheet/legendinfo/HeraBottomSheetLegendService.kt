/*
 * Shows a bottom sheet that lists service legends. newInstance stores a Config in the fragment
 * arguments under KEY_CONFIG, and the lazy config property reads it back. onCreateView inflates
 * the layout, makes the handle bar dismiss the sheet, and passes the legends to a vertical
 * RecyclerView adapter.
 */
package it.eldato.app.uikit.components.bottomsheet.legendinfo

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.ui.bottomsheet.SimpleBottomSheetDialogFragment
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.bottomsheet.legendinfo.adapter.HeraBottomSheetLegendAdapter
import it.eldato.app.uikit.components.bottomsheet.legendinfo.uiState.ServiceLegendUiState
import it.eldato.app.uikit.databinding.HeraBottomsheetLegendServiceBinding
import kotlinx.parcelize.Parcelize

class HeraBottomSheetLegendService : SimpleBottomSheetDialogFragment() {
    override val fitToContent: Boolean = true

    override val themeId: Int = R.style.Hera_Theme_BottomSheetDialog

    private lateinit var binding: HeraBottomsheetLegendServiceBinding

    /**
     * Resolved once, on first access. It throws IllegalStateException when there are no arguments
     * or they hold no Config, so instances must come from newInstance.
     */
    protected val config: Config by lazy {
        arguments?.let { arguments ->
            // API 33 added the typed getParcelable; older versions need a cast
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getParcelable(KEY_CONFIG, Config::class.java)
            } else {
                // A value of the wrong type becomes null through as?, which then reaches the throw
                // below.
                @Suppress("DEPRECATION")
                arguments.getParcelable<Parcelable>(KEY_CONFIG) as? Config
            }
        } ?: throw IllegalStateException("config argument cannot be null!")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so setAdapter and the click listener must come after this
        // assignment.
        binding = HeraBottomsheetLegendServiceBinding.inflate(inflater, container, false)

        binding.imageViewHandleBar.setOnClickListener { dismiss() }
        setAdapter(config.legends)
        return binding.root
    }

    private fun setAdapter(legends: List<ServiceLegendUiState>) {
        binding.serviceInfoLegendsRec.apply {
            adapter = HeraBottomSheetLegendAdapter(legends)
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    @Parcelize
    open class Config(val legends: List<ServiceLegendUiState>) : Parcelable

    companion object {
        const val KEY_CONFIG = "config"

        /**
         * Creating the fragment here keeps the Config in its arguments, which the framework keeps
         * when it recreates the fragment.
         */
        fun newInstance(config: Config): HeraBottomSheetLegendService = HeraBottomSheetLegendService().apply {
            arguments = Bundle().also {
                it.putParcelable(KEY_CONFIG, config)
            }
        }
    }
}
