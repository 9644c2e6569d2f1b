/*
 * Identifies a bill from a comma-separated string whose entries are trimmed, with empty ones
 * dropped. Equality and hash use the set of entries, so "A, B" equals "B,A,A", while toString
 * returns the raw input.
 */
package it.eldato.app.entity.bill

class BillId private constructor(value: String) {
    val value: String
    val invoiceIdList: List<String>
    private val itemSet: Set<String>

    init {
        this.value = value
        invoiceIdList =
            this.value
                .split(",")
                .map { it.trim() }
                .filter { it.isNotEmpty() }
        itemSet = invoiceIdList.toSet()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillId) return false

        return itemSet == other.itemSet
    }

    override fun hashCode() = itemSet.hashCode()

    override fun toString() = value

    companion object {
        fun build(billId: String) = BillId(billId)
    }
}
