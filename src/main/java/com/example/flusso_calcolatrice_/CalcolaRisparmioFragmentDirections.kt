/*
 * Provides navigation directions from the savings calculator as one action-only destination that
 * carries no arguments and is identified by a generated action id.
 */
package com.example.flusso_calcolatrice_

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import it.eldato.app.R

class CalcolaRisparmioFragmentDirections private constructor() {
  companion object {
    fun actionCalcolaRisparmioFragmentToCalcolaRisultatoragment(): NavDirections = ActionOnlyNavDirections(R.id.action_calcolaRisparmioFragment_to_calcolaRisultatoragment)
  }
}
