/*
 * Lists supply actions as data objects nested in sealed interfaces. Each action is a singleton,
 * and the actions are grouped under Supply as Bill, Detail, Document or Environment.
 */
package it.eldato.app.entity.businessContinuity

/**
 * Every level is sealed, so a when over these actions can be exhaustive without an else branch.
 */
sealed interface BusinessContinuityAction {
    sealed interface Supply : BusinessContinuityAction {
        sealed interface Bill : Supply {
            data object OpenBillList : Bill

            data object OpenInstallmentPlanList : Bill

            data object OpenBillManagement : Bill

            data object RequestInstallmentPlan : Bill
        }

        sealed interface Detail : Supply {
            data object OpenInactiveMeters : Detail
        }

        sealed interface Document : Supply {
            data object OpenDocumentsList : Document
        }

        sealed interface Environment : Supply {
            data object OpenConsumptionDetails : Environment
        }
    }
}
