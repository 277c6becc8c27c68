package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
   public final CharSequence text;
   /**
    * Supplied by the caller and not checked against text.length() here.
    */
   public final int endIndex;
   public int index;

   public CharSequenceIterator(CharSequence text, int endIndex) {
      this.text = text;
      this.endIndex = endIndex;
      this.index = 0;
   }

   @Override
   public final Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         throw new InternalError();
      }
   }

   @Override
   public final char current() {
      int position = this.index;
      // At endIndex the DONE value is returned without reading text.
      return position == this.endIndex ? '\uffff' : this.text.charAt(position);
   }

   @Override
   public final char first() {
      this.index = 0;
      return this.current();
   }

   @Override
   public final int getBeginIndex() {
      return 0;
   }

   @Override
   public final int getEndIndex() {
      return this.endIndex;
   }

   @Override
   public final int getIndex() {
      return this.index;
   }

   @Override
   public final char last() {
      int end = this.endIndex;
      int position = end;
      // An empty range leaves index at 0 and returns DONE, since there is no last char.
      if (end != 0) {
         position = end - 1;
      } else {
         this.index = position;
         return (char)-1;
      }

      this.index = position;
      return this.text.charAt(position);
   }

   @Override
   public final char next() {
      int position = this.index + 1;
      this.index = position;
      int end = this.endIndex;
      // Stepping past the end pins index to endIndex, so a later previous() returns the last char.
      if (position >= end) {
         this.index = end;
         return (char)-1;
      } else {
         return this.text.charAt(position);
      }
   }

   @Override
   public final char previous() {
      int position = this.index;
      // At position 0 the index stays put and DONE is returned.
      if (position <= 0) {
         return (char)-1;
      } else {
         this.index = position - 1;
         return this.text.charAt(--position);
      }
   }

   @Override
   public final char setIndex(int position) {
      // endIndex itself is accepted, so setIndex(endIndex) returns DONE through current().
      if (position <= this.endIndex && position >= 0) {
         this.index = position;
         return this.current();
      } else {
         Errors.illegalArgument("invalid position");
         return 0;
      }
   }
}
