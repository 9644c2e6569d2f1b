/*
 * Checks LiveDataValidator and LiveDataValidatorResolver against live data fields. messageOf turns
 * each failing validator into a fixed message, so the error shown tells which validator failed. A
 * single validator is tested for failure order, clearing and silent validation. The resolver is
 * tested for showing every field's error at once and for an isValid value that follows the fields.
 */
package com.ey.androidutils.livedata.validator

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ey.utils.datavalidator.DataValidator
import com.ey.utils.datavalidator.MinLengthValidator
import com.ey.utils.datavalidator.NotBlankValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveDataValidatorTest {

    /**
     * NotBlankValidator is compared as a single object and maps to "mandatory". Anything else,
     * here only MinLengthValidator, maps to "too short".
     */
    private val messageOf: (DataValidator<*>) -> String = { validator ->
        if (validator == NotBlankValidator) "mandatory" else "too short"
    }

    @Test
    fun `the first failing validator gives the error and a valid value clears it`() {
        val password = MutableLiveData("")
        // Validators run in array order. "" fails NotBlank first, so the error is "mandatory", not
        // "too short".
        val validator = LiveDataValidator(
            password,
            arrayOf<DataValidator<String>>(NotBlankValidator, MinLengthValidator(8)),
            messageOf,
        )

        assertFalse(validator.validate())
        assertEquals("mandatory", validator.error.value)

        // "abc" passes NotBlank but has 3 characters, below the minimum of 8.
        password.value = "abc"
        assertFalse(validator.validate())
        assertEquals("too short", validator.error.value)

        // Exactly 8 characters meets the minimum, so the error goes back to null.
        password.value = "abcdefgh"
        assertTrue(validator.validate())
        assertNull(validator.error.value)
    }

    @Test
    fun `validating without emitting keeps the shown error`() {
        val password = MutableLiveData("")
        val validator = LiveDataValidator(password, arrayOf<DataValidator<String>>(NotBlankValidator), messageOf)
        validator.validate()

        password.value = "abc"
        // The value passes and validate returns true, but with emitError false the earlier
        // "mandatory" stays shown.
        assertTrue(validator.validate(emitError = false))
        assertEquals("mandatory", validator.error.value)
    }

    @Test
    fun `resolver shows every field's error and is valid only when all fields are`() {
        val name = MutableLiveData("")
        val city = MutableLiveData("Bo")
        // These validators get no message function of their own; the resolver supplies one through
        // its lambda, which ignores its first argument.
        val nameValidator = LiveDataValidator(name, arrayOf<DataValidator<String>>(NotBlankValidator))
        val cityValidator = LiveDataValidator(city, arrayOf<DataValidator<String>>(MinLengthValidator(3)))
        val resolver = LiveDataValidatorResolver(arrayOf(nameValidator, cityValidator)) { _, validator ->
            messageOf(validator)
        }
        // Keeps isValid observed, so its value is read below while it is active.
        resolver.isValid().observeForever { }

        // Both errors are set, so the resolver validates every field instead of stopping at the
        // first that fails.
        assertFalse(resolver.validate())
        assertEquals("mandatory", nameValidator.error.value)
        assertEquals("too short", cityValidator.error.value)

        name.value = "Mario"
        // name is now valid, but city "Bo" has 2 characters, below 3, so the whole form is still
        // invalid.
        assertEquals(false, resolver.isValid().value)

        city.value = "Bologna"
        assertEquals(true, resolver.isValid().value)
        // Both errors are cleared only by the fields turning valid, without another call to
        // validate.
        assertNull(nameValidator.error.value)
        assertNull(cityValidator.error.value)
    }
}
