/*
 * Names the three actions a wall screen can resolve to.
 */
package it.eldato.app.entity.wallScreen

enum class WallScreenAction {
    SKIP,
    DISMISS,
    UPDATE
}
