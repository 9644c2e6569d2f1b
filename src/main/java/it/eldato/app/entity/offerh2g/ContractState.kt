/*
 * Lists the three states a contract can be in: active, terminated, not active.
 */
package it.eldato.app.entity.offerh2g

enum class ContractState{
    ACTIVE,
    TERMINATED,
    NOTACTIVE,
}
