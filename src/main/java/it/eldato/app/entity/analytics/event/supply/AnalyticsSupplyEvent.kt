/*
 * Builds the selection events for the supply list: choosing one supply and applying filters. Each
 * class passes its selection name to AnalyticsSelectionEvent. Then, in init, it stores its
 * arguments in the inherited data under fixed keys.
 */
package it.eldato.app.entity.analytics.event.supply

import it.eldato.app.entity.analytics.event.AnalyticsSelectionEvent

interface AnalyticsSupplyEvent {

    class SelectSupply(status: String, commodity: String) :
        AnalyticsSelectionEvent(selectionName = "selezionaFornituraDaLista") {
        private companion object {
            const val PARAM_SELECTION_NAME = "selezionaFornituraDaLista"
            const val PARAM_STATUS = "status"
            const val PARAM_COMMODITY = "commodity"
        }

        /**
         * This block runs after the superclass constructor, so the inherited data already exists
         * when status and commodity are stored.
         */
        init {
            data[PARAM_STATUS] = status
            data[PARAM_COMMODITY] = commodity
        }
    }

    class ApplyFilter(statusTitles: List<String>, commodityTitles: List<String>) :
        AnalyticsSelectionEvent(selectionName = PARAM_SELECTION_NAME) {
        private companion object {
            const val PARAM_SELECTION_NAME = "applicaFiltroForniture"
            const val PARAM_STATUS = "status"
            const val PARAM_COMMODITY = "commodity"
        }

        init {
            // Several titles become one value joined by a pipe; for example, titles A and B give
            // A|B.
            data[PARAM_STATUS] = statusTitles.joinToString("|")
            data[PARAM_COMMODITY] = commodityTitles.joinToString("|")
        }
    }

}
