// Stands in for the summary of a golf round handed to the round callback.
package unnamed;

public interface RoundSummary {
}
