package unnamed;

/**
 * Failed state of a future, holding the throwable that caused the failure.
 */
public final class FailedFuture
{
	static
	{
		// Builds the fallback failure; the instance is not kept.
		new FailedFuture(new FutureException("Failure occurred while trying to finish a future.", (byte) 0));
	}

	public final Throwable cause;

	public FailedFuture(final Throwable cause)
	{
		boolean enabled = DebugFlags.enabled;
		// getClass() throws NullPointerException for a null cause before anything is stored.
		cause.getClass();
		this.cause = cause;
	}


}
