/*
 * Acts as a one-argument function bound to a view model. Invoking it with a month string calls
 * trackExploreConsumptionsWithMonth on the receiver captured at construction.
 */
package it.eldato.app.presentation.fixVar.chart

import kotlin.jvm.internal.FunctionReferenceImpl

internal class FixVarConsumptionsChartTrackMonthReference(viewModel: FixVarConsumptionsChartViewModel) :
    FunctionReferenceImpl(1, viewModel, FixVarConsumptionsChartViewModel::class.java, "trackExploreConsumptionsWithMonth", "trackExploreConsumptionsWithMonth(Ljava/lang/String;)V", 0),
    (String) -> Unit {

    override fun invoke(month: String) {
        (receiver as FixVarConsumptionsChartViewModel).trackExploreConsumptionsWithMonth(month)
    }
}
