/*
 * Immutable axis-aligned rectangle given by its left, top, right and bottom edges. Points, sizes
 * and offsets travel as one long holding two floats: the raw bits of x (or width) in the high 32
 * bits and of y (or height) in the low 32. Containment treats left and top as inclusive and right
 * and bottom as exclusive. Equality uses Float.compare, so NaN edges equal each other while 0.0
 * and -0.0 differ, and hashCode uses Float.hashCode to match.
 */
package unnamed;

public final class Rect {
   /**
    * Shared rectangle with all four edges at zero, which isEmpty reports as empty.
    */
   public static final Rect ZERO = new Rect(0.0F, 0.0F, 0.0F, 0.0F);
   public final float left;
   public final float top;
   public final float right;
   public final float bottom;

   public Rect(float left, float top, float right, float bottom) {
      super();
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   public final boolean contains(long offset) {
      // Shifting right by 32 and narrowing to int keeps the high word, which holds the x bits.
      float x = Float.intBitsToFloat((int)(offset >> 32));
      float y = Float.intBitsToFloat((int)(offset & 4294967295L));
      // Example: with left 0 and right 10, x = 10 gives false and x = 0 gives true; any NaN
      // coordinate fails every comparison and gives false.
      return x >= this.left & x < this.right & y >= this.top & y < this.bottom;
   }

   public final long getCenter() {
      // The low word is masked because widening a negative int sign-extends and would overwrite
      // the x bits in the high word; example: left 2, right 10 gives center x 2 + 8 / 2 = 6.
      return Long.valueOf((long)Float.floatToRawIntBits(this.left + (this.right - this.left) / 2) << 32 | (long)Float.floatToRawIntBits(this.top + (this.bottom - this.top) / 2) & 4294967295L).longValue();
   }

   public final long getSize() {
      // Width and height are plain differences, so an inverted rectangle yields negative
      // components.
      return Long.valueOf((long)Float.floatToRawIntBits(this.right - this.left) << 32 | (long)Float.floatToRawIntBits(this.bottom - this.top) & 4294967295L).longValue();
   }

   public final long getTopLeft() {
      return Long.valueOf((long)Float.floatToRawIntBits(this.left) << 32 | (long)Float.floatToRawIntBits(this.top) & 4294967295L).longValue();
   }

   public final Rect intersect(Rect other) {
      // Disjoint inputs give an inverted result: [0,5] and [10,20] across produce left 10 and
      // right 5, which isEmpty reports as empty.
      return new Rect(Math.max(this.left, other.left), Math.max(this.top, other.top), Math.min(this.right, other.right), Math.min(this.bottom, other.bottom));
   }

   public final boolean isEmpty() {
      // Zero width or zero height also counts as empty, and so does any inverted edge pair.
      return this.left >= this.right | this.top >= this.bottom;
   }

   public final boolean overlaps(Rect other) {
      // Strict comparisons mean two rectangles that only share an edge, such as right 5 against
      // left 5, do not overlap.
      return this.left < other.right & other.left < this.right & this.top < other.bottom & other.top < this.bottom;
   }

   public final Rect translate(float offsetX, float offsetY) {
      return new Rect(this.left + offsetX, this.top + offsetY, this.right + offsetX, this.bottom + offsetY);
   }

   public final Rect offsetBy(long offset) {
      // The same packed offset is added to both horizontal edges and to both vertical edges, so
      // the size stays the same.
      return new Rect(Float.intBitsToFloat((int)(offset >> 32)) + this.left, Float.intBitsToFloat((int)(offset & 4294967295L)) + this.top, Float.intBitsToFloat((int)(offset >> 32)) + this.right, Float.intBitsToFloat((int)(offset & 4294967295L)) + this.bottom);
   }

   @Override
   public final String toString() {
      String leftText = NumberFormatting.formatDecimal(this.left);
      String topText = NumberFormatting.formatDecimal(this.top);
      String rightText = NumberFormatting.formatDecimal(this.right);
      String bottomText = NumberFormatting.formatDecimal(this.bottom);
      // Text lists the edges in left, top, right, bottom order inside a fromLTRB call form.
      return DataClassSupport.startBuilder("Rect.fromLTRB(", leftText, ", ", topText, ", ").append(rightText).append(", ").append(bottomText).append(")").toString();
   }

   @Override
   public final int hashCode() {
      // Each field folds into the running value with the factor 31, and bottom is added last
      // without a further multiply.
      int result = Float.hashCode(this.left) * 31;
      result = DataClassSupport.mixHash(this.top, result, 31);
      result = DataClassSupport.mixHash(this.right, result, 31);
      return Float.hashCode(this.bottom) + result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Rect)) {
         return false;
      } else {
         Rect rect = (Rect)other;
         if (Float.compare(this.left, rect.left) != 0) {
            return false;
         } else if (Float.compare(this.top, rect.top) != 0) {
            return false;
         } else if (Float.compare(this.right, rect.right) != 0) {
            return false;
         } else {
            return Float.compare(this.bottom, rect.bottom) == 0;
         }
      }
   }
}
