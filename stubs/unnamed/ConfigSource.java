// Stands in for the config source DefaultConfigProvider extends.
package unnamed;

public interface ConfigSource {
}
