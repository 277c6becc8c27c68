package unnamed;

/**
 * Monotonic clock measuring nanoseconds since this class was initialized.
 */
public abstract class NanoClock
{
	public static final int zero = 0;
	/**
	 * Captured once at class initialization; elapsedNanos measures from this point.
	 */
	public static final long startNanos = System.nanoTime();

	public static long elapsedNanos()
	{
		return System.nanoTime() - startNanos;
	}

}
