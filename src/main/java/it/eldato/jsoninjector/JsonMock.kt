/*
 * Marks service methods to mock; negative latency or responseCode means use defaults.
 */
package it.eldato.jsoninjector

import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Target

@Target(AnnotationTarget.FUNCTION)
annotation class JsonMock(val data: String, val latency: Long = -1, val responseCode: Int = -1)
