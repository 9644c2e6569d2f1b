package com.ey.utils.datavalidator

/**
 * Valida se una stringa ha la lunghezza di un codice destinatario PEC
 */
object PECRecipientCodeValidator : DataValidator<String?>{
    /**
     * Only the length is checked: exactly 7 characters of any kind.
     */
    override fun isValid(value: String?): Boolean =
        value != null && value.length == 7
}
