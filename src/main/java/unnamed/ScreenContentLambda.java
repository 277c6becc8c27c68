package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * One rendering callback that serves six bodies. The variant byte picks the branch in B, and each
 * branch casts the five captured slots to its own types, so every constructor must fill the slots
 * in exactly the order that branch reads them.
 */
public final class ScreenContentLambda
implements rg1 {
    // Selects which composable body B renders.
    public final byte variant;
    public final Object capturedVar3;
    public final Object capturedVar4;
    public final Object capturedVar5;
    public final Object capturedVar1;
    public final Object capturedVar2;

    /**
     * Variant 5 has no case label and renders through default. Session goes in slot 1 and service
     * in slot 2 because the default branch casts them that way.
     */
    public ScreenContentLambda(AppSession session, CompetitorService service, z23 loadingState, z23 errorState, z23 itemsState) {
        this.variant = 5;
        this.capturedVar2 = service;
        this.capturedVar1 = session;
        this.capturedVar3 = loadingState;
        this.capturedVar4 = errorState;
        this.capturedVar5 = itemsState;
    }

    @Override
    public final Object B(Object composerObject, Object changedObject) {
        byte variant = this.variant;
        uz2 modifierCompanion = uz2.b;
        nt1 empty = hb0.a;
        boolean falseValue = false;
        j75 unit = j75.a;
        Object captured5 = this.capturedVar5;
        Object captured4 = this.capturedVar4;
        Object captured3 = this.capturedVar3;
        Object captured1 = this.capturedVar1;
        Object captured2 = this.capturedVar2;
        // Every variant outside 0 to 4 lands in default, which casts slot 2 to CompetitorService;
        // a wrong byte paired with other captures fails with ClassCastException.
        switch (variant) {
            case 0:
                {
                    AppSession session = (AppSession) captured1;
                    List items = (List) captured2;
                    og1 itemCallback = (og1) captured3;
                    eg1 action = (eg1) captured4;
                    xz2 modifier = (xz2) captured5;
                    gi1 composer = (gi1) composerObject;
                    o12.b(session, items, itemCallback, action, modifier, composer, lp2.L(3073));
                    return unit;
                }
            case 1:
                {
                    MyRoundData round = (MyRoundData) captured1;
                    Challenge challenge = (Challenge) captured2;
                    ZoneId zoneId = (ZoneId) captured3;
                    z23 inputState = (z23) captured4;
                    do4 messageState = (z23) captured5;
                    gi1 composer = (gi1) composerObject;
                    int changed = (Integer) changedObject;
                    // The body is emitted only when O returns true. Its second argument is false
                    // when the low two bits of changed equal 2. Otherwise R is called and nothing
                    // new is emitted.
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        xz2 baseModifier = mk5.S(modifierCompanion, mk5.N(composer));
                        f80 measurePolicy = d80.a(new ug(8.0F, new x41((byte) 2)), s94.x, composer, 6);
                        // The steps from here through the four ur2.A calls repeat unchanged in
                        // cases 3 and 5, and each is closed by q(true) at the branch end. Keep
                        // their order identical.
                        int compositeKey = Long.hashCode(composer.T);
                        ah3 locals = composer.m();
                        xz2 materialized = mk5.F(composer, baseModifier);
                        composer.Z();
                        if (composer.S) {
                            composer.l();
                        } else {
                            composer.j0();
                        }
                        ur2.A(xt.p, composer, measurePolicy);
                        ur2.A(xt.o, composer, locals);
                        Integer keyValue = compositeKey;
                        ur2.A(xt.q, composer, keyValue);
                        ur2.t(composer);
                        ur2.A(xt.n, composer, materialized);
                        String playerName = FormStateKt.playerName(challenge, round.playerId);
                        int strokes = round.strokes;
                        // For example, a round of 72 strokes reads "<name> · 72 strokes".
                        jy4.b(new StringBuilder(playerName).append(" \u00b7 ").append(strokes).append(" strokes").toString(), null,
                                0L, 0L, we1.p, 0L, 0L, 0, false, 0, 0, null, composer, 1572864, 262078);
                        String courseName = challenge.courseName;
                        Integer holes = challenge.holes;
                        String tees = challenge.tees;
                        // With 18 holes and "Blue" tees this reads "<course> · 18 holes · Blue
                        // tees". A null holes or tees value prints as "null".
                        jy4.b(courseName + " \u00b7 " + holes + " holes \u00b7 " + tees + " tees", null, 0L, 0L, null, 0L, 0L, 0,
                                false, 0, 0, null, composer, 0, 262142);
                        // playedAt must be an ISO-8601 instant with a zone designator, or
                        // Instant.parse throws during rendering. The pattern takes the month name
                        // and the AM/PM marker from the default locale.
                        String playedAt = Instant.parse(round.playedAt).atZone(zoneId)
                                .format(DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a"));
                        jy4.b(playedAt, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                        if (!bq4.g0(round.note)) {
                            // Each branch calls W with its own constant, and both branches close
                            // at the shared q(false) below.
                            composer.W(-1854217568);
                            jy4.b(round.note, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                        } else {
                            composer.W(-1646153421);
                        }
                        composer.q(false);
                        jy4.b("Approve only if you can confirm this player completed this round and the details are correct.",
                                null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                        String inputText = (String) inputState.getValue();
                        // A new ActionHandler is built only when L returns the empty marker hb0.a,
                        // and it is then passed to g0. On later passes the stored handler is
                        // reused, so it keeps the first inputState instance.
                        Object onInputChange = composer.L();
                        if (onInputChange == empty) {
                            onInputChange = new ActionHandler(inputState, (byte) 11);
                            composer.g0(onInputChange);
                        }
                        lp2.c(inputText, (og1) onInputChange, null, false, null, NodeUtils.label, null, null, false, null, null, null, false, 0,
                                0, null, null, composer, 1572912, 0, 8388540);
                        String message = (String) messageState.getValue();
                        // The message text appears only when messageState holds a non-null string.
                        if (message == null) {
                            composer.W(-1645890759);
                        } else {
                            composer.W(-1645890758);
                            jy4.b(message, null, ((r70) composer.k(t70.a)).w, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0,
                                    262138);
                        }
                        composer.q(false);
                        composer.q(true);
                    } else {
                        composer.R();
                    }
                    return unit;
                }
            case 2:
                {
                    Challenge challenge = (Challenge) captured1;
                    do4 readyState = (z23) captured2;
                    do4 setupState = (z23) captured3;
                    do4 creatingState = (z23) captured4;
                    do4 tabState = (z23) captured5;
                    gi1 composer = (gi1) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.O(changed & 1, (changed & 3) != 2 ? true : falseValue)) {
                        // readyState and creatingState are unboxed directly, so a null value in
                        // either throws NullPointerException.
                        boolean ready = (Boolean) readyState.getValue();
                        String title = "Challenge";
                        // When ready, the title is chosen in this order: profile setup (only when
                        // the setup value equals Boolean.TRUE), then a challenge being created,
                        // then the challenge name, then the Rivals or Profile tab. When not ready,
                        // or when nothing matches, it stays "Challenge".
                        if (ready) {
                            if (o12.f((Boolean) setupState.getValue(), Boolean.TRUE)) {
                                title = "Set up your profile";
                            } else if ((Boolean) creatingState.getValue()) {
                                title = "New Challenge";
                            } else if (challenge != null) {
                                title = challenge.name;
                            } else if ((ScreenTab) tabState.getValue() == ScreenTab.Rivals) {
                                title = "Rivals";
                            } else if ((ScreenTab) tabState.getValue() == ScreenTab.Profile) {
                                title = "Profile";
                            }
                        }
                        jy4.b(title, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                    } else {
                        composer.R();
                    }
                    return unit;
                }
            case 3:
                {
                    xz2 modifier = (xz2) captured5;
                    z23 state = (z23) captured1;
                    ha0 content = (ha0) captured2;
                    OverlayRenderer overlay = (OverlayRenderer) captured3;
                    eg1 action = (eg1) captured4;
                    gi1 composer = (gi1) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        Object callback = composer.L();
                        // This follows the same reuse rule as above: it is built once from state
                        // with tag 16 and reused while L returns a stored value.
                        if (callback == empty) {
                            callback = new ActionHandler(state, (byte) 16);
                            composer.g0(callback);
                        }
                        xz2 boxModifier = n12.G(modifier, (og1) callback);
                        dx2 measurePolicy = nr.c(s94.l, true);
                        int compositeKey = Long.hashCode(composer.T);
                        ah3 locals = composer.m();
                        xz2 materialized = mk5.F(composer, boxModifier);
                        composer.Z();
                        if (composer.S) {
                            composer.l();
                        } else {
                            composer.j0();
                        }
                        ur2.A(xt.p, composer, measurePolicy);
                        ur2.A(xt.o, composer, locals);
                        Integer keyValue = compositeKey;
                        ur2.A(xt.q, composer, keyValue);
                        ur2.t(composer);
                        ur2.A(xt.n, composer, materialized);
                        // The content is emitted before the overlay, so the overlay comes after it
                        // inside the same box.
                        content.B(composer, 0);
                        overlay.render(action, composer, 6);
                        composer.q(true);
                    } else {
                        composer.R();
                    }
                    return unit;
                }
            case 4:
                {
                    z23 firstState = (z23) captured1;
                    ActionTarget target = (ActionTarget) captured2;
                    z23 secondState = (z23) captured3;
                    rg1 handler = (rg1) captured4;
                    z23 thirdState = (z23) captured5;
                    gi1 composer = (gi1) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.O(changed & 1, (changed & 3) != 2 ? true : falseValue)) {
                        // The handler is rebuilt when g reports true for any of these four
                        // captures or when nothing is stored yet. thirdState is not checked, so a
                        // change to it alone keeps the old handler.
                        boolean invalid = composer.g(firstState) | composer.g(target) | composer.g(secondState) | composer.g(handler);
                        Object onClick = composer.L();
                        if (invalid || onClick == empty) {
                            ClickActionLambda lambda = new ClickActionLambda(target, handler, firstState, thirdState, secondState, (byte) 3);
                            composer.g0(lambda);
                            onClick = lambda;
                        }
                        nz1.f((eg1) onClick, null, false, null, null, null, ActionButtonContents.content, composer, 805306368, 510);
                    } else {
                        composer.R();
                    }
                    return unit;
                }
            default:
                {
                    CompetitorService service = (CompetitorService) captured2;
                    AppSession session = (AppSession) captured1;
                    z23 loadingState = (z23) captured3;
                    z23 errorState = (z23) captured4;
                    z23 itemsState = (z23) captured5;
                    gi1 composer = (gi1) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        f80 measurePolicy = d80.a(wg.c, s94.x, composer, 0);
                        int compositeKey = Long.hashCode(composer.T);
                        ah3 locals = composer.m();
                        xz2 materialized = mk5.F(composer, modifierCompanion);
                        composer.Z();
                        if (composer.S) {
                            composer.l();
                        } else {
                            composer.j0();
                        }
                        ur2.A(xt.p, composer, measurePolicy);
                        ur2.A(xt.o, composer, locals);
                        Integer keyValue = compositeKey;
                        ur2.A(xt.q, composer, keyValue);
                        ur2.t(composer);
                        ur2.A(xt.n, composer, materialized);
                        // mq3.a is emitted only while loadingState is true.
                        if ((Boolean) loadingState.getValue()) {
                            composer.W(-1893633786);
                            mq3.a(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
                        } else {
                            composer.W(1426920727);
                        }
                        composer.q(false);
                        String error = (String) errorState.getValue();
                        if (error == null) {
                            composer.W(1426942333);
                        } else {
                            composer.W(1426942334);
                            jy4.b(error, null, ((r70) composer.k(t70.a)).w, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0,
                                    262138);
                        }
                        composer.q(false);
                        // The empty message needs all three conditions: not loading, an empty list
                        // and no error. itemsState must hold a non-null List, or isEmpty throws.
                        if (!(Boolean) loadingState.getValue() && ((List) itemsState.getValue()).isEmpty()
                                && (String) errorState.getValue() == null) {
                            composer.W(-1893628502);
                            jy4.b("No blocked competitors.", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6,
                                    262142);
                        } else {
                            composer.W(1427088375);
                        }
                        composer.q(false);
                        xz2 listModifier = uj4.f(modifierCompanion, 0.0F, 1);
                        // Only service and session are checked. The three state holders are
                        // captured inside the stored content, so swapping those instances without
                        // changing service or session keeps the old content.
                        boolean invalidContent = composer.i(service) | composer.i(session);
                        Object listContent = composer.L();
                        if (invalidContent || listContent == empty) {
                            BlockedListContent content = new BlockedListContent(session, service, itemsState, loadingState, errorState);
                            composer.g0(content);
                            listContent = content;
                        }
                        n12.c(6, 510, null, null, null, null, (og1) listContent, composer, null, listModifier, null, false);
                        // The button is disabled while loading, so its action cannot start again
                        // until loadingState turns false.
                        boolean enabled = !(Boolean) loadingState.getValue();
                        boolean invalidAction = composer.i(service) | composer.i(session);
                        Object onClick = composer.L();
                        if (invalidAction || onClick == empty) {
                            ClickActionLambda lambda = new ClickActionLambda(service, session, loadingState, errorState, itemsState, (byte) 4);
                            composer.g0(lambda);
                            onClick = lambda;
                        }
                        nz1.f((eg1) onClick, null, enabled, null, null, null, BlockedListButtonContents.content, composer, 805306368, 506);
                        composer.q(true);
                    } else {
                        composer.R();
                    }
                    return unit;
                }
        }
    }

    /**
     * Variant 0 fills slots 1 to 5 with session, items, callback, action and modifier, in that
     * order, matching the casts in case 0.
     */
    public ScreenContentLambda(AppSession session, List items, og1 itemCallback, eg1 action, xz2 modifier, int flags) {
        this.variant = 0;
        this.capturedVar1 = session;
        this.capturedVar2 = items;
        this.capturedVar3 = itemCallback;
        this.capturedVar4 = action;
        this.capturedVar5 = modifier;
    }

    /**
     * Variant 3 puts the modifier in slot 5 and the rest in slots 1 to 4, matching the casts in
     * case 3.
     */
    public ScreenContentLambda(xz2 modifier, z23 state, ha0 content, OverlayRenderer overlay, eg1 action) {
        this.variant = 3;
        this.capturedVar5 = modifier;
        this.capturedVar1 = state;
        this.capturedVar2 = content;
        this.capturedVar3 = overlay;
        this.capturedVar4 = action;
    }

    /**
     * The caller supplies the variant. Cases 1, 2 and 4 all read slot 5 as a z23, and the four
     * objects must arrive in the order that case casts them.
     */
    public ScreenContentLambda(Object object, Object object2, Object object3, Object object4, z23 state, byte by) {
        this.variant = by;
        this.capturedVar1 = object;
        this.capturedVar2 = object2;
        this.capturedVar3 = object3;
        this.capturedVar4 = object4;
        this.capturedVar5 = state;
    }
}
