package unnamed;

/**
 * z's behaviour is fixed by kind at construction. Each case casts the three arguments to its own
 * types, so a kind that does not match the arguments passed throws ClassCastException.
 */
public final class ScreenRenderer implements sg1 {
   public final byte kind;

   public ScreenRenderer(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object z(Object first, Object second, Object third) {
      byte kind = this.kind;
      n11 lines = n11.k;
      uz2 baseModifier = uz2.b;
      Unit unit = Unit.a;
      // Kinds 0-2 measure and place and return the scope's result. All other kinds emit content
      // and return Unit.
      switch (kind) {
         case 0: {
            fx2 scope = (fx2)first;
            zw2 measurable = (zw2)second;
            wd0 constraints = (wd0)third;
            // R turns 10.0F into whole pixels. One inset is applied on each side, so totalInset is
            // twice that.
            int inset = scope.R(10.0F);
            long value = constraints.a;
            int totalInset = inset * 2;
            oi3 placeable = measurable.e(xd0.i(totalInset, 0, value));
            int height = placeable.l;
            // The reported width is the measured width minus both insets. For example, inset 25
            // gives totalInset 50, so a 300-wide placeable reports 250. The height passes through.
            // k3 receives the single inset, not the total.
            return scope.h0(placeable.k - totalInset, height, lines, new k3(placeable, inset, (byte)1));
         }
         case 1: {
            fx2 scope = (fx2)first;
            zw2 measurable = (zw2)second;
            wd0 constraints = (wd0)third;
            int inset = scope.R(10.0F);
            long value = constraints.a;
            int totalInset = inset * 2;
            // This mirrors kind 0 on the vertical axis: 0 and totalInset swap places in xd0.i, and
            // k3 is built with 0 instead of 1.
            oi3 placeable = measurable.e(xd0.i(0, totalInset, value));
            // For example, inset 25 and a 120-tall placeable report a height of 70. The width is
            // unchanged.
            int height = placeable.l - totalInset;
            return scope.h0(placeable.k, height, lines, new k3(placeable, inset, (byte)0));
         }
         case 2: {
            fx2 scope = (fx2)first;
            // Constraints pass through unchanged, so the reported size is exactly the placeable's.
            oi3 placeable = ((zw2)second).e(((wd0)third).a);
            int width = placeable.k;
            int height = placeable.l;
            r1 rulers = new r1((byte)21);
            c0 placement = new c0(placeable, (byte)2);
            return scope.Q(width, height, lines, rulers, placement);
         }
         case 3: {
            gi1 composer = (gi1)second;
            int changed = (Integer)third;
            // Kinds 3-28 and the default share this check. O gets bit 0 of changed and whether
            // changed & 0x11 differs from 16. Changed 16 makes that second argument false, while 0
            // or 17 make it true. When O returns false, R runs and no text is emitted on this
            // pass.
            if (composer.O(changed & 1, (changed & 0x11) != 16)) {
               // The trailing 6 and 262142 are the same in every call that passes only the text.
               // They differ where we1.p or a style is also passed (kinds 8 and 22), so change
               // them together with the arguments.
               jy4.b("Back", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.R();
            }
            return unit;
         }
         case 4: {
            gi1 composer = (gi1)second;
            int changed = (Integer)third;
            if (composer.O(changed & 1, (changed & 0x11) != 16)) {
               jy4.b("Refresh", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.R();
            }
            return unit;
         }
         case 5: {
            gi1 composer = (gi1)second;
            int changed = (Integer)third;
            if (composer.O(changed & 1, (changed & 0x11) != 16)) {
               jy4.b("Accept", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.R();
            }
            return unit;
         }
         case 6: {
            gi1 composer = (gi1)second;
            int changed = (Integer)third;
            if (composer.O(changed & 1, (changed & 0x11) != 16)) {
               jy4.b("Decline", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.R();
            }
            return unit;
         }
         case 7: {
            rf0 scope = (rf0)first;
            gi1 composer = (gi1)second;
            int changed = (Integer)third;
            // When bits 1-2 are both clear, they are filled from g(scope): 4 if it returns true,
            // otherwise 2.
            if ((changed & 6) == 0) {
               changed |= composer.g(scope) ? 4 : 2;
            }
            // The mask here is 0x13 against 18 rather than 0x11 against 16, so the bit set from g
            // counts. Changed 18 makes the second argument false, and 20 makes it true.
            if (composer.O(changed & 1, (changed & 0x13) != 18)) {
               nr.a(ww2.g(uj4.d(uj4.c(sa3.F(baseModifier, 0.0F, tf0.g, 1), 1.0F), tf0.f), scope.c, ww2.H), composer, 0);
            } else {
               composer.R();
            }
            return unit;
         }
         case 8: {
            gi1 composer = (gi1)second;
            int changed = (Integer)third;
            if (composer.O(changed & 1, (changed & 0x11) != 16)) {
               // column holding the title and the rules line
               f80 measurePolicy = d80.a(wg.c, s94.x, composer, 0);
               int hashCode = Long.hashCode(composer.T);
               ah3 localMap = composer.m();
               xz2 modifier = mk5.F(composer, baseModifier);
               // Z opens a group that q(true) below closes. The S branch (l or j0) must run
               // between Z and the ur2.A writes, and the two text children must come after those
               // writes and before q(true).
               composer.Z();
               if (composer.S) {
                  composer.l();
               } else {
                  composer.j0();
               }
               // The property writes keep this order: policy, local map and hash, then ur2.t, then
               // the modifier.
               ur2.A(xt.p, composer, measurePolicy);
               ur2.A(xt.o, composer, localMap);
               Integer boxedHash = hashCode;
               ur2.A(xt.q, composer, boxedHash);
               ur2.t(composer);
               ur2.A(xt.n, composer, modifier);
               jy4.b("600 or Bust", null, 0L, 0L, we1.p, 0L, 0L, 0, false, 0, 0, null, composer, 1572870, 262078);
               jy4.b("7 days \u2022 600 points/day \u2022 4,200 max", null, 0L, 0L, null, 0L, 0L, 0, false, 0,
                     0, ((s55)composer.k(u55.a)).l, composer, 6, 131070);
               composer.q(true);
            } else {
               composer.R();
            }
            return unit;
         }
         case 9: {
            gi1 composer = (gi1)second;
            int changed = (Integer)third;
            if (composer.O(changed & 1, (changed & 0x11) != 16)) {
               jy4.b("Remove", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.R();
            }
            return unit;
         }
         case 10: {
            gi1 composer = (gi1)second;
            int changed = (Integer)third;
            if (composer.O(changed & 1, (changed & 0x11) != 16)) {
               jy4.b("Cancel", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.R();
            }
            return unit;
         }
         case 11: {
            gi1 composer = (gi1)second;
            int changed = (Integer)third;
            if (composer.O(changed & 1, (changed & 0x11) != 16)) {
               jy4.b("Review round", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.R();
            }
            return unit;
         }
         case 12: {
            gi1 composer = (gi1)second;
            int changed = (Integer)third;
            if (composer.O(changed & 1, (changed & 0x11) != 16)) {
               jy4.b("Refresh rounds", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.R();
            }
            return unit;
         }
         case 13: {
            gi1 composer = (gi1)second;
            int changed = (Integer)third;
            if (composer.O(changed & 1, (changed & 0x11) != 16)) {
               jy4.b("Edit / resubmit round", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.R();
            }
            return unit;
         }
         case 14: {
            gi1 composer = (gi1)second;
            int changed = (Integer)third;
            if (composer.O(changed & 1, (changed & 0x11) != 16)) {
               jy4.b("Cancel edit", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.R();
            }
            return unit;
         }
         case 15: {
            gi1 composer = (gi1)second;
            int changed = (Integer)third;
            if (composer.O(changed & 1, (changed & 0x11) != 16)) {
               jy4.b("Approve score", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.R();
            }
            return unit;
         }
         case 16: {
            gi1 composer = (gi1)second;
            int changed = (Integer)third;
            if (composer.O(changed & 1, (changed & 0x11) != 16)) {
               jy4.b("Reject \u2014 needs correction", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6,
                     262142);
            } else {
               composer.R();
            }
            return unit;
         }
         case 17: {
            gi1 composer = (gi1)second;
            int changed = (Integer)third;
            if (composer.O(changed & 1, (changed & 0x11) != 16)) {
               jy4.b("Cancel", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.R();
            }
            return unit;
         }
         case 18: {
            gi1 composer = (gi1)second;
            int changed = (Integer)third;
            if (composer.O(changed & 1, (changed & 0x11) != 16)) {
               jy4.b("Continue", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.R();
            }
            return unit;
         }
         case 19: {
            gi1 composer = (gi1)second;
            int changed = (Integer)third;
            if (composer.O(changed & 1, (changed & 0x11) != 16)) {
               jy4.b("Create a challenge and invite a friend, or join with an invitation code.", null, 0L, 0L,
                     null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.R();
            }
            return unit;
         }
         case 20: {
            gi1 composer = (gi1)second;
            int changed = (Integer)third;
            if (composer.O(changed & 1, (changed & 0x11) != 16)) {
               jy4.b("Cancel", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.R();
            }
            return unit;
         }
         case 21: {
            gi1 composer = (gi1)second;
            int changed = (Integer)third;
            if (composer.O(changed & 1, (changed & 0x11) != 16)) {
               jy4.b("Join with an invitation", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6,
                     262142);
            } else {
               composer.R();
            }
            return unit;
         }
         case 22: {
            gi1 composer = (gi1)second;
            int changed = (Integer)third;
            if (composer.O(changed & 1, (changed & 0x11) != 16)) {
               az4 style = ((s55)composer.k(u55.a)).h;
               jy4.b("Recent results", null, 0L, 0L, we1.p, 0L, 0L, 0, false, 0, 0, style, composer, 1572870, 131006);
            } else {
               composer.R();
            }
            return unit;
         }
         case 23: {
            gi1 composer = (gi1)second;
            int changed = (Integer)third;
            if (composer.O(changed & 1, (changed & 0x11) != 16)) {
               jy4.b("Decline", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.R();
            }
            return unit;
         }
         case 24: {
            gi1 composer = (gi1)second;
            int changed = (Integer)third;
            if (composer.O(changed & 1, (changed & 0x11) != 16)) {
               jy4.b("Not now", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.R();
            }
            return unit;
         }
         case 25: {
            gi1 composer = (gi1)second;
            int changed = (Integer)third;
            if (composer.O(changed & 1, (changed & 0x11) != 16)) {
               jy4.b("New Challenge", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.R();
            }
            return unit;
         }
         case 26: {
            gi1 composer = (gi1)second;
            int changed = (Integer)third;
            if (composer.O(changed & 1, (changed & 0x11) != 16)) {
               jy4.b("Continue with Google", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.R();
            }
            return unit;
         }
         case 27: {
            gi1 composer = (gi1)second;
            int changed = (Integer)third;
            if (composer.O(changed & 1, (changed & 0x11) != 16)) {
               jy4.b("Email me a sign-in link", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6,
                     262142);
            } else {
               composer.R();
            }
            return unit;
         }
         case 28: {
            gi1 composer = (gi1)second;
            int changed = (Integer)third;
            if (composer.O(changed & 1, (changed & 0x11) != 16)) {
               jy4.b("Privacy Policy", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.R();
            }
            return unit;
         }
         // Every kind not listed above lands here, including 29 and up and negative byte values,
         // and renders the Terms of Use text.
         default: {
            gi1 composer = (gi1)second;
            int changed = (Integer)third;
            if (composer.O(changed & 1, (changed & 0x11) != 16)) {
               jy4.b("Terms of Use", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
            } else {
               composer.R();
            }
            return unit;
         }
      }
   }
}
