/*
 * Supplies schema info for message classes. With variant 0 it supports subclasses of
 * GeneratedLiteMessage and reads their info from each class's default instance. Any other variant
 * supports nothing and throws if asked.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MessageInfoResolver implements MessageInfoProvider {
    public static final MessageInfoResolver INSTANCE = new MessageInfoResolver((byte) 0);
    // 0: resolves generated messages, otherwise: empty resolver
    public final byte variant;

    public MessageInfoResolver(byte variant) {
        this.variant = variant;
    }

    @Override
    public final MessageSchemaInfo messageInfoFor(Class messageClass) {
        switch (variant) {
            case 0:
                {
                    // A class that is not a lite message goes to throwIllegalArgument. A lite
                    // class gets its info by calling runMethod(3) on its default instance and
                    // casting the result.
                    boolean assignableFrom = GeneratedLiteMessage.class.isAssignableFrom(messageClass);
                    MessageSchemaInfo info = null;
                    if (assignableFrom) {
                        try {
                            info = (MessageSchemaInfo) GeneratedLiteMessage
                                    .defaultInstanceOf(messageClass.asSubclass(GeneratedLiteMessage.class)).runMethod(3);
                        } catch (Exception e) {
                            // If that lookup fails, the exception is handed to
                            // Errors.failWithCause together with the class name.
                            Errors.failWithCause("Unable to get message info for ".concat(messageClass.getName()), e);
                        }
                    } else {
                        Intrinsics.throwIllegalArgument("Unsupported message type: ".concat(messageClass.getName()));
                    }
                    return info;
                }
            default:
                // Matches isSupported, which returns false for every non-zero variant.
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean isSupported(Class messageClass) {
        switch (variant) {
            case 0:
                return GeneratedLiteMessage.class.isAssignableFrom(messageClass);
            default:
                return false;
        }
    }
}
