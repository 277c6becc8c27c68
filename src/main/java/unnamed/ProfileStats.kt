package unnamed

/** What the Personal stats card shows: walking stats, or (without them) the message saying why. */
class ProfileStats(@JvmField val walking: WalkingStats?, @JvmField val statusMessage: String)

/** Walking totals from Health Connect; bestMileTime in seconds, null before a full mile. */
class WalkingStats(@JvmField val totalMiles: Double, @JvmField val bestMileTime: Long?, @JvmField val editedManually: Boolean)

/** The profile's editable figures, by the words their rows show. */
enum class StatLabel(@JvmField val text: String) {
    Wins("Wins"),
    Losses("Losses"),
    VerifiedWins("Verified wins"),
    PersonalStats("Personal stats"),
}

/** A help link: its words and its path under the help site. */
class LinkItem(@JvmField val first: String, @JvmField val second: String)
