/*
 * Converts a `BillListFilter` entity into UI state for the filter screen: three lists of
 * selectable codes plus the current status selection. `buildFrom` maps each entity list element by
 * element and keeps its order. An All entry becomes a `Code` with a null id and a localized title.
 * Any other entry becomes a `Code` that copies its id, title and subtitle. `currentStatus` is not
 * filled from the filter, so it keeps its default of nothing selected.
 */
package it.eldato.app.presentation.bills.list.uistate

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.bill.BillListFilter
import it.eldato.app.entity.bill.BillListFilter.FilterCode
import it.eldato.app.uikit.components.textinput.adapter.HeraTitleSubtitleItem

data class BillListFilterUiState(
    val podOrPdrList: List<Code>,
    val contractIdList: List<Code>,
    val groupingContractsIdList: List<Code>,
    val currentStatus: BillListFilterStatusUiState = BillListFilterStatusUiState(),
) {

    /**
     * The All entry always gets a null id, while item entries carry whatever id they hold.
     * `toString` gives the title alone, as the period item does.
     */
    data class Code(val id: String?, override val title: String, override val subtitle: String) :
        HeraTitleSubtitleItem {

        override fun toString(): String {
            return title
        }
    }

    companion object {

        /**
         * Each list takes either All or its own item kind, so an All entry stays at whatever
         * position the entity list puts it.
         */
        fun buildFrom(res: Resources, filter: BillListFilter): BillListFilterUiState {
            return BillListFilterUiState(
                podOrPdrList = filter.podOrPdrList.map {
                    when (it) {
                        is FilterCode.All -> it.toUiState(res)
                        is FilterCode.PodOrPdr.Item -> it.toUiState()
                    }
                },
                contractIdList = filter.contractIdList.map {
                    when (it) {
                        is FilterCode.All -> it.toUiState(res)
                        is FilterCode.ContractId.Item -> it.toUiState()
                    }
                },
                groupingContractsIdList = filter.groupingContractsIdList.map {
                    when (it) {
                        is FilterCode.All -> it.toUiState(res)
                        is FilterCode.GroupingContractsId.Item -> it.toUiState()
                    }
                },
            )
        }

        /**
         * The three item mappings are identical field copies. They differ only in the entity type
         * they accept, so each list converts only its own kind of item.
         */
        private fun FilterCode.PodOrPdr.Item.toUiState(): Code {
            return Code(
                id = id,
                title = title,
                subtitle = subtitle,
            )
        }

        private fun FilterCode.GroupingContractsId.Item.toUiState(): Code {
            return Code(
                id = id,
                title = title,
                subtitle = subtitle,
            )
        }

        private fun FilterCode.ContractId.Item.toUiState(): Code {
            return Code(
                id = id,
                title = title,
                subtitle = subtitle,
            )
        }

        /**
         * The subtitle is an empty string, so this entry shows only its localized title and no
         * second line of text.
         */
        private fun FilterCode.All.toUiState(resources: Resources): Code {
            return Code(
                id = null,
                title = resources.getString(R.string.bill_list_filter_code_bs_all),
                subtitle = "",
            )
        }
    }
}
