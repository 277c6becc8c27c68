// Stands in for the string-building helpers of the library fragments (toString bodies).
package unnamed;

public final class StringFormat {
    public static String appendAndClose(StringBuilder sb, Object value, char close) {
        return sb.append(value).append(close).toString();
    }
}
