package unnamed;

import java.util.concurrent.ConcurrentHashMap;

// Stands in for protobuf-javalite's GeneratedMessageLite: one default instance per message class,
// and the generated dispatch method.
public abstract class GeneratedLiteMessage {
    private static final ConcurrentHashMap<Class<?>, GeneratedLiteMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    /** The generated method dispatch: 3 builds the message info. */
    public abstract Object runMethod(int method);

    public static <T extends GeneratedLiteMessage> T defaultInstanceOf(Class<T> messageClass) {
        return messageClass.cast(DEFAULT_INSTANCES.computeIfAbsent(messageClass, type -> {
            try {
                return (GeneratedLiteMessage) type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No default instance of " + type.getName(), e);
            }
        }));
    }
}
