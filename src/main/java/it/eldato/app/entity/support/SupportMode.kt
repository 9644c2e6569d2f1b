/*
 * Two support request kinds: making a report or requesting assistance.
 */
package it.eldato.app.entity.support

enum class SupportMode {
    MAKE_REPORT,
    REQUEST_ASSISTANCE,
}
