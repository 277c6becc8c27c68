package unnamed;

// Stands in for the alignment request a Compose placement scope may answer.
public interface AlignmentRequest {
}
