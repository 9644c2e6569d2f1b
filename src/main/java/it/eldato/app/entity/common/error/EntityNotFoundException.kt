/*
 * Not-found error built either from a raw message or from the missing entity's class plus an
 * optional detail.
 */
package it.eldato.app.entity.common.error

import kotlin.reflect.KClass

class EntityNotFoundException : Throwable {

    constructor(message: String?) : super(message)

    constructor(entityClass: KClass<*>, message: String? = null) : super(
        buildMessage(entityClass, message)
    )

    companion object {
        // A class Foo with "id 3" gives "Entity of type pkg.Foo not found: id 3". A null or blank
        // detail adds no suffix.
        private fun buildMessage(entityClass: KClass<*>, message: String?): String =
            buildString {
                append("Entity of type ${entityClass.qualifiedName} not found")
                if (!message.isNullOrBlank()) {
                    append(": $message")
                }
            }
    }
}
