/*
 * Enumerates the two advice events, after login and after logout.
 */
package it.eldato.app.entity.advice

enum class AdviceEvent {
    POSTLOGIN,
    POSTLOGOUT
}
