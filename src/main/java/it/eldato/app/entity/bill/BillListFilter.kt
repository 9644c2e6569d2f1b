/*
 * Holds the bill list's filter choices in three lists, one per category. Each list accepts only
 * that category's Item or the shared All object, because the sealed interfaces keep codes out of
 * other categories' lists.
 */
package it.eldato.app.entity.bill

data class BillListFilter(
    val podOrPdrList: List<FilterCode.PodOrPdr>,
    val contractIdList: List<FilterCode.ContractId>,
    val groupingContractsIdList: List<FilterCode.GroupingContractsId>
) {
    sealed interface FilterCode {
        /**
         * A single field-less object that implements all three category interfaces, so it can
         * stand in any list.
         */
        data object All : PodOrPdr, ContractId, GroupingContractsId

        sealed interface PodOrPdr : FilterCode {
            data class Item(
                val id: String,
                val title: String,
                val subtitle: String
            ) : PodOrPdr
        }

        sealed interface ContractId : FilterCode {
            data class Item(
                val id: String,
                val title: String,
                val subtitle: String
            ) : ContractId
        }

        sealed interface GroupingContractsId : FilterCode {
            data class Item(
                val id: String,
                val title: String,
                val subtitle: String
            ) : GroupingContractsId
        }

    }
}
