// Stand-ins for Compose material3's token keys that ComposeUtils names (navigation bar tokens).
package unnamed

/** Stands in for ShapeKeyTokens. */
enum class ShapeToken { CornerFull }

/** Stands in for TypographyKeyTokens. */
enum class TypographyToken { LabelMedium }
