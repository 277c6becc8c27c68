package unnamed;

import java.lang.annotation.Annotation;

/**
 * Annotation source that wraps a single annotation instance.
 */
public final class AnnotationWrapper implements AnnotationSource
{
	public final Annotation annotation;

	public AnnotationWrapper(final Annotation annotation)
	{
		// The annotation is stored as given; null is not rejected here.
		this.annotation = annotation;
	}
}
