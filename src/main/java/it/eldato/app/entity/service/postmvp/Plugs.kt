/*
 * Wraps a list of Plug entries in a single object.
 */
package it.eldato.app.entity.service.postmvp

public data class Plugs(
    val plugs: List<Plug>,
)
