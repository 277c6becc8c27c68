// Stands in for the answer an ActionResolver gives: a Resolution of an action.
package unnamed;

public interface ActionResult extends Resolution {
}
