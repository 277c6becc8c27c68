/*
 * Supplies one Function3 body per kind value, picked in invoke by a switch. Kinds 0 and 1 measure
 * a child with constraints offset by twice a 10-unit inset on one axis, then report a size reduced
 * by the same amount. Kind 2 measures and lays out at the child's own size. Kinds 3 and up emit
 * composable content: one label, a background strip (kind 7) or a two-line column (kind 8).
 * Measure kinds return what scope.layout returns, and composable kinds return Unit.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;

/**
 * A ScreenRenderer's behaviour is fixed by kind at construction. Each case casts the three arguments to its own
 * types, so a kind that does not match the arguments passed throws ClassCastException.
 */
public final class ScreenRenderer implements Function3 {
   /**
    * Selects the branch in invoke; any value outside 0-28 falls to the default and emits the last
    * label.
    */
   public final byte kind;

   public ScreenRenderer(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      // Only the measure kinds 0-2 pass this empty map to scope.layout; the composable kinds never
      // read it.
      Map lines = MapsKt.emptyMap();
      // Only kinds 7 and 8 build on this base modifier.
      Modifier baseModifier = ModifierCompanion.INSTANCE;
      // Composable branches return this shared Unit on both the executing and the skipping path.
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0: {
            // Kinds 0 and 1 read all three arguments, and first is the scope used both to convert
            // the inset and to build the result.
            MeasureScope scope = (MeasureScope)first;
            Measurable measurable = (Measurable)second;
            Constraints constraints = (Constraints)third;
            // roundToPx turns 10.0F into whole pixels. One inset is applied on each side, so totalInset is
            // twice that.
            int inset = scope.roundToPx(10.0F);
            int totalInset = inset * 2;
            LayoutItem placeable = measurable.measure(Constraints.offset(constraints.value, totalInset, 0));
            int height = placeable.height;
            // The reported width is the measured width minus both insets. For example, inset 25
            // gives totalInset 50, so a 300-wide placeable reports 250. The height passes through.
            // PlaceLambda receives the single inset, not the total.
            return scope.layout(placeable.width - totalInset, height, lines, new PlaceLambda(placeable, inset, (byte)1));
         }
         case 1: {
            MeasureScope scope = (MeasureScope)first;
            Measurable measurable = (Measurable)second;
            Constraints constraints = (Constraints)third;
            int inset = scope.roundToPx(10.0F);
            int totalInset = inset * 2;
            // This mirrors kind 0 on the vertical axis: 0 and totalInset swap places in Constraints.offset, and
            // PlaceLambda is built with 0 instead of 1.
            LayoutItem placeable = measurable.measure(Constraints.offset(constraints.value, 0, totalInset));
            // Inset 25 gives totalInset 50, so a 300-tall placeable reports height 250.
            int height = placeable.height - totalInset;
            // Kind 0 subtracted from the width; here the width is reported as measured.
            return scope.layout(placeable.width, height, lines, new PlaceLambda(placeable, inset, (byte)0));
         }
         case 2: {
            MeasureScope scope = (MeasureScope)first;
            // Constraints are used unchanged, so the reported size is exactly the measured width
            // and height.
            LayoutItem placeable = ((Measurable)second).measure(((Constraints)third).value);
            int width = placeable.width;
            int height = placeable.height;
            // Unlike kinds 0 and 1, this branch calls the five-argument layout, with a rulers
            // block between the map and the placement lambda.
            RulersBlock rulers = new RulersBlock((byte)21);
            // Offset 0 is passed where kinds 0 and 1 pass the inset.
            PlaceLambda placement = new PlaceLambda(placeable, 0, (byte)2);
            return scope.layout(width, height, lines, rulers, placement);
         }
         case 3: {
            // Kinds 3-6, 8-28 and the default never read first, so any object, including null, can
            // be passed there.
            Composer composer = (Composer)second;
            // Unboxing third throws NullPointerException if it is null, and ClassCastException if
            // it is not an Integer.
            int changed = (Integer)third;
            // Kinds 3-28 and the default share this check. shouldExecute gets bit 0 of changed and whether
            // changed & 0x11 differs from 16. Changed 16 makes that second argument false, while 0
            // or 17 make it true. When shouldExecute returns false, skipToGroupEnd runs and no text is emitted on this
            // pass.
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // The trailing 6 and 262142 are the same in every call that passes only the text.
               // They differ where FontWeight.BOLD or a style is also passed (kinds 8 and 22), so change
               // them together with the arguments.
               TextComponents.text("Back", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            // Output is produced as side effects on composer; the return value is only Unit, as
            // Function3 requires a result.
            return unit;
         }
         // Kinds 4-6 and 9-28 copy kind 3 except for the label string, so a change to the flag
         // check or the trailing ints must be made in each branch.
         case 4: {
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComponents.text("Refresh", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 5: {
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComponents.text("Accept", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 6: {
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComponents.text("Decline", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 7: {
            // Unlike the label kinds, first is read here: the scope's color paints the strip.
            IndicatorScope scope = (IndicatorScope)first;
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            // When bits 1-2 are both clear, they are filled from changed(scope): 4 if it returns true,
            // otherwise 2.
            if ((changed & 6) == 0) {
               // Example: changed 1 has bits 1-2 clear, so it becomes 5 or 3; changed 18 already
               // has bit 1 set and stays 18, so the check below skips.
               changed |= composer.changed(scope) ? 4 : 2;
            }
            // The mask here is 0x13 against 18 rather than 0x11 against 16, so the bit set from changed
            // counts. Changed 18 makes the second argument false, and 20 makes it true.
            if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
               // The modifier chain is built inside out: padding on the base with
               // IndicatorScope.PADDING, then full width, then IndicatorScope.HEIGHT, then a
               // rectangle background in scope.color, and box receives the result.
               Layouts.box(Modifiers.background(Modifiers.height(Modifiers.fillMaxWidth(Modifiers.padding(baseModifier, 0.0F, IndicatorScope.PADDING, 1), 1.0F), IndicatorScope.HEIGHT), scope.color, Shape.RECTANGLE), composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 8: {
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // column holding the title and the rules line
               MeasurePolicy measurePolicy = Layouts.columnMeasurePolicy(Arrangement.TOP, Alignment.START, composer, 0);
               // The 64-bit compound key hash is folded to an int before the node group opens, and
               // written below through setCompositeKeyHash.
               int hashCode = Long.hashCode(composer.compoundKeyHash);
               // The local map is read, and the base modifier materialized, before
               // startReusableNode, and they are written to the node only after it is created or
               // reused.
               LocalValueMap localMap = composer.currentCompositionLocalMap();
               Modifier modifier = Modifiers.materialize(composer, baseModifier);
               // startReusableNode opens a group that endGroup(true) below closes. The inserting branch
               // (createNode or useNode) must run between it and the NodeUpdater.set writes, and the two
               // text children must come after those writes and before endGroup(true).
               composer.startReusableNode();
               // composer.inserting chooses between createNode and useNode, and both paths then
               // get the same property writes.
               if (composer.inserting) {
                  composer.createNode();
               } else {
                  composer.useNode();
               }
               // The property writes keep this order: policy, local map and hash, then syncKeyHash, then
               // the modifier.
               NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
               NodeUpdater.set(NodeSetters.setLocalMap, composer, localMap);
               NodeUpdater.set(NodeSetters.setCompositeKeyHash, composer, hashCode);
               NodeUpdater.syncKeyHash(composer);
               NodeUpdater.set(NodeSetters.setModifier, composer, modifier);
               // The title passes FontWeight.BOLD and no style.
               TextComponents.text("600 or Bust", null, 0L, 0L, FontWeight.BOLD, 0L, 0L, 0, false, 0, 0, null, composer, 1572870, 262078);
               TextComponents.text("7 days \u2022 600 points/day \u2022 4,200 max", null, 0L, 0L, null, 0L, 0L, 0, false, 0,
                     0, ((Typography) composer.consume(Typography.LOCAL)).caption, composer, 6, 131070);
               // Closes the reusable node group opened above, and runs only on the executing path,
               // matching startReusableNode.
               composer.endGroup(true);
            } else {
               // When skipped, no node group is opened, so none is closed here.
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 9: {
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComponents.text("Remove", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         // Kinds 10, 17 and 20 emit the same "Cancel" label through separate branches, so each
         // must be edited on its own.
         case 10: {
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComponents.text("Cancel", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 11: {
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComponents.text("Review round", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 12: {
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComponents.text("Refresh rounds", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 13: {
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComponents.text("Edit / resubmit round", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 14: {
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComponents.text("Cancel edit", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 15: {
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComponents.text("Approve score", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 16: {
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComponents.text("Reject \u2014 needs correction", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6,
                     262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         // Same "Cancel" label as kinds 10 and 20.
         case 17: {
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComponents.text("Cancel", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 18: {
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComponents.text("Continue", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 19: {
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComponents.text("Create a challenge and invite a friend, or join with an invitation code.", null, 0L, 0L,
                     null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 20: {
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComponents.text("Cancel", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 21: {
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComponents.text("Join with an invitation", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6,
                     262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 22: {
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // The heading style is consumed only inside the executing branch, so a skipped pass
               // does not read Typography.LOCAL.
               TextStyle style = ((Typography) composer.consume(Typography.LOCAL)).heading;
               // This call passes both a weight and a style and ends with 1572870, 131006; kind
               // 8's title passes only the weight and ends with 1572870, 262078.
               TextComponents.text("Recent results", null, 0L, 0L, FontWeight.BOLD, 0L, 0L, 0, false, 0, 0, style, composer, 1572870, 131006);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 23: {
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // Emits the same "Decline" label as kind 6.
               TextComponents.text("Decline", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 24: {
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComponents.text("Not now", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 25: {
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComponents.text("New Challenge", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 26: {
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComponents.text("Continue with Google", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 27: {
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComponents.text("Email me a sign-in link", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6,
                     262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 28: {
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComponents.text("Privacy Policy", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         // Every kind above 28, and any negative kind, lands here and emits "Terms of Use", so a
         // new kind needs its own case before default.
         default: {
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComponents.text("Terms of Use", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      }
   }
}
