/*
 * Plain Throwable with a fixed message, so callers cannot supply their own text.
 */
package it.eldato.app.entity.common.error

class SearchTermTooShortException : Throwable("Search term too short")
