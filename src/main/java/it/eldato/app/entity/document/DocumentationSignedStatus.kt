/*
 * Two-state completeness flag for signed documentation, with no unknown state.
 */
package it.eldato.app.entity.document

enum class DocumentationSignedStatus {
    COMPLETE,
    INCOMPLETE,
}
