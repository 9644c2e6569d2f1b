/*
 * Postal address held as seven non-null strings, none validated or defaulted.
 */
package it.eldato.app.entity.service.postmvp

data class Address(
    val city: String,
    val country: String,
    val floor: String,
    val houseNum: String,
    val postalCode: String,
    val region: String,
    val street: String
)
