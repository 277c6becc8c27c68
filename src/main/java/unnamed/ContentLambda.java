/*
 * Packs many small two-argument callbacks into one Function2 whose invoke switches on the stored
 * kind. Kinds 0 and 3 read a character at an index, kinds 1 and 2 return a userId from a record,
 * and kinds 4 and 5 join values with ", ". Kinds 6 and above, and the default, take a Composer and
 * an int of change flags. Kinds 6 and 7 only skip the group when the flag check fails, while the
 * rest either emit one fixed text label or icon or skip. Both arguments arrive as Object, so each
 * branch casts them to the types it expects.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Each instance serves one of the fixed behaviours in invoke, picked once by the kind given to the
 * constructor.
 */
public final class ContentLambda implements Function2 {
    /**
     * Read by the switch in invoke on every call; being final, it keeps an instance on the same
     * behaviour for its whole life.
     */
    public final byte kind;

    /**
     * Any byte is accepted; values outside 0 to 28, negative ones included, all fall to the
     * default branch of invoke.
     */
    public ContentLambda(byte kind) {
        this.kind = kind;
    }

    /**
     * The parameters are raw Object because the interface is the raw Function2, so a wrong
     * argument type fails with ClassCastException and a null Integer fails with
     * NullPointerException on unboxing, before any work is done.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        // Shared return value for every Composer branch, which act through the composer rather
        // than through a result.
        Unit unit = Unit.INSTANCE;
        // Switching on a byte widens it to int, so a negative kind such as -1 matches no case
        // label and runs default.
        switch (this.kind) {
            case 0: {
                CharSequence sequence = (CharSequence)first;
                int index = (Integer)second;
                // getClass is called only for its null check, so a null sequence throws
                // NullPointerException here rather than inside charAt.
                sequence.getClass();
                // The char is boxed to Character; an index below 0 or not below the length makes
                // charAt throw, for example index 3 on "abc".
                return sequence.charAt(index);
            }
            // The Integer first argument is unboxed and discarded, so it must still be a non-null
            // Integer even though only the entry's userId field is returned.
            case 1: {
                ((Integer)first).intValue();
                CompetitionEntry entry = (CompetitionEntry)second;
                entry.getClass();
                return entry.userId;
            }
            // Same shape as case 1 but for a Participant: the Integer is unboxed and ignored, and
            // the participant's userId is returned.
            case 2: {
                ((Integer)first).intValue();
                Participant competitor = (Participant)second;
                competitor.getClass();
                return competitor.userId;
            }
            case 3: {
                // Like case 0, except the characters come from the holder's value field, so both
                // the holder and that field must be non-null.
                TextHolder holder = (TextHolder)first;
                int index = (Integer)second;
                holder.getClass();
                return holder.value.charAt(index);
            }
            case 4: {
                String text = (String)first;
                Object label = second;
                text.getClass();
                label.getClass();
                // Builds a fresh string instead of changing the input: text "" with label 5 gives
                // "5", text "a" with label 5 gives "a, 5", and feeding that back with label "b"
                // gives "a, 5, b".
                if(text.length() == 0) return label.toString();
                else return new StringBuilder(text).append(", ").append(label).toString();
            }
            case 5: {
                StringBuilder builder = (StringBuilder)first;
                Object item = second;
                // The separator is added only once the builder holds more than one character, so a
                // builder holding just an opening "[" gets no comma before its first item: "["
                // plus "x" gives "[x", then "[x" plus "y" gives "[x, y".
                if(builder.length() > 1) {
                  builder.append(", ");
                }
                // Returns the same builder it changed, so the result can be passed back in as the
                // next first argument.
                return builder.append(item);
            }
            case 6: {
                // Bit 0 of the flags is passed on as it is, and the boolean is true unless the low
                // two bits equal exactly 2.
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                // Example: changed 0 passes 0 and true, changed 2 passes 0 and false, changed 3
                // passes 1 and true, and changed 6 passes 0 and false because 6 & 3 is 2.
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  // When the check fails nothing is drawn; only skipToGroupEnd is called.
                  composer.skipToGroupEnd();
                }
                return unit;
            }
            // Identical to case 6: nothing is emitted either way, and the group is skipped when
            // the check fails.
            case 7: {
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                // Same flag split as in case 6. The label is drawn only when shouldExecute returns true, and
                // otherwise skipToGroupEnd is called instead.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  // Every text call in this switch passes default values for the styling
                  // parameters and the same trailing 6 and 262142; only the literal differs
                  // between cases 8 to 23, 26, 28 and default.
                  TextComponents.text("Search name or @username", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.skipToGroupEnd();
                }
                return unit;
            }
            // Cases 9 through 23 repeat case 8 with a different literal, so each kind always draws
            // the same string.
            case 9: {
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  TextComponents.text("Start now", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  TextComponents.text("Start later", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  TextComponents.text("Daily limit", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  TextComponents.text("Challenge name", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  TextComponents.text("Golf course and location", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  TextComponents.text("Tees / course layout (e.g. Blue, North)", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  TextComponents.text("Goal", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  TextComponents.text("Verified by another player", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  TextComponents.text("Apple Watch / Health tracker", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  TextComponents.text("Verify round", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  TextComponents.text("Review note (required to reject)", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  TextComponents.text("Total strokes", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  TextComponents.text("Round notes (optional)", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  TextComponents.text("Join a challenge", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  TextComponents.text("Invitation link or code", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  // Same flag split as the text cases, but this one draws the Home icon
                  // instead of text.
                  Icons.icon(MaterialIcons.home(), null, null, 0L, composer, 48, 12);
                } else {
                  composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  // Same as case 24, but with the Person vector.
                  Icons.icon(MaterialIcons.person(), null, null, 0L, composer, 48, 12);
                } else {
                  composer.skipToGroupEnd();
                }
                return unit;
            }
            // Text again, built the same way as cases 8 to 23.
            case 26: {
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  TextComponents.text("Challenges", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  // IconCache.filledPeople is a static field shared by every instance, so
                  // instances of kind 27 created later reuse one vector, and nothing is built on a
                  // call where shouldExecute returns false.
                  ImageVector icon = IconCache.filledPeople;
                  // the vector is built once and then kept in the cache
                  if(icon == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.People", 24f, 24f, 24f, 24f, 0L, 0, false, 96);
                    // One solid black brush fills all four subpaths, because they are added
                    // together as a single path at the end.
                    SolidBrush brush = new SolidBrush(AnimationSpec.BLACK);
                    PathBuilder pathBuilder = new PathBuilder();
                    pathBuilder.moveTo(16f, 11f);
                    pathBuilder.curveToRelative(1.66f, 0f, 2.99f, -1.34f, 2.99f, -3f);
                    PathArc arc = new PathArc(17.66F, 5F, 16F, 5F);
                    // nodes refers to the builder's own list, so the PathArc objects added to it
                    // directly and the nodes added by later builder calls stay in call order, and
                    // this is the list passed to addPath.
                    ArrayList nodes = pathBuilder.nodes;
                    nodes.add(arc);
                    pathBuilder.curveToRelative(-1.66f, 0f, -3f, 1.34f, -3f, 3f);
                    pathBuilder.reflectiveCurveToRelative(1.34f, 3f, 3f, 3f);
                    pathBuilder.close();
                    // Second head: the same figure as the first shifted 8 units left, with the
                    // return curve written in absolute coordinates, for example (6.34, 5) where
                    // the first head is at 16 - 1.66 = 14.34.
                    pathBuilder.moveTo(8f, 11f);
                    pathBuilder.curveToRelative(1.66f, 0f, 2.99f, -1.34f, 2.99f, -3f);
                    nodes.add(new PathArc(9.66F, 5F, 8F, 5F));
                    pathBuilder.curveTo(6.34f, 5F, 5F, 6.34f, 5F, 8f);
                    pathBuilder.reflectiveCurveToRelative(1.34f, 3f, 3f, 3f);
                    pathBuilder.close();
                    // Third subpath: the left body, from (8, 13) down to (1, 16.5) and (1, 19),
                    // right 14 to (15, 19), up to (15, 16.5), and back to (8, 13) before close.
                    pathBuilder.moveTo(8f, 13f);
                    pathBuilder.curveToRelative(-2.33f, 0f, -7f, 1.17f, -7f, 3.5f);
                    pathBuilder.lineTo(1f, 19f);
                    pathBuilder.horizontalLineToRelative(14f);
                    pathBuilder.verticalLineToRelative(-2.5f);
                    pathBuilder.curveToRelative(0f, -2.33f, -4.67f, -3.5f, -7f, -3.5f);
                    pathBuilder.close();
                    // Fourth subpath: the right body, from (16, 13) down to an edge from (17, 19)
                    // to (23, 19), then up and back to (16, 13).
                    pathBuilder.moveTo(16f, 13f);
                    pathBuilder.curveToRelative(-0.29f, 0f, -0.62f, 0.02f, -0.97f, 0.05f);
                    pathBuilder.curveToRelative(1.16f, 0.84f, 1.97f, 1.97f, 1.97f, 3.45f);
                    pathBuilder.lineTo(17f, 19f);
                    pathBuilder.horizontalLineToRelative(6f);
                    pathBuilder.verticalLineToRelative(-2.5f);
                    pathBuilder.curveToRelative(0f, -2.33f, -4.67f, -3.5f, -7f, -3.5f);
                    pathBuilder.close();
                    // addPath gets the whole node list after all four close calls, so every
                    // subpath belongs to this one path.
                    ImageVectorBuilder.addPath(builder, nodes, brush);
                    icon = builder.build();
                    // Storing the built vector makes the null check above fail on later calls, so
                    // the whole construction is skipped from then on.
                    IconCache.filledPeople = icon;
                  }
                  // The cached or newly built vector goes through the same icon call, with the
                  // same trailing 48 and 12, as the Home and Person cases.
                  Icons.icon(icon, null, null, 0L, composer, 48, 12);
                } else {
                  composer.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  TextComponents.text("Rivals", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.skipToGroupEnd();
                }
                return unit;
            }
            // Any kind not listed, negative ones included, shows the "Profile" label under the
            // same flag check.
            default: {
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  TextComponents.text("Profile", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
