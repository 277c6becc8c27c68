// Stands in for the source a frame is made from.
package unnamed;

public interface FrameSource {
}
