/*
 * Declares a named property annotation, kept at runtime so reflection can read it.
 */
package com.ey.androidutils.presentation.viewmodel

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class DeepLinkAttribute(val name: String)
