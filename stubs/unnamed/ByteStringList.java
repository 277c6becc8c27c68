package unnamed;

import java.util.List;

// Stands in for kotlin-reflect's shaded protobuf LazyStringList: a string list that also holds
// and hands out the raw bytes.
public interface ByteStringList {
    ByteStringList asReadOnly();

    List asUnmodifiableList();

    void addByteString(FlatBytes bytes);

    ImmutableBytes getByteString(int index);
}
