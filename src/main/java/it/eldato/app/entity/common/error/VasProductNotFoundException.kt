/*
 * Plain Throwable outside DataException, with a fixed Vas product not-found message.
 */
package it.eldato.app.entity.common.error

class VasProductNotFoundException : Throwable("Vas product not found")
