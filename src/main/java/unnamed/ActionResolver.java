/*
 * Resolver variant that maps a ResolveRequest to an ActionResult.
 */
package unnamed;

public interface ActionResolver extends Resolver {
   ActionResult resolve(ResolveRequest request);
}
