/*
 * Singleton forwarding consent prompts to the shared Gartetro handler instance.
 */
package it.eldato.thirdpartconsent

object ThirdPartConsentsAsk: ThirdPartConsentsAskHandler by gartetroConsentsHandler
