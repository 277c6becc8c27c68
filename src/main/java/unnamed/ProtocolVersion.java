/*
 * Protocol name plus major and minor version, with value equality, a hash over all three parts and
 * a name/major.minor text form such as HTTP/1.1. The minor part is stored as a boolean, so any
 * nonzero minor becomes 1: (2, 5, "HTTP") prints HTTP/2.1 and equals (2, 1, "HTTP").
 */
package unnamed;

public final class ProtocolVersion {
    public static final ProtocolVersion HTTP_1_1 = new ProtocolVersion(1, 1, "HTTP");
    public final String name;
    public final byte major;
    public final boolean minor;

    public ProtocolVersion(int major, int minor, String name) {
        this.name = name;
        // The cast keeps only the low 8 bits, so 300 becomes 44 and majors above 127 turn
        // negative.
        this.major = (byte) major;
        this.minor = minor != 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtocolVersion)) {
            return false;
        }
        ProtocolVersion protocolVersion = (ProtocolVersion) obj;
        return this.name.equals(protocolVersion.name) && this.major == protocolVersion.major && this.minor == protocolVersion.minor;
    }

    public final int hashCode() {
        return Integer.hashCode(this.minor ? 1 : 0) + HashCodes.mixIn(this.major, this.name.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder(this.name);
        sb.append('/');
        sb.append(this.major);
        sb.append('.');
        sb.append(this.minor ? 1 : 0);
        return sb.toString();
    }
}
