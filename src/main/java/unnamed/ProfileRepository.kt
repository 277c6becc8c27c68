package unnamed

import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.storage.storage

/** Owner-only account actions: read/write own profile, avatar storage, stats, deletion. */
class ProfileRepository {
    private val client = SupabaseProvider.client()

    /**
     * Throws IllegalStateException when there is no session, so every method below fails before
     * any network call.
     */
    fun currentUserId(): String =
        client.auth.currentSessionOrNull()?.user?.id
            ?: error("You must be signed in to manage your profile.")

    /** The caller's own `profiles` row. */
    suspend fun fetchProfile(): ProfileDTO? {
        val userId = currentUserId()
        // This RPC runs before every profile read, including the reloads after each update.
        client.postgrest.rpc("challenge_open_account")
        return client.from("profiles").select {
            filter { eq("id", userId) }
        }.decodeSingleOrNull<ProfileDTO>()
    }

    /** Stats computed over all of the caller's challenge results. */
    suspend fun getChallengeStats(): Stats {
        val userId = currentUserId()
        val rows = client.from("challenge_results").select(
            Columns.raw("is_winner,is_tie,verified,challenge:challenges!challenge_results_challenge_id_fkey(challenge_type,metric)")
        ) { filter { eq("user_id", userId) } }.decodeList<EntryDTO>()

        // Tied rows are never wins or losses. Losses are the other non-winner rows, and verified
        // wins are a subset of wins.
        val wins = rows.count { it.isWinner && !it.isTie }
        val losses = rows.count { !it.isWinner && !it.isTie }
        val ties = rows.count { it.isTie }
        val verifiedWins = rows.count { it.isWinner && !it.isTie && it.verified }

        // Groups are ordered by total descending, then by title. Rows whose labels match share one
        // group.
        val breakdown = rows.groupBy { row ->
            val type = row.challenge?.type
            // A known enum label is used first, then the prettified raw key, then "Unknown" when
            // the challenge or its type is null.
            val itemTitle = ChallengeSettings.entries.firstOrNull { it.key == type }?.label
                ?: type?.let { prettifyKey(it) }
                ?: "Unknown"
            val metric = row.challenge?.metric
            val metricLabel = ChallengeOptions.entries.firstOrNull { it.key == metric }?.label
                ?: metric?.let { prettifyKey(it) }
                ?: "Unknown"
            DuelBreakdownKey(itemTitle, metricLabel)
        }.map { (key, list) ->
            GroupStats(
                itemTitle = key.itemTitle, metricLabel = key.metricLabel,
                total = list.size,
                wins = list.count { it.isWinner && !it.isTie },
                losses = list.count { !it.isWinner && !it.isTie },
                ties = list.count { it.isTie },
                verifiedWins = list.count { it.isWinner && !it.isTie && it.verified }
            )
        }.sortedWith(compareByDescending<GroupStats> { it.total }.thenBy { it.itemTitle })

        // The total counts every row, including those in ties.
        return Stats(rows.size, wins, losses, ties, verifiedWins, breakdown)
    }

    /** Removes the caller's avatar object, then deletes the account through the
     *  `delete_my_account` RPC. Throws if the RPC does not confirm the deletion. */
    suspend fun deleteAccount() {
        val userId = currentUserId()
        val profile = fetchProfile()
        // The avatar object is deleted before the account RPC, so it is gone even if the RPC then
        // reports false.
        val path = extractAvatarPath(profile!!.avatarUrl, userId)
        if (path != null) {
            client.storage["avatars"].delete(path)
        }

        val ok = client.postgrest.rpc("delete_my_account")
            .decodeAs<Boolean>()
        if (!ok) {
            error("Your account could not be deleted. Please try again.")
        }
    }

    /** Upload an avatar and point the profile at its public URL. Validates size ≤ 1 MB,
     *  uploads to a fresh random path in `avatars`, updates the profile row, then removes
     *  the previous avatar object. Returns the reloaded profile. */
    @Throws(UploadException::class)
    suspend fun uploadAvatar(data: ByteArray): ProfileDTO? {
        if (data.isEmpty()) throw IllegalArgumentException("That photo could not be processed.")
        // 1_048_576 = 1024 × 1024 bytes, so exactly 1 MiB is accepted.
        if (data.size > 1_048_576) throw IllegalArgumentException("Profile photos must be 1 MB or smaller.")

        val userId = currentUserId()
        // Read before the upload so the previous avatar URL is still known.
        val profile = fetchProfile()
        // A random name means the new object never replaces the old one, and upsert = false makes
        // the upload fail on a name clash.
        val filePath = "$userId/${java.util.UUID.randomUUID()}.jpg"

        val bucket = client.storage["avatars"]
        bucket.upload(filePath, data) { upsert = false }
        val publicUrl = bucket.publicUrl(filePath)

        client.from("profiles").update(AvatarUpdate(publicUrl)) {
            filter { eq("id", userId) }
        }

        // The old object is deleted only after the row points at the new URL.
        extractAvatarPath(profile!!.avatarUrl, userId)?.let { oldPath ->
            // Cleanup failure of the old object is ignored.
            runCatching { bucket.delete(oldPath) }
        }
        return fetchProfile()
    }

    /** Clears the profile's avatar URL, removes the stored object and returns the reloaded profile. */
    suspend fun removeAvatar(): ProfileDTO? {
        val userId = currentUserId()
        val profile = fetchProfile()
        client.from("profiles").update(AvatarUpdate(null)) {
            filter { eq("id", userId) }
        }
        extractAvatarPath(profile!!.avatarUrl, userId)?.let { path ->
            runCatching { client.storage["avatars"].delete(path) }
        }
        return fetchProfile()
    }

    /** Persist a new display name + race flags and return the reloaded profile. */
    suspend fun updateDisplayName(displayName: String, raceFlags: String): ProfileDTO? {
        val userId = currentUserId()
        client.from("profiles").update(
            DisplayNameUpdate(displayName, raceFlags)
        ) { filter { eq("id", userId) } }
        return fetchProfile()
    }

    companion object {
        /** Extract the owner-prefixed storage path from a Supabase public avatar URL. */
        fun extractAvatarPath(avatarUrl: String?, userId: String): String? {
            val marker = "/storage/v1/object/public/avatars/"
            // If the marker is missing, this yields "" and then null. For example,
            // ".../storage/v1/object/public/avatars/u1/a.jpg" gives "u1/a.jpg".
            val path = avatarUrl?.substringAfter(marker, "")?.takeIf { it.isNotBlank() } ?: return null
            // Paths outside the caller's "userId/" folder are rejected, so another user's object
            // is never deleted.
            return path.takeIf { it.startsWith("$userId/") }
        }
    }
}
