/*
 * Declares an interface with no members for implementations to satisfy.
 */
package it.eldato.app.data.repository.analytics

interface CrashReportRepository {
}
