/*
 * Plain Throwable rather than a DataException, with a default message when none is given.
 */
package it.eldato.app.entity.common.error

class DocumentNotFoundException(message: String = "Document not found") : Throwable(message)
