package unnamed;

// Composable content lambdas; kind selects which one runs.
public final class FunctionTable implements sg1 {
    /**
     * Any byte value is accepted. Values outside 0 to 28, negatives included, fall to the default
     * branch.
     */
    public final byte kind;

    public FunctionTable(byte kind) {
        this.kind = kind;
    }

    /**
     * Every branch casts arg2 to gi1 and unboxes arg3 to int. A null arg3 throws
     * NullPointerException, and a wrong type throws ClassCastException, before anything is drawn.
     */
    @Override
    public final Object z(Object arg1, Object arg2, Object arg3) {
        byte k = this.kind;
        // Every branch returns this same value, whether it draws or takes the else path.
        j75 N = j75.a;

        // Never reassigned, so each ternary below reduces to (i & 17) != 16.
        boolean fallback = false;
        switch (k) {
            case 0: {
                // Kinds 0 and 23 to 26 cast arg1 to nj2, and every other kind casts it to f84. The
                // caller must pass the type that matches the kind.
                nj2 boxScope = (nj2) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                // The result is unused. getClass() throws NullPointerException on a null scope, so
                // a missing scope fails here rather than later.
                boxScope.getClass();
                // Only bits 0 and 4 of i matter. The second argument is false only when bit 4 is
                // set and bit 0 is clear: i = 16 or 48 gives false, while i = 0, 1 or 17 gives
                // true. The first argument is always 0 or 1.
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    // The style is read from the composer on each call, not stored in this object.
                    az4 textStyle = ((s55) composer.k(u55.a)).h;
                    // The styled calls (kinds 0 and 24 to 26) pass 1572870 and 131006 as the last
                    // two values instead of 6 and 262142. This pair goes with the extra arguments,
                    // so change them together.
                    jy4.b("Invites", null, 0L, 0L, we1.p, 0L, 0L, 0, false, 0, 0, textStyle, composer, 1572870, 131006);
                } else {
                    // Taken when O returns false, and then this branch draws nothing.
                    composer.R();
                }
                return N;
            }
            // Kinds 1 to 22 and 27 onward share this shape and differ only in the label. Kinds 13,
            // 20, 21 and 23 vary in detail.
            case 1: {
                f84 scope = (f84) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                scope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    jy4.b("Refresh", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.R();
                }
                return N;
            }
            case 2: {
                f84 scope = (f84) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                scope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    jy4.b("Enable Android Notifications", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.R();
                }
                return N;
            }
            case 3: {
                f84 scope = (f84) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                scope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    jy4.b("Open Android Notification Settings", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.R();
                }
                return N;
            }
            case 4: {
                f84 scope = (f84) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                scope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    jy4.b("Read Privacy Policy", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.R();
                }
                return N;
            }
            case 5: {
                f84 scope = (f84) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                scope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    // Kinds 5, 17 and 28 draw the same "Done" label. Merging or renumbering them
                    // changes what an existing kind value draws.
                    jy4.b("Done", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.R();
                }
                return N;
            }
            case 6: {
                f84 scope = (f84) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                scope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    jy4.b("Delete", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.R();
                }
                return N;
            }
            case 7: {
                f84 scope = (f84) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                scope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    jy4.b("Cancel", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.R();
                }
                return N;
            }
            case 8: {
                f84 scope = (f84) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                scope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    // Same label as kind 7, and editing one leaves the other unchanged.
                    jy4.b("Cancel", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.R();
                }
                return N;
            }
            case 9: {
                f84 scope = (f84) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                scope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    jy4.b("Remove", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.R();
                }
                return N;
            }
            case 10: {
                f84 scope = (f84) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                scope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    jy4.b("Sign Out", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.R();
                }
                return N;
            }
            case 11: {
                f84 scope = (f84) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                scope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    jy4.b("Edit personal stats", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.R();
                }
                return N;
            }
            case 12: {
                f84 scope = (f84) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                scope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    jy4.b("Enter personal stats", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.R();
                }
                return N;
            }
            case 13: {
                f84 scope = (f84) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                scope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    // This differs from the plain label calls only in the third argument, read
                    // from t70.a on the composer, and in the last value, 262138 instead of 262142.
                    // Keep the two in step.
                    jy4.b("Delete Account", null, ((r70) composer.k(t70.a)).w, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262138);
                } else {
                    composer.R();
                }
                return N;
            }
            case 14: {
                f84 scope = (f84) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                scope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    jy4.b("Refresh Profile", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.R();
                }
                return N;
            }
            case 15: {
                f84 scope = (f84) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                scope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    jy4.b("Open Email Draft", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.R();
                }
                return N;
            }
            case 16: {
                f84 scope = (f84) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                scope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    jy4.b("Copy Invitation", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.R();
                }
                return N;
            }
            case 17: {
                f84 scope = (f84) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                scope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    jy4.b("Done", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.R();
                }
                return N;
            }
            case 18: {
                f84 scope = (f84) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                scope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    jy4.b("Save", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.R();
                }
                return N;
            }
            case 19: {
                f84 scope = (f84) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                scope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    jy4.b("Clear edit", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.R();
                }
                return N;
            }
            case 20: {
                f84 scope = (f84) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                scope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    // Build the PersonAdd icon once and cache it.
                    jw1 personAdd = ys2.a;
                    // ys2.a is static, so once set it is reused by every instance on every later
                    // draw. Edits to the path below show up only when the cache starts out null.
                    if (personAdd == null) {
                        iw1 builder = new iw1("Filled.PersonAdd", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = fb5.a;
                        jm4 fill = new jm4(o70.b);
                        rm1 path = new rm1((byte) 1);
                        path.i(15.0f, 12.0f);
                        path.f(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
                        path.j(-1.79f, -4.0f, -4.0f, -4.0f);
                        path.j(-4.0f, 1.79f, -4.0f, 4.0f);
                        path.j(1.79f, 4.0f, 4.0f, 4.0f);
                        path.d();
                        path.i(6.0f, 10.0f);
                        path.h(6.0f, 7.0f);
                        path.h(4.0f, 7.0f);
                        path.m(3.0f);
                        path.h(1.0f, 10.0f);
                        path.m(2.0f);
                        path.g(3.0f);
                        path.m(3.0f);
                        path.g(2.0f);
                        path.m(-3.0f);
                        path.g(3.0f);
                        path.m(-2.0f);
                        path.h(6.0f, 10.0f);
                        path.d();
                        path.i(15.0f, 14.0f);
                        path.f(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f);
                        path.m(2.0f);
                        path.g(16.0f);
                        path.m(-2.0f);
                        path.f(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f);
                        path.d();
                        iw1.a(builder, path.a, fill);
                        personAdd = builder.b();
                        // Stored only after b() returns, so a failure while building leaves the
                        // cache null and the next draw tries again.
                        ys2.a = personAdd;
                    }
                    // Drawn before the label, so swapping these two calls swaps their order in the
                    // emitted content.
                    iv1.a(personAdd, null, sa3.G(uz2.b, 0.0f, 0.0f, 8.0f, 0.0f, 11), 0L, composer, 432, 8);
                    jy4.b("Add Rival", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.R();
                }
                return N;
            }
            case 21: {
                f84 scope = (f84) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                scope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    jy4.b("Try search again", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.R();
                }
                return N;
            }
            case 22: {
                f84 scope = (f84) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                scope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    jy4.b("Try again", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.R();
                }
                return N;
            }
            case 23: {
                nj2 boxScope = (nj2) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                boxScope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    // The only kind that draws no text.
                    mq3.a(sa3.E(uz2.b, 16.0f), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62);
                } else {
                    composer.R();
                }
                return N;
            }
            case 24: {
                nj2 boxScope = (nj2) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                boxScope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    az4 bodyStyle = ((s55) composer.k(u55.a)).g;
                    // Uses the same trailing pair as the other styled calls because it passes a
                    // style.
                    jy4.b("Add your first rival", null, 0L, 0L, we1.p, 0L, 0L, 0, false, 0, 0, bodyStyle, composer, 1572870, 131006);

                    // Like kind 13, this passes a value from t70.a (field s here) in the third
                    // position, with 262138 as the last value.
                    jy4.b("Save friends here so your next challenge is one tap away.", null, ((r70) composer.k(t70.a)).s, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262138);
                } else {
                    composer.R();
                }
                return N;
            }
            case 25: {
                nj2 boxScope = (nj2) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                boxScope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    az4 titleStyle = ((s55) composer.k(u55.a)).h;
                    jy4.b("Your rivals", null, 0L, 0L, we1.p, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 131006);
                } else {
                    composer.R();
                }
                return N;
            }
            case 26: {
                nj2 boxScope = (nj2) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                boxScope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    az4 titleStyle = ((s55) composer.k(u55.a)).h;
                    jy4.b("Past opponents", null, 0L, 0L, we1.p, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 131006);
                } else {
                    composer.R();
                }
                return N;
            }
            case 27: {
                f84 scope = (f84) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                scope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    jy4.b("Challenge", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.R();
                }
                return N;
            }
            case 28: {
                f84 scope = (f84) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                scope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    jy4.b("Done", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.R();
                }
                return N;
            }
            // Kind 29 and every unlisted byte, negatives included, land here and draw "Safety
            // options". Adding a case above takes that kind away from this label.
            default: {
                f84 scope = (f84) arg1;
                gi1 composer = (gi1) arg2;
                int i = (Integer) arg3;

                scope.getClass();
                if (composer.O(i & 1, (i & 17) != 16 ? true : fallback)) {

                    jy4.b("Safety options", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.R();
                }
                return N;
            }
        }
    }
}
