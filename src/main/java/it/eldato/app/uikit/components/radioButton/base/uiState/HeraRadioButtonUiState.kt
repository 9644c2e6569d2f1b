package it.eldato.app.uikit.components.radioButton.base.uiState

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @param id           Un identificativo univoco che rispetti il criterio <ul><li>Diverso per ogni [HeraRadioButtonUiState] contenuto in un [HeraRadioGroupBase]</li><li>Costante tra più istanze di [HeraRadioGroupBase] che utilizzano lo stesso [HeraRadioButtonUiState]</li></ul> Se [isChecked] è impostato a `true` questo attributo deve rispettare il criterio di univocità anche rispetto a tutti gli altri [HeraRadioButtonUiState] utilizzati in più istanze di [HeraRadioGroupBase] **contemporaneamente** in tutta l'app.
 * @param isChecked    Se l'uiState deve essere preselezionato già dalla registrazione del group.
 */
@Parcelize
open class HeraRadioButtonUiState(
    open val id: String,
    open val title: String? = null,
    open val isChecked: Boolean = false,
) : Parcelable
