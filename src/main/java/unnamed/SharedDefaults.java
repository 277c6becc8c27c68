/*
 * Holds one shared SharedValue instance, built from 0, for reuse.
 */
package unnamed;

public abstract class SharedDefaults {
   public static final SharedValue DEFAULT = new SharedValue(0);
}
