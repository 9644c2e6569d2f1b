package it.eldato.app.presentation.support

import android.app.Application
import it.eldato.app.entity.support.SupportCategory
import it.eldato.app.entity.support.SupportMode
import it.eldato.app.entity.support.SupportRequestOption
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import javax.inject.Inject

/**
 * Scoped to support_graph: holds what the screens of the support flow pick, one after the other,
 * for the screens that follow (mode, category, option, prospect flag, extended call-back).
 */
class SharedSupportViewModel @Inject constructor(
    application: Application,
) : HeraBaseViewModel(application) {

    var currentSupportMode: SupportMode? = null

    var currentCategory: SupportCategory? = null

    var currentRequestOption: SupportRequestOption.Type? = null

    var isProspect: Boolean = false

    /**
     * Set when the call-back option answers as extended; null otherwise.
     */
    var callMeBackExtended: CallMeBackExtended? = null

    data class CallMeBackExtended(val message: String?)
}
