/*
 * Describes a library-neutral way to get typed JSON readers and writers, for plain classes and for
 * generic types.
 */
package it.eldato.app.data.json.parsing

import java.io.IOException
import java.lang.reflect.Type

interface JsonParser {

    interface Adapter<T> {
        @Throws(IOException::class)
        fun fromJson(dat: String): T

        fun toJson(obj: T?): String
    }

    fun <T> buildAdapter(objClass: Class<T>): Adapter<T>

    /**
     * For List<Foo>, pass List::class.java as rawType and Foo::class.java as the type argument.
     */
    fun <T> buildParametrizedAdapter(rawType: Type, vararg typeArguments: Type): Adapter<T>
}
