/*
 * Eight fixed identifier constants with no extra data or behaviour.
 */
package it.eldato.app.entity.consumptionsh2g

enum class IdBrimType {
    BD, GG, PN, PNB, PNG, INX, CSN, PFV
}
