/*
 * Filters lists of plain supplies by search term, status and type. applyFilter keeps a supply only
 * when all three match helpers accept it. Each helper accepts when its criterion is null or empty,
 * so a default payload keeps every supply.
 */
package it.eldato.app.entity.supply

data class SupplyListFilterPayload(
    val searchTerm: String? = null,
    val statusList: List<SupplyStatus> = emptyList(),
    val typeList: List<SupplyType> = emptyList(),
) {

    /**
     * Counts only the selected statuses and types; a search term never adds to it.
     */
    val activeFiltersCount: Int
        get() = statusList.size + typeList.size
}

fun <T : Supply.Plain> List<T>.applyFilter(filter: SupplyListFilterPayload?): List<T> {
    // A null filter returns the receiver itself; otherwise filter builds a new list that keeps the
    // element type T.
    if (filter == null) return this
    return this.filter { supply ->
        supply.matchSearchTerm(filter.searchTerm) &&
                supply.matchStatus(filter.statusList) &&
                supply.matchType(filter.typeList)
    }
}

fun Supply.Plain.matchSearchTerm(searchTerm: String?): Boolean {
    searchTerm ?: return true
    val matchId = this.id.contains(searchTerm, ignoreCase = true)
    val matchAddress = this.fullAddress.contains(searchTerm, ignoreCase = true)
    // Needs no else, because every Plain is either a Contract (Active or Unactive) or Activating.
    // Matching ignores case, so "ab" finds contract "X-AB1".
    val matchSpecificNumber = when (this) {
        is Supply.Contract -> contractNumber.contains(searchTerm, ignoreCase = true)
        is Supply.Plain.Activating -> requestNumber.contains(searchTerm, ignoreCase = true)
    }
    return matchId || matchAddress || matchSpecificNumber
}

fun Supply.Plain.matchStatus(supplyStatusList: List<SupplyStatus>): Boolean {
    if (supplyStatusList.isEmpty()) return true
    val currentStatus = when (this) {
        is Supply.Plain.Activating -> SupplyStatus.ACTIVATING
        is Supply.Plain.Active -> SupplyStatus.ACTIVE
        is Supply.Plain.Unactive -> SupplyStatus.INACTIVE
    }
    return supplyStatusList.contains(currentStatus)
}

fun Supply.Plain.matchType(supplyTypeList: List<SupplyType>): Boolean {
    if (supplyTypeList.isEmpty()) return true
    return when (this) {
        is Supply.Type.Electricity -> supplyTypeList.contains(SupplyType.ELECTRICITY)
        is Supply.Type.Gas -> supplyTypeList.contains(SupplyType.GAS)
        is Supply.Type.Water -> supplyTypeList.contains(SupplyType.WATER)
        is Supply.Type.Heating -> supplyTypeList.contains(SupplyType.HEATING)
        is Supply.Type.Environment -> supplyTypeList.contains(SupplyType.ENVIRONMENT)
    }
}
