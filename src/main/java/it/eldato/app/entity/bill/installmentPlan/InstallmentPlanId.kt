package it.eldato.app.entity.bill.installmentPlan

class InstallmentPlanId private constructor(
    val value: String
) {
    /**
     * Order, spacing and duplicates don't count: "a, b" and "b,a,a" both give the set {a, b}.
     */
    private val itemSet = value.split(",")
        .map { it.trim() }
        .toSet()

    // Ids are comma-separated item lists; two ids match when one item set contains the other.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstallmentPlanId) return false
        if (itemSet == other.itemSet) return true
        if (itemSet.containsAll(other.itemSet)) return true
        if (other.itemSet.containsAll(itemSet)) return true
        return false
    }

    /**
     * Hash is constant, since ids whose item sets contain one another are equal and must hash alike.
     */
    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return value
    }

    companion object {
        fun build(installmentPlanId: String): InstallmentPlanId = InstallmentPlanId(installmentPlanId)
    }
}
