package unnamed;

/** Stands in for the library base class of ArgbColorHolder (a colour given as an ARGB int). */
public abstract class ColorBase {
}
