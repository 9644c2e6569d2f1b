/*
 * Shows a bottom sheet with two phone numbers. Each number has a button that records a tracking
 * event through the view model and then opens the dialer with that number. Tapping the handle bar
 * dismisses the sheet.
 */
package it.eldato.app.ui.map.fragment

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.databinding.BottomsheetWaterLeakageBinding
import it.eldato.app.presentation.map.viewModel.PerditaIdricaViewModel
import it.eldato.app.ui.base.BaseBottomSheetDialogFragment

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class BottomSheetPerditaIdrica : Hilt_BottomSheetPerditaIdrica() {

    private lateinit var binding: BottomsheetWaterLeakageBinding
    override val themeId: Int?
        get() = it.eldato.app.uikit.R.style.Hera_Theme_BottomSheetDialog
    override var fitToContent: Boolean = true
    private val viewModel: PerditaIdricaViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetWaterLeakageBinding.inflate(inflater, container, false)
        // The number text is read once, right after inflation, so the listener dials this captured
        // string even if the TextView changes later.
        binding.btnActionFirst.dialPhoneNumber(binding.firstPhoneNumber.text.toString(), 1)
        binding.btnActionSecond.dialPhoneNumber(binding.secondPhoneNumber.text.toString(), 2)
        binding.imageViewHandleBar.setOnClickListener { dismiss() }

        return binding.root
    }

    @SuppressLint("UseKtx")
    fun View.dialPhoneNumber(phoneNumber: String, btnPosition: Int) {
        setOnClickListener {
            when (btnPosition) {
                1 -> viewModel.trackCallHera()
                2 -> viewModel.trackCallHeraModena()
            }
            // ACTION_DIAL opens the dialer with the number filled in and places no call. The event
            // above is tracked even if no dialer is found.
            val intent = Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:$phoneNumber")
            )
            try {
                it.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(it.context, "Dialer app not found", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
