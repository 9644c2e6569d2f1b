/*
 * Opens the JSON body stream for a JsonMock data value; the interceptor reads the stream and
 * closes it.
 */
package it.eldato.jsoninjector

import java.io.IOException
import java.io.InputStream

interface BodyFactory {
    @Throws(IOException::class)
    fun create(input: String): InputStream
}
