/*
 * Checks a weekly litres entry, turns it into a bottle count and a saving figure, and replaces the
 * input container with a result card. The calculate button's click handler parses and validates
 * the input, then passes both numbers to setrisultato. setrisultato fills the result texts,
 * switches visibility and wires the back button through setBack. onResume decides which analytics
 * screen event to log from the current visibility, so it relies on setrisultato having hidden the
 * input container.
 */
package com.example.flusso_calcolatrice_

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.toolbar.extension.toolbarController

import dagger.hilt.android.AndroidEntryPoint

import it.eldato.app.R
import it.eldato.app.databinding.FragmentCalcolaRisparmioBinding
import it.eldato.app.presentation.map.viewModel.WaterSavingsViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment

import kotlin.math.roundToInt
import kotlin.text.toFloatOrNull

@AndroidEntryPoint(HeraBaseFragment::class)
class CalcolaRisparmioFragment :
    Hilt_CalcolaRisparmioFragment(R.layout.fragment_calcola_risparmio),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {


    override val hasNavigationBar: Boolean = false

    override val hasToolbar: Boolean = true

    private val binding: FragmentCalcolaRisparmioBinding by viewBinding(FragmentCalcolaRisparmioBinding::bind)

    val viewModel: WaterSavingsViewModel by viewModels()
    /**
     * Runs on every return to the foreground, so the visible container, not a stored flag, chooses
     * the logged event.
     */
    override fun onResume() {
        super.onResume()
        // Registra la visualizzazione della schermata attiva
        if (binding.containerCalcolo.isVisible) {
            viewModel.trackScreenCalculatorStart()
        } else if (binding.risultatoFragment.root.isVisible) {
            viewModel.trackScreenCalculatorResult()
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnCalcolo.setOnClickListener {
            val input = binding.calcoloAcquaInput.text.toString()
            val inputLayout = binding.textInputLayout

            // An empty field gets its own message, and focus returns to the field. The error is
            // also announced for accessibility before the handler exits.
            if (input.isEmpty()) {
                inputLayout.error = "Inserisci i tuoi litri settimanali prima di proseguire"
                inputLayout.isErrorEnabled = true
                binding.calcoloAcquaInput.requestFocus()

                inputLayout.announceForAccessibility(inputLayout.error)
                return@setOnClickListener
            }

            // toFloatOrNull returns null for text such as "abc" or "1,5", so that text falls into
            // the next check along with zero and negative values.
            val litriSettimanali = input.toFloatOrNull()

            if (litriSettimanali == null || litriSettimanali <= 0) {
                inputLayout.error = "Inserisci un numero valido maggiore di 0."
                inputLayout.isErrorEnabled = true
                binding.calcoloAcquaInput.requestFocus()
                inputLayout.announceForAccessibility(inputLayout.error)
                return@setOnClickListener
            }

            inputLayout.error = null
            inputLayout.isErrorEnabled = false
            viewModel.trackCalculateSavingsClick(litriSettimanali)
            // Converte i litri settimanali in bottiglie di plastica e risparmio
            val bPlastica = litriSettimanali * 35
            val risparmio = (litriSettimanali * 14.5).toFloat()
            setrisultato(bPlastica.toInt(), risparmio)
        }
    }

    private fun setrisultato(bPlastica: Int?, risparmio: Float?) {

        // roundToInt rounds to the nearest integer with halves going up, so 7.25 shows as 7 and
        // 7.5 as 8.
        val risparmioRounded = risparmio?.roundToInt()
        binding.risultatoFragment.tvTRisparmio.text = risparmioRounded.toString()

        binding.risultatoFragment.tvTBtPlatstica.text = bPlastica?.toString() ?: "" // Display as a whole number

        binding.risultatoFragment.imgGoccia.visibility = View.VISIBLE

        // Nascondi contenitori e mostra card risultato
        if (risparmio != null && bPlastica != null && bPlastica > 0 && risparmio > 0) {
            // Registra risultato se i dati sono positivi
            viewModel.trackScreenCalculatorResult()
            // The card appears only when both values are positive. An input below 1/35 litre
            // truncates to 0 bottles, so the texts are filled but the input stays on screen.
            binding.risultatoFragment.root.visibility = View.VISIBLE
            binding.containerCalcolo.visibility = View.GONE
            toolbarController.hideToolbar()
        }
        // Runs after every result and registers the back listener again, which replaces the
        // earlier one.
        setBack()
    }

    private fun setBack() {
        binding.risultatoFragment.button3.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
