package it.eldato.app.entity.bill

/**
 * How a bill detail can be opened: an Available bill always has its plain file, and may add the
 * detail file and the Bolletta Smart link.
 */
sealed interface BillDisplayMode {
    data class Available(
        val plain: Plain,
        val detail: Detail?,
        val bollettaSmart: BollettaSmart?,
    ) : BillDisplayMode {
        sealed interface Plain {
            data object Pdf : Plain
            data object EnvironmentPaymentNoticePdf : Plain
        }

        sealed interface Detail {
            data object Pdf : Detail
            data object AvailableOnlyThroughCallCenter : Detail
        }

        data class BollettaSmart(val url: String)
    }

    data object Unavailable : BillDisplayMode
}
