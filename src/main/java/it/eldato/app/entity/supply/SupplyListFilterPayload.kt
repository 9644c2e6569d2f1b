package it.eldato.app.entity.supply

data class SupplyListFilterPayload(
    val searchTerm: String? = null,
    val statusList: List<SupplyStatus> = emptyList(),
    val typeList: List<SupplyType> = emptyList(),
) {

    /**
     * Counts selected statuses and types only; searchTerm is not counted, e.g. two statuses plus
     * one type gives 3.
     */
    val activeFiltersCount: Int
        get() = statusList.size + typeList.size
}
