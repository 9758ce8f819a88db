/*
 * Obtains the MessageAttachmentHelper that AppModule.provideMessageAttachmentHelper returns for a
 * MessageAttachmentHelperImpl resolved from the injected provider. get() does that resolution on
 * every call and forwards to the static method. The static method can also be called directly with
 * an implementation in hand.
 */
package app.di3;

import co.valmera.app.data.db.chat.MessageAttachmentHelper;
import co.valmera.app.data.db.chat.MessageAttachmentHelperImpl;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MessageAttachmentHelperFactory implements Provider<MessageAttachmentHelper> {
    public final AppModule appModule;
    public final Provider<MessageAttachmentHelperImpl> provider;

    public MessageAttachmentHelperFactory(AppModule appModule, Provider<MessageAttachmentHelperImpl> provider) {
        this.appModule = appModule;
        this.provider = provider;
    }

    public static MessageAttachmentHelperFactory create(AppModule appModule, Provider<MessageAttachmentHelperImpl> provider) {
        return new MessageAttachmentHelperFactory(appModule, provider);
    }

    public static MessageAttachmentHelper provideMessageAttachmentHelper(AppModule appModule, MessageAttachmentHelperImpl messageAttachmentHelperImpl) {
        // A null result from the module is turned into a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(appModule.provideMessageAttachmentHelper(messageAttachmentHelperImpl));
    }

    @Override
    public MessageAttachmentHelper get() {
        return MessageAttachmentHelperFactory.provideMessageAttachmentHelper(this.appModule, this.provider.get());
    }
}
