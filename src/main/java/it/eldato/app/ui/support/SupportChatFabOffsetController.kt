package it.eldato.app.ui.support

/**
 * Moves the support chat fab up by [offsetPx] pixels, so it does not cover the screen's bottom
 * content.
 */
interface SupportChatFabOffsetController {
    fun setSupportChatFabBottomOffset(offsetPx: Int)
}
