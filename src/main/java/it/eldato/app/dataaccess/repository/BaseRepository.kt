/*
 * Base contract for repositories that can clear their held state.
 */
package it.eldato.app.dataaccess.repository

interface BaseRepository {

    fun resetState(): Unit
}
