package app.widgets;

/**
 * Told when the user removes an item from an InlineItemListDisplay.
 */
public interface ItemRemovalListener {
    void onItemRemoved();
}
