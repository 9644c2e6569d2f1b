package it.eldato.app.entity.supply.consumption

/**
 * Keeps only cards, in their original order.
 */
fun List<SupplyEnvironmentTcpEquipment>.filterOnlyCards(): List<SupplyEnvironmentTcpEquipment.Card> =
    this.filterIsInstance<SupplyEnvironmentTcpEquipment.Card>()

/**
 * Active means implementing Status.Active; cards are dropped even when active.
 */
fun List<SupplyEnvironmentTcpEquipment>.filterActiveEquipmentsExceptCards(): List<SupplyEnvironmentTcpEquipment> =
    this.filter { it is SupplyEnvironmentTcpEquipment.Status.Active && it !is SupplyEnvironmentTcpEquipment.Card }

fun List<SupplyEnvironmentTcpEquipment>.thereIsAtLeastOneItemArchivedExceptCards() =
    this.filterActiveEquipmentsExceptCards().isNotEmpty()
