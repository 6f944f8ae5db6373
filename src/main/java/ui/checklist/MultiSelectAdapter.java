/*
 * Keeps its own list of checked items, matched by equals, apart from the base adapter's visible
 * list, so filtering never clears a selection. Checked state is looked up by item rather than by
 * position. Toggles add or remove the item shown at a position, and saveState and restoreState
 * store and read the selection under one Bundle key.
 */
package ui.checklist;

import android.os.Bundle;

import com.ixlevik.axon.devicemanager.R;

import bundle.BundleAccessor;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link CheckableListAdapter} that aids in multi-selection lists.
 *
 * @param <T>
 */
public class MultiSelectAdapter<T> extends CheckableListAdapter<T> {
	
	public final Class<T> itemClass;
	public final List<T> selected = new ArrayList<T>();
	
	public MultiSelectAdapter(Class<T> clazz, Bundle state) {
		// A null binder makes the base adapter turn items into text with toString.
		super(null, R.layout.basic_list_item);
		itemClass = clazz;
		// With this true, getView never hides an unchecked checkbox.
		reserveSpace = true;
	}

	@Override
	public List<T> getSelectedItems() {
		// Return a copy of the list structure in order to allow
		// modifications down the road
		return new ArrayList<T>(selected);
	}

	@Override
	public boolean isPositionChecked(int position) {
		// Example: if a filter moves a selected item from position 3 to 0, position 0 still shows
		// as checked.
		return isItemChecked(getItem(position));
	}

	@Override
	public boolean isItemChecked(T item) {
		if (item == null)
			return false;
		else
			return selected.contains(item);
	}

	@Override
	public void toggleItem(int position) {
		
		// Toggle the checkbox
		if (!isItemChecked(getItem(position))) {
			if (position < 0 || position >= getCount())
				throw new IllegalArgumentException("Invalid position " + position);
			T item = getItem(position);
			if (!allItems.contains(item))
				throw new IllegalArgumentException("Value not found in list " + item);

			// Add to our fast index too
			if (!selected.contains(item)) {
				// The contains check just above keeps each item in the list at most once.
				selected.add(item);
				notifyDataSetChanged();
			}
		}
		else {
			if (position < 0 || position >= getCount())
				throw new IllegalArgumentException("Invalid position " + position);

			// Remove from our fast index
			selected.remove(getItem(position));
			notifyDataSetChanged();
		}
	}

	@Override
	public void restoreState(Bundle state) {
		
		// Without the key, the current selection is left as it is.
		if (state != null && state.containsKey(KEY_VALUES)) {
			selected.clear();
			selected.addAll(BundleAccessor.of(state, itemClass).getList(KEY_VALUES));
		}

	}

	private static final String KEY_VALUES = "current_values";
	
	@Override
	public void saveState(Bundle state) {
		BundleAccessor.of(state, itemClass).putList(KEY_VALUES, selected);
	}

}
