/*
 * Two object variants of SupportType, each overriding toString with its name.
 */
package it.eldato.app.entity.support

sealed interface SupportType {
  data object Commercial : SupportType {
    override fun toString() = "Commercial"
  }

  data object Help : SupportType {
    override fun toString() = "Help"
  }
}
