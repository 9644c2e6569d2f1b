/*
 * Returns every success body unchanged, null included, whatever the status code is.
 */
package it.eldato.app.data.repository.supplies

import com.ey.androidutils.network.SuccessBodyValidator

object SupplyListForProfileSuccessValidator : SuccessBodyValidator {
    override fun invoke(code: Int, body: Any?): Any? = body
}
