// Stands in for Health Connect's TimeRangeFilter: a time span, given as instants or as local date-times.
package unnamed;

public abstract class TimeFilter {
}
