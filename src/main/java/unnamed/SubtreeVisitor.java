/*
 * Holds four pending node queues for an owner host and walks modifier node subtrees.
 * visitSubtreeIf runs a depth-first walk on an explicit stack from an attached root and, for every
 * reached node whose kindSet has bit 0x20, offers the block to the handler of each matching
 * AggregateNode, found directly or through delegates. A handler returning true prunes the children
 * of the branch being visited. scheduleUpdate enqueues an UpdateRunnable on the owner's
 * pendingUpdates only while isScheduled is false, and then sets that flag, so later calls do
 * nothing while it stays set.
 */
package unnamed;

import androidx.compose.runtime.collection.MutableVector;

public final class SubtreeVisitor {
   public MutableVector pendingResets;
   public MutableVector pendingAttaches;
   public MutableVector pendingDetaches;
   public MutableVector pendingDelegates;
   public boolean isScheduled;
   public final ComposeHost owner;

   public SubtreeVisitor(ComposeHost owner) {
      super();
      this.owner = owner;
      // Each queue starts empty with room for 16 entries and grows as needed.
      this.pendingResets = new MutableVector(new Object[16], 0);
      this.pendingAttaches = new MutableVector(new Object[16], 0);
      this.pendingDetaches = new MutableVector(new Object[16], 0);
      this.pendingDelegates = new MutableVector(new Object[16], 0);
   }

   public static void visitSubtreeIf(ModifierElementNode root, NodeVisitor block) {
      // The root must be attached; otherwise Errors.illegalState is called before any walking.
      if (!root.node.isAttached) {
         Errors.illegalState("visitSubtreeIf called on an unattached node");
      }

      MutableVector stack = new MutableVector(new ModifierElementNode[16], 0);
      ModifierElementNode head = root.node;
      ModifierElementNode firstChild = head.child;
      // The walk starts from the head's child when there is one, and otherwise from whatever
      // NodeUtils.pushChildren places for the head.
      if (firstChild == null) {
         NodeUtils.pushChildren(stack, head);
      } else {
         stack.add(firstChild);
      }

      outer:
      while (true) {
         int size = stack.getSize();
         if (size == 0) {
            return;
         }

         size--;
         // Taking from the end makes the stack last-in first-out, which keeps the walk
         // depth-first.
         ModifierElementNode popped = (ModifierElementNode)stack.removeAt(size);
         // aggregateChildKindSet lets a branch with no 0x20 node be skipped without walking its chain.
         if ((popped.aggregateChildKindSet & 0x20) != 0) {
            // The chain is followed through child links and ends at the first unattached node.
            for (ModifierElementNode node = popped; node != null && node.isAttached; node = node.child) {
               if ((node.kindSet & 0x20) != 0) {
                  ModifierElementNode candidate = node;
                  MutableVector pending = null;
                  while (candidate != null) {
                     if (candidate instanceof AggregateNode) {
                        // A true result skips the children of the popped node
                        if (((AggregateNode)candidate).getHandler().handle(block)) {
                           continue outer;
                        }
                     } else if ((candidate.kindSet & 0x20) != 0 && candidate instanceof DelegatingNode) {
                        ModifierElementNode delegate = ((DelegatingNode)candidate).delegate;
                        int matchCount = 0;
                        for (; delegate != null; delegate = delegate.child) {
                           if ((delegate.kindSet & 0x20) != 0) {
                              // The first match becomes the candidate directly, with no
                              // allocation; from the second match on, all matches go into pending.
                              // Example: delegates A, B and C with A and C matching give candidate
                              // A after A, then pending [A, C] and candidate null after C.
                              if (++matchCount == 1) {
                                 candidate = delegate;
                              } else {
                                 if (pending == null) {
                                    pending = new MutableVector(new ModifierElementNode[16], 0);
                                 }

                                 if (candidate != null) {
                                    pending.add(candidate);
                                    candidate = null;
                                 }

                                 pending.add(delegate);
                              }
                           }
                        }

                        if (matchCount == 1) {
                           // With exactly one match the loop restarts on that delegate without
                           // consulting pending.
                           continue;
                        }
                     }

                     // Reached after an AggregateNode whose handler returned false, after a
                     // delegating node with zero or several matches, or for any other node; a null
                     // from NodeUtils.popOrNull ends the loop.
                     candidate = NodeUtils.popOrNull(pending);
                  }
               }
            }
         }

         // Children are pushed only when no handler returned true for this popped node.
         NodeUtils.pushChildren(stack, popped);
      }
   }

   public final void scheduleUpdate() {
      if (!this.isScheduled) {
         this.isScheduled = true;
         UpdateRunnable runnable = new UpdateRunnable(this, (byte)1);
         MutableVector queue = this.owner.pendingUpdates;
         // The indexOf check skips adding when the queue already holds an entry it matches with
         // this runnable.
         if (queue.indexOf(runnable) < 0) {
            queue.add(runnable);
         }
      }

   }
}
