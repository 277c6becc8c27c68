/*
 * Value holder for a start Instant, an end Instant and a LocalDateTime, any of which may be null;
 * equals and hashCode both cover all three fields.
 */
package unnamed;

import java.time.Instant;
import java.time.LocalDateTime;
import kotlin.jvm.internal.Intrinsics;

public final class TimeRange {
   public final Instant start;
   public final Instant end;
   public final LocalDateTime localTime;

   public TimeRange(Instant start, Instant end, LocalDateTime localTime) {
      this.start = start;
      this.end = end;
      this.localTime = localTime;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o instanceof TimeRange) {
            TimeRange other = (TimeRange)o;
            // Intrinsics.areEqual is null-safe, so two null fields count as equal.
            if (Intrinsics.areEqual(this.start, other.start) && Intrinsics.areEqual(this.end, other.end) && Intrinsics.areEqual(this.localTime, other.localTime)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // A null field adds 0, and the total is multiplied by 31 after every field, the last one
      // included; example: all three null gives 0.
      Instant instant = this.start;
      int result = (instant != null ? instant.hashCode() : 0) * 31;
      instant = this.end;
      result = (result + (instant != null ? instant.hashCode() : 0)) * 31;
      LocalDateTime local = this.localTime;
      result = (result + (local != null ? local.hashCode() : 0)) * 31;
      return result;
   }
}
