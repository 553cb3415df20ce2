package unnamed;

/** The card that stands at the end of a list while more pages follow. */
public class CardPlaceholder extends CardItem {
}
