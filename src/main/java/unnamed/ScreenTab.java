package unnamed;

/** The bottom bar's tabs. */
public enum ScreenTab {
    Challenges,
    Rivals,
    Profile
}
