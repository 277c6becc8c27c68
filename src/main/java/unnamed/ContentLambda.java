package unnamed;

import java.util.ArrayList;

/**
 * Each instance serves one of the fixed behaviours in B, picked once by the kind given to the
 * constructor.
 */
public final class ContentLambda implements rg1 {
    public final byte kind;

    /**
     * Any byte is accepted; values outside 0 to 28, negative ones included, all fall to the
     * default branch of B.
     */
    public ContentLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object B(Object first, Object second) {
        byte kind = this.kind;
        j75 unit = j75.a;
        switch (kind) {
            case 0: {
                CharSequence sequence = (CharSequence)first;
                int index = (Integer)second;
                // Throws NullPointerException on a null sequence before indexing; an index outside
                // the sequence makes charAt throw.
                sequence.getClass();
                return sequence.charAt(index);
            }
            case 1: {
                ((Integer)first).intValue();
                CompetitionEntry entry = (CompetitionEntry)second;
                entry.getClass();
                return entry.competitionId;
            }
            case 2: {
                ((Integer)first).intValue();
                Competitor competitor = (Competitor)second;
                competitor.getClass();
                return competitor.userId;
            }
            case 3: {
                TextHolder holder = (TextHolder)first;
                int index = (Integer)second;
                holder.getClass();
                // An index outside the held text makes charAt throw rather than return a default.
                return holder.value.charAt(index);
            }
            case 4: {
                String text = (String)first;
                Label label = (Label)second;
                text.getClass();
                label.getClass();
                // No separator before the first label, so "" with label B gives "B" and "A" with
                // label B gives "A, B".
                if(text.length() == 0) return label.toString();
                else return new StringBuilder(text).append(", ").append(label).toString();
            }
            case 5: {
                StringBuilder builder = (StringBuilder)first;
                ListItem item = (ListItem)second;
                // A separator is added only once the builder holds more than one character, so a
                // builder holding just "[" gets no comma before its first item, while "[a" gets ",
                // ".
                if(builder.length() > 1) {
                  builder.append(", ");
                }
                // Returns the same builder that came in, so repeated calls keep appending to one
                // buffer.
                return builder.append(item);
            }
            case 6: {
                gi1 composer = (gi1)first;
                int changed = (Integer)second;
                // The first argument is the low bit of the change flags, and the second is false
                // only when the low two bits are exactly 2. For example, 2 gives (0, false), 3
                // gives (1, true) and 0 gives (0, true).
                if (!composer.O(changed & 1, (changed & 3) != 2)) {
                  // When the check fails nothing is drawn; only R is called.
                  composer.R();
                }
                return unit;
            }
            case 7: {
                gi1 composer = (gi1)first;
                int changed = (Integer)second;
                if (!composer.O(changed & 1, (changed & 3) != 2)) {
                  composer.R();
                }
                return unit;
            }
            case 8: {
                gi1 composer = (gi1)first;
                int changed = (Integer)second;
                // Same flag split as in case 6. The label is drawn only when O returns true, and
                // otherwise R is called instead.
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                  jy4.b("Search name or @username", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.R();
                }
                return unit;
            }
            case 9: {
                gi1 composer = (gi1)first;
                int changed = (Integer)second;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                  jy4.b("Start now", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.R();
                }
                return unit;
            }
            case 10: {
                gi1 composer = (gi1)first;
                int changed = (Integer)second;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                  jy4.b("Start later", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.R();
                }
                return unit;
            }
            case 11: {
                gi1 composer = (gi1)first;
                int changed = (Integer)second;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                  jy4.b("Daily limit", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.R();
                }
                return unit;
            }
            case 12: {
                gi1 composer = (gi1)first;
                int changed = (Integer)second;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                  jy4.b("Challenge name", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.R();
                }
                return unit;
            }
            case 13: {
                gi1 composer = (gi1)first;
                int changed = (Integer)second;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                  jy4.b("Golf course and location", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.R();
                }
                return unit;
            }
            case 14: {
                gi1 composer = (gi1)first;
                int changed = (Integer)second;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                  jy4.b("Tees / course layout (e.g. Blue, North)", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.R();
                }
                return unit;
            }
            case 15: {
                gi1 composer = (gi1)first;
                int changed = (Integer)second;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                  jy4.b("Goal", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.R();
                }
                return unit;
            }
            case 16: {
                gi1 composer = (gi1)first;
                int changed = (Integer)second;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                  jy4.b("Verified by another player", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.R();
                }
                return unit;
            }
            case 17: {
                gi1 composer = (gi1)first;
                int changed = (Integer)second;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                  jy4.b("Apple Watch / Health tracker", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.R();
                }
                return unit;
            }
            case 18: {
                gi1 composer = (gi1)first;
                int changed = (Integer)second;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                  jy4.b("Verify round", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.R();
                }
                return unit;
            }
            case 19: {
                gi1 composer = (gi1)first;
                int changed = (Integer)second;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                  jy4.b("Review note (required to reject)", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.R();
                }
                return unit;
            }
            case 20: {
                gi1 composer = (gi1)first;
                int changed = (Integer)second;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                  jy4.b("Total strokes", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.R();
                }
                return unit;
            }
            case 21: {
                gi1 composer = (gi1)first;
                int changed = (Integer)second;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                  jy4.b("Round notes (optional)", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.R();
                }
                return unit;
            }
            case 22: {
                gi1 composer = (gi1)first;
                int changed = (Integer)second;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                  jy4.b("Join a challenge", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.R();
                }
                return unit;
            }
            case 23: {
                gi1 composer = (gi1)first;
                int changed = (Integer)second;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                  jy4.b("Invitation link or code", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.R();
                }
                return unit;
            }
            case 24: {
                gi1 composer = (gi1)first;
                int changed = (Integer)second;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                  // Same flag split as the text cases, but this one draws an icon from PrimaryIcon
                  // instead of text.
                  Icon2.draw(PrimaryIcon.vector(), null, null, 0L, composer, 48, 12);
                } else {
                  composer.R();
                }
                return unit;
            }
            case 25: {
                gi1 composer = (gi1)first;
                int changed = (Integer)second;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                  // Same as case 24, but with the vector from SecondaryIcon.
                  Icon2.draw(SecondaryIcon.vector(), null, null, 0L, composer, 48, 12);
                } else {
                  composer.R();
                }
                return unit;
            }
            case 26: {
                gi1 composer = (gi1)first;
                int changed = (Integer)second;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                  jy4.b("Challenges", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.R();
                }
                return unit;
            }
            case 27: {
                gi1 composer = (gi1)first;
                int changed = (Integer)second;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                  VectorImage icon = IconCache.filledPeople;
                  // the vector is built once and then kept in the cache
                  if(icon == null) {
                    String iconName = "Filled.People";
                    // Width, height and viewport are all 24, so path coordinates map one to one
                    // onto the icon size.
                    float width = (float)((Number)(24f)).floatValue();
                    float height = (float)((Number)(24f)).floatValue();
                    float viewportWidth = (float)((Number)(24f)).floatValue();
                    float viewportHeight = (float)((Number)(24f)).floatValue();
                    long tint = 0L;
                    int mode = 0;
                    int mask = 96;
                    boolean mirrored = false;
                    ImageVectorBuilder builder = new ImageVectorBuilder(iconName, width, height, viewportWidth, viewportHeight, tint, mode, mirrored, mask);
                    int defaultValue = ColorValues.defaultValue;
                    SolidBrush brush = new SolidBrush(o70.b);
                    rm1 pathBuilder = new rm1((byte)1);
                    pathBuilder.i(16f, 11f);
                    pathBuilder.f(1.66f, 0f, 2.99f, -1.34f, 2.99f, -3f);
                    PathArc arc = new PathArc(17.66F, 5F, 16F, 5F);
                    // Arcs are put straight into the builder's node list, so each must be added
                    // exactly between the calls around it to keep the path in drawing order.
                    ArrayList nodes = pathBuilder.a;
                    nodes.add(arc);
                    pathBuilder.f(-1.66f, 0f, -3f, 1.34f, -3f, 3f);
                    pathBuilder.j(1.34f, 3f, 3f, 3f);
                    // This closes the first figure; the next moveTo-like call starts a separate
                    // subpath, and four figures are built this way.
                    pathBuilder.d();
                    pathBuilder.i(8f, 11f);
                    pathBuilder.f(1.66f, 0f, 2.99f, -1.34f, 2.99f, -3f);
                    nodes.add(new PathArc(9.66F, 5F, 8F, 5F));
                    pathBuilder.e(6.34f, 5F, 5F, 6.34f, 5F, 8f);
                    pathBuilder.j(1.34f, 3f, 3f, 3f);
                    pathBuilder.d();
                    pathBuilder.i(8f, 13f);
                    pathBuilder.f(-2.33f, 0f, -7f, 1.17f, -7f, 3.5f);
                    pathBuilder.h(1f, 19f);
                    pathBuilder.g(14f);
                    pathBuilder.m(-2.5f);
                    pathBuilder.f(0f, -2.33f, -4.67f, -3.5f, -7f, -3.5f);
                    pathBuilder.d();
                    pathBuilder.i(16f, 13f);
                    pathBuilder.f(-0.29f, 0f, -0.62f, 0.02f, -0.97f, 0.05f);
                    pathBuilder.f(1.16f, 0.84f, 1.97f, 1.97f, 1.97f, 3.45f);
                    pathBuilder.h(17f, 19f);
                    pathBuilder.g(6f);
                    pathBuilder.m(-2.5f);
                    pathBuilder.f(0f, -2.33f, -4.67f, -3.5f, -7f, -3.5f);
                    pathBuilder.d();
                    // Every node collected above goes into one path, all filled with the same
                    // solid brush.
                    ImageVectorBuilder.addPath(builder, nodes, brush);
                    icon = builder.build();
                    // Stored only after the build has fully finished, so later calls skip the
                    // whole path construction and reuse this vector.
                    IconCache.filledPeople = icon;
                  }
                  Icon2.draw(icon, null, null, 0L, composer, 48, 12);
                } else {
                  composer.R();
                }
                return unit;
            }
            case 28: {
                gi1 composer = (gi1)first;
                int changed = (Integer)second;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                  jy4.b("Rivals", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.R();
                }
                return unit;
            }
            // This covers kind 29 and any other unlisted value.
            default: {
                gi1 composer = (gi1)first;
                int changed = (Integer)second;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                  jy4.b("Profile", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                  composer.R();
                }
                return unit;
            }
        }
    }
}
