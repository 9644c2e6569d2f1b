/*
 * Declares one suspending call that sends a free-text suggestion and reports the outcome as
 * Result<Unit>.
 */
package it.eldato.app.dataaccess.repository.support

interface SupportSuggestionRepository {
    suspend fun sendSuggestion(suggestion: String): Result<Unit>
}
