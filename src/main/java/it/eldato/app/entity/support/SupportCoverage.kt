/*
 * Enumerates three support coverage states; entries carry no data or behavior.
 */
package it.eldato.app.entity.support

enum class SupportCoverage {
    COVERED, NOT_COVERED, NO_CONTRACTS;
}
