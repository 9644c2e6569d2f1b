package it.eldato.thirdpartconsent

/**
 * Wrapper degli handler per gestire i consensi legati ai cookies di terze parti
 */
object ThirdPartConsents: ThirdPartConsentsHandler by gartetroConsentsHandler
