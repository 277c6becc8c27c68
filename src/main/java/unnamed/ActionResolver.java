package unnamed;

/**
 * Maps a request to its result.
 */
public interface ActionResolver extends BaseResolver {
   ActionResult resolve(ResolveRequest request);
}
