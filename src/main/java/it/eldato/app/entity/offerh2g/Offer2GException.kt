/*
 * Data exception always typed as DataError.ApplicationError, carrying a required message and an
 * optional code that both go to the parent.
 */
package it.eldato.app.entity.offerh2g

import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException

data class Offer2GException(
    override val message: String,
    val code: String? = null,
) : DataException(DataError.ApplicationError, code = code, message = message)
