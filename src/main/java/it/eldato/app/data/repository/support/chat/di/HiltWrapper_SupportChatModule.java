/*
 * Empty module whose only effect is to include SupportChatModule's bindings.
 */
package it.eldato.app.data.repository.support.chat.di;

@dagger.Module(
    includes = SupportChatModule.class
)
public final class HiltWrapper_SupportChatModule {
}
