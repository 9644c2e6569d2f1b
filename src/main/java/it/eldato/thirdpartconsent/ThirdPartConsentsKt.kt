/*
 * Holds the one handler instance that all three consent facade objects delegate to.
 */
@file:JvmName("ThirdPartConsentsKt")

package it.eldato.thirdpartconsent

import it.eldato.thirdpartconsent.gartetro.GartetroConsentsHandler

internal val gartetroConsentsHandler = GartetroConsentsHandler()
