/*
 * Lists the seven weekdays mon through sun; declaration order fixes ordinals, mon being 0.
 */
package it.eldato.app.entity.offerh2g

enum class Week {
    mon,
    tue,
    wed,
    thu,
    fri,
    sat,
    sun
}
