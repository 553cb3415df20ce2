package unnamed;

/** The entry that stands at the end of a list while more pages follow. */
public class ListMarker extends ContentItem {
}
