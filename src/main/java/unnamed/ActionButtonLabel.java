package unnamed;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Content of an action button label or of the bottom navigation row, chosen by {@code variant}.
 */
public final class ActionButtonLabel implements ComposableScreen {
    /**
     * Selects the label: 0–13 pick a fixed case, and any other value, including 14 and negatives,
     * falls to the default "Block" label.
     */
    public final byte variant;
    /**
     * Its value type depends on variant: Boolean for most, LocalDateTime for 2, 3 and 5, ScreenTab
     * for 7. Any other type fails the cast when invoked.
     */
    public final z23 state;

    public ActionButtonLabel(z23 state, byte variant) {
        this.variant = variant;
        this.state = state;
    }

    /**
     * Casts the three arguments to Scope, gi1 and an Integer flag word, and always returns j75.a
     * whichever branch runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        j75 unit = j75.a;
        boolean profileSelected = false;
        z23 mutableState = this.state;
        // Shared busy labels: variants 10 and 11 show "Saving…", and variants 4 and 13 show
        // "Sending…".
        String str = "Saving…";
        String str2 = "Sending…";
        switch (this.variant) {
            case 0:
                Scope button = (Scope) obj;
                gi1 composer = (gi1) obj2;
                int intValue = ((Integer) obj3).intValue();
                button.getClass();
                // The second argument is false only when bits 0 and 4 of the flags read exactly
                // 16; for flags 0, 1 or 17 it is true.
                if ((composer.O(intValue & 1, (intValue & 17) != 16))) {
                    jy4.b(((Boolean) mutableState.getValue()).booleanValue() ? "Preparing…" : "Share invitation", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                } else {
                    composer.R();
                }
                return unit;
            case 1:
                Scope button2 = (Scope) obj;
                gi1 composer2 = (gi1) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                button2.getClass();
                if ((composer2.O(intValue2 & 1, (intValue2 & 17) != 16))) {
                    jy4.b(((Boolean) mutableState.getValue()).booleanValue() ? "Creating Rematch…" : "Rematch", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer2, 0, 262142);
                } else {
                    composer2.R();
                }
                return unit;
            case 2:
                Scope button3 = (Scope) obj;
                gi1 composer3 = (gi1) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                button3.getClass();
                if ((composer3.O(intValue3 & 1, (intValue3 & 17) != 16))) {
                    LocalDateTime localDateTime = (LocalDateTime) mutableState.getValue();
                    // A null state value throws NullPointerException here rather than inside
                    // format.
                    localDateTime.getClass();
                    // The pattern gives abbreviated month, day, four-digit year and 12-hour time
                    // with an AM/PM marker; month names and the marker follow the default locale.
                    String format = localDateTime.format(DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a"));
                    format.getClass();
                    jy4.b("Starts: ".concat(format), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer3, 0, 262142);
                } else {
                    composer3.R();
                }
                return unit;
            case 3:
                Scope button4 = (Scope) obj;
                gi1 composer4 = (gi1) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                button4.getClass();
                if ((composer4.O(intValue4 & 1, (intValue4 & 17) != 16))) {
                    LocalDateTime localDateTime2 = (LocalDateTime) mutableState.getValue();
                    localDateTime2.getClass();
                    String format2 = localDateTime2.format(DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a"));
                    format2.getClass();
                    jy4.b("Ends: ".concat(format2), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer4, 0, 262142);
                } else {
                    composer4.R();
                }
                return unit;
            case 4:
                Scope button5 = (Scope) obj;
                gi1 composer5 = (gi1) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                button5.getClass();
                if ((composer5.O(intValue5 & 1, (intValue5 & 17) != 16))) {
                    // The test is negated: true shows "Sending…", false shows "Send".
                    jy4.b(!((Boolean) mutableState.getValue()).booleanValue() ? "Send" : str2, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer5, 0, 262142);
                } else {
                    composer5.R();
                }
                return unit;
            case 5:
                Scope button6 = (Scope) obj;
                gi1 composer6 = (gi1) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                button6.getClass();
                if ((composer6.O(intValue6 & 1, (intValue6 & 17) != 16))) {
                    // Unlike variants 2 and 3, this pattern omits the year, and there is no null
                    // check first, so a null value fails at the format call.
                    jy4.b(TextFormatKt.format("Round finished: ", ((LocalDateTime) mutableState.getValue()).format(DateTimeFormatter.ofPattern("MMM d h:mm a"))), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer6, 0, 262142);
                } else {
                    composer6.R();
                }
                return unit;
            case 6:
                Scope button7 = (Scope) obj;
                gi1 composer7 = (gi1) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                button7.getClass();
                if ((composer7.O(intValue7 & 1, (intValue7 & 17) != 16))) {
                    // The busy state comes from FormStateKt.isSubmitting instead of a cast
                    // Boolean.
                    jy4.b(FormStateKt.isSubmitting(mutableState) ? "Submitting…" : "Submit for verification", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer7, 0, 262142);
                } else {
                    composer7.R();
                }
                return unit;
            case 7:
                Scope row = (Scope) obj;
                gi1 composer8 = (gi1) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                row.getClass();
                // When bits 1 and 2 of the flags are both clear, bit 2 or bit 1 is set depending
                // on composer8.g(row); for example, flags 0 with g true becomes 4.
                if ((intValue8 & 6) == 0) {
                    intValue8 |= composer8.g(row) ? 4 : 2;
                }
                // Mask 19 also covers bit 1, unlike the button cases; flags 18 give false and
                // flags 4 give true.
                if ((composer8.O(intValue8 & 1, (intValue8 & 19) != 18))) {
                    // Selection is an identity comparison against each ScreenTab constant, so at
                    // most one item is selected; any other value, including null, selects none.
                    boolean challengesSelected = ((ScreenTab) mutableState.getValue()) == ScreenTab.Challenges;
                    Object selectChallenges = composer8.L();
                    Object empty = EmptyState.EMPTY;
                    // A new EditAction is built and passed to g0 only when L returns
                    // EmptyState.EMPTY; otherwise the returned object is cast and reused.
                    if (selectChallenges == empty) {
                        selectChallenges = new EditAction(mutableState, (byte) 14);
                        composer8.g0(selectChallenges);
                    }
                    // Items are emitted in the order Challenges, Rivals, Profile; the flags passed
                    // on keep bits 1–3 of intValue8 and OR in 1576320.
                    NavItemKt.NavItem(row, challengesSelected, (ActionCallback) selectChallenges, ActionIcons.challengesColors, null, false, ActionIcons.challengesDisabledColors, false, null, composer8, (intValue8 & 14) | 1576320);
                    boolean rivalsSelected = ((ScreenTab) mutableState.getValue()) == ScreenTab.Rivals;
                    Object selectRivals = composer8.L();
                    if (selectRivals == empty) {
                        selectRivals = new EditAction(mutableState, (byte) 15);
                        composer8.g0(selectRivals);
                    }
                    NavItemKt.NavItem(row, rivalsSelected, (ActionCallback) selectRivals, ActionIcons.rivalsColors, null, false, ActionIcons.rivalsDisabledColors, false, null, composer8, (intValue8 & 14) | 1576320);
                    // profileSelected starts false, so it stays false unless the tab is Profile.
                    if (((ScreenTab) mutableState.getValue()) == ScreenTab.Profile) {
                        profileSelected = true;
                    }
                    Object selectProfile = composer8.L();
                    if (selectProfile == empty) {
                        selectProfile = new EditAction(mutableState, (byte) 16);
                        composer8.g0(selectProfile);
                    }
                    NavItemKt.NavItem(row, profileSelected, (ActionCallback) selectProfile, ActionIcons.profileColors, null, false, ActionIcons.profileDisabledColors, false, null, composer8, (intValue8 & 14) | 1576320);
                } else {
                    composer8.R();
                }
                return unit;
            case 8:
                Scope button8 = (Scope) obj;
                gi1 composer9 = (gi1) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                button8.getClass();
                if ((composer9.O(intValue9 & 1, (intValue9 & 17) != 16))) {
                    jy4.b(((Boolean) mutableState.getValue()).booleanValue() ? "Joining…" : "Accept and join", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer9, 0, 262142);
                } else {
                    composer9.R();
                }
                return unit;
            case 9:
                Scope button9 = (Scope) obj;
                gi1 composer10 = (gi1) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                button9.getClass();
                if ((composer10.O(intValue10 & 1, (intValue10 & 17) != 16))) {
                    jy4.b(((Boolean) mutableState.getValue()).booleanValue() ? "Checking…" : "Retry Push Registration", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer10, 0, 262142);
                } else {
                    composer10.R();
                }
                return unit;
            case 10:
                Scope button10 = (Scope) obj;
                gi1 composer11 = (gi1) obj2;
                int intValue11 = ((Integer) obj3).intValue();
                button10.getClass();
                if ((composer11.O(intValue11 & 1, (intValue11 & 17) != 16))) {
                    // The test is negated: true shows "Saving…", false shows "Save Profile".
                    jy4.b(!((Boolean) mutableState.getValue()).booleanValue() ? "Save Profile" : str, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer11, 0, 262142);
                } else {
                    composer11.R();
                }
                return unit;
            case 11:
                Scope button11 = (Scope) obj;
                gi1 composer12 = (gi1) obj2;
                int intValue12 = ((Integer) obj3).intValue();
                button11.getClass();
                if ((composer12.O(intValue12 & 1, (intValue12 & 17) != 16))) {
                    // Same as variant 10, but the idle label is "Continue".
                    jy4.b(!((Boolean) mutableState.getValue()).booleanValue() ? "Continue" : str, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer12, 0, 262142);
                } else {
                    composer12.R();
                }
                return unit;
            case 12:
                Scope button12 = (Scope) obj;
                gi1 composer13 = (gi1) obj2;
                int intValue13 = ((Integer) obj3).intValue();
                button12.getClass();
                if ((composer13.O(intValue13 & 1, (intValue13 & 17) != 16))) {
                    jy4.b(((Boolean) mutableState.getValue()).booleanValue() ? "Refreshing…" : "Refresh Rivals", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer13, 0, 262142);
                } else {
                    composer13.R();
                }
                return unit;
            case 13:
                Scope button13 = (Scope) obj;
                gi1 composer14 = (gi1) obj2;
                int intValue14 = ((Integer) obj3).intValue();
                button13.getClass();
                if ((composer14.O(intValue14 & 1, (intValue14 & 17) != 16))) {
                    // Negated like variant 4; the idle label is "Send report".
                    jy4.b(!((Boolean) mutableState.getValue()).booleanValue() ? "Send report" : str2, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer14, 0, 262142);
                } else {
                    composer14.R();
                }
                return unit;
            default:
                Scope button14 = (Scope) obj;
                gi1 composer15 = (gi1) obj2;
                int intValue15 = ((Integer) obj3).intValue();
                button14.getClass();
                if ((composer15.O(intValue15 & 1, (intValue15 & 17) != 16))) {
                    jy4.b(((Boolean) mutableState.getValue()).booleanValue() ? "Blocking…" : "Block", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer15, 0, 262142);
                } else {
                    composer15.R();
                }
                return unit;
        }
    }
}
