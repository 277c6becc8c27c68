/*
 * Copies one of the user's rounds into the golf score form's states and then opens the form, so it
 * starts out filled with that round's values.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.time.Instant;
import java.time.ZoneId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** "Edit / resubmit round" (kind 0): fills the score form from the user's round and opens it. */
public final class EditScoreCallback implements Function0<Unit> {
    public final MyRoundData round;
    public final ZoneId zone;
    public final MutableState strokesText;
    public final MutableState playedAt;
    public final MutableState notesText;
    public final MutableState verifierId;
    public final MutableState editingRound;
    public final MutableState isEditing;
    public final byte kind;

    public EditScoreCallback(MyRoundData round, ZoneId zone, MutableState strokesText, MutableState playedAt,
            MutableState notesText, MutableState verifierId, MutableState editingRound, MutableState isEditing,
            byte kind) {
        this.round = round;
        this.zone = zone;
        this.strokesText = strokesText;
        this.playedAt = playedAt;
        this.notesText = notesText;
        this.verifierId = verifierId;
        this.editingRound = editingRound;
        this.isEditing = isEditing;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // The stroke count becomes the field's text: a count of 92 shows as "92".
        strokesText.setValue(String.valueOf(round.strokes));
        // playedAt must be an ISO-8601 instant such as "2024-05-01T18:30:00Z", or Instant.parse
        // throws. It is shown as wall-clock time in the given zone.
        playedAt.setValue(Instant.parse(round.playedAt).atZone(zone).toLocalDateTime());
        // A round without notes gets an empty field rather than null.
        notesText.setValue(round.notes == null ? "" : round.notes);
        verifierId.setValue(round.verifierId);
        editingRound.setValue(round);
        // Editing is switched on only after every field is filled, so if parsing the time throws,
        // the form stays closed.
        isEditing.setValue(true);
        return Unit.INSTANCE;
    }
}
