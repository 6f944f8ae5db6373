package ui.checklist;

import android.os.Bundle;

import bundle.BundleAccessor;

import java.util.Collections;
import java.util.List;

/**
 * {@link CheckableListAdapter} that finds a single selection at a time.
 *
 * @param <T>
 */
public class SingleSelectAdapter<T> extends CheckableListAdapter<T> {
	
	/**
	 * -1 means nothing is selected.
	 */
	public int selectedIndex = -1;
	
	public T selectedItem;
	
	public Class<T> itemClass;
	
	/**
	 * Setup the adapter
	 * @param clazz Class of the list items
	 * @param savedInstanceState State holding a saved item list, or null
	 * @param valueBinder Binder required if your custom object is being used. Otherwise use null
	 * @param rowLayout Layout to use for each item. See {@link CheckableListAdapter} for details
	 */
	public SingleSelectAdapter(Class<T> clazz, Bundle savedInstanceState, ItemBinder<T> valueBinder, int rowLayout) {
		super(valueBinder, rowLayout);
		itemClass = clazz;
		
		// Restore the object list
		if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ITEMS))
			setItems(BundleAccessor.of(savedInstanceState, itemClass).getList(KEY_ITEMS));
	}
	
	@Override
	public List<T> getSelectedItems() {
		
		// Anything currently selected?
		return selectedItem != null ? Collections.singletonList(selectedItem) : Collections.<T>emptyList();
	}

	@Override
	public boolean isPositionChecked(int position) {
		// selectedIndex is a display position, so after filtering it can point to another row.
		// getView also checks the item itself.
		return position == selectedIndex;
	}

	@Override
	public boolean isItemChecked(T item) {
		if (item == null)
			return false;
		else
			return item.equals(selectedItem);
	}

	/**
	 * Choosing the same row again keeps it selected. This method never clears the selection.
	 */
	@Override
	public void toggleItem(int position) {
		
		// Make sure the position is valid
		if (position < 0 || position >= getCount())
			throw new IllegalArgumentException("Invalid position " + position);
		
		// Just mark as selected
		selectedIndex = position;
		// The item is kept as well, so matching by equals still works after positions shift.
		selectedItem = getItem(position);
		notifyDataSetChanged();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void restoreState(Bundle state) {
		
		// Restore the item and index
		if (state == null)
			return;
		
		// Each key is restored on its own, and either may be absent.
		if (state.containsKey(KEY_VALUE))
			selectedItem = (T)state.get(KEY_VALUE);
		
		if (state.containsKey(KEY_INDEX))
			selectedIndex = state.getInt(KEY_INDEX);
	}

	private static final String KEY_ITEMS = "values";
	private static final String KEY_VALUE = "current_value";
	private static final String KEY_INDEX = "index_chosen";
	
	@Override
	public void saveState(Bundle state) {
		
		BundleAccessor.of(state, itemClass)
			.putValue(KEY_VALUE, selectedItem);
		
		// The index is saved only when something has been chosen.
		if (selectedIndex >= 0) {
			state.putInt(KEY_INDEX, selectedIndex);
		}
	}


}
