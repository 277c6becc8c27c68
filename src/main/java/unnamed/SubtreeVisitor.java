package unnamed;

/**
 * Holds per-host node queues and a flag so that only one update is queued at a time.
 */
public final class SubtreeVisitor {
   public NodeQueue pendingResets;
   public NodeQueue pendingAttaches;
   public NodeQueue pendingDetaches;
   public NodeQueue pendingDelegates;
   public boolean is_scheduled;
   public final ComposeHost owner;

   public SubtreeVisitor(ComposeHost owner) {
      super();
      this.owner = owner;
   }

   /**
    * Depth-first walk over the nodes below root. It visits the nodes whose flags carry 0x20, and
    * the handler's result can prune a branch.
    */
   public static void visitSubtreeIf(TreeNode root, NodeVisitor block) {
      // This only logs. The walk still runs on an unattached node.
      if (!root.head.isAttached) {
         NodeLog.log("visitSubtreeIf called on an unattached node");
      }

      NodeStack stack = new NodeStack(new TreeNode[16]);
      TreeNode head = root.head;
      TreeNode firstChild = head.child;
      if (firstChild == null) {
         NodeUtils.pushChildren(stack, head);
      } else {
         stack.add(firstChild);
      }

      outer:
      while (true) {
         int size = stack.size;
         if (size == 0) {
            return;
         }

         size--;
         TreeNode popped = (TreeNode)stack.removeAt(size);
         // aggregateFlags lets a branch with no 0x20 node be skipped without walking its chain.
         if ((popped.aggregateFlags & 0x20) != 0) {
            for (TreeNode node = popped; node != null && node.isAttached; node = node.child) {
               if ((node.flags & 0x20) != 0) {
                  TreeNode candidate = node;
                  NodeStack pending = null;
                  while (candidate != null) {
                     if (candidate instanceof AggregateNode) {
                        // A true result skips the children of the popped node
                        if (((AggregateNode)candidate).getHandler().handle(block)) {
                           continue outer;
                        }
                     } else if ((candidate.flags & 0x20) != 0 && candidate instanceof DelegatingNode) {
                        // Walks the delegate chain. A single match is followed directly without
                        // allocating. Two or more matches move every match onto the pending stack.
                        TreeNode delegate = ((DelegatingNode)candidate).delegate;
                        int matchCount = 0;
                        for (; delegate != null; delegate = delegate.child) {
                           if ((delegate.flags & 0x20) != 0) {
                              if (++matchCount == 1) {
                                 candidate = delegate;
                              } else {
                                 if (pending == null) {
                                    pending = new NodeStack(new TreeNode[16]);
                                 }

                                 if (candidate != null) {
                                    pending.add(candidate);
                                    candidate = null;
                                 }

                                 pending.add(delegate);
                              }
                           }
                        }

                        // Exactly one match: loop again on that delegate.
                        if (matchCount == 1) {
                           continue;
                        }
                     }

                     // A null result ends the walk for this node.
                     candidate = NodeUtils.popOrNull(pending);
                  }
               }
            }
         }

         NodeUtils.pushChildren(stack, popped);
      }
   }

   public final void scheduleUpdate() {
      // The flag stops repeat calls from queueing again. This method never clears it.
      if (!this.is_scheduled) {
         this.is_scheduled = true;
         UpdateRunnable runnable = new UpdateRunnable(this, (byte)1);
         NodeQueue queue = this.owner.pendingUpdates;
         // The indexOf check relies on UpdateRunnable equality to avoid a duplicate entry.
         if (queue.indexOf(runnable) < 0) {
            queue.add(runnable);
         }
      }

   }
}
