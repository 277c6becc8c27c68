package unnamed;

// Stands in for the metadata's member messages (Function, Property, TypeAlias, Class, Annotation,
// QualifiedName, Type, VersionRequirement): their fields kept as read, one of them required.
public final class EntryMessage extends MessageBase {
    /** The field number the message must have, 0 when none is required. */
    public final int requiredField;
    public boolean hasRequired;

    public EntryMessage(InputReader input, int requiredField) {
        this.requiredField = requiredField;
        parse(input, null);
    }

    @Override
    protected boolean readField(InputReader input, int tag, ExtensionRegistry registry) {
        hasRequired |= tag >>> 3 == requiredField;
        return false;
    }

    @Override
    public boolean isInitialized() {
        return requiredField == 0 || hasRequired;
    }
}
