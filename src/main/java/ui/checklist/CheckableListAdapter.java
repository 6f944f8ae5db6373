package ui.checklist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ixlevik.axon.devicemanager.R;

import app.ui2.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base list adapter class for filtered (searchable) selection lists.
 *
 * @param <T>
 */
public abstract class CheckableListAdapter<T> extends BaseAdapter {

	/**
	 * Binder interface for easily setting up new adapters. You may implement
	 * more instances of this, as necessary, to extend the list adapter
	 */
	public interface ItemBinder<T> {
		String toText(T obj);

		void bindView(T val, ViewHolder holder);
	}

	/** Set to <code>true</code> to reserve space for a checkbox next to every entry */
	public boolean reserveSpace;

	/** Display mode; when 2, positions are counted from the end of the visible list */
	public int choiceMode;

	/** Layout ID defining each list entry */
	public int layoutId;

	/** Complete list of items. No filtering here. */
	public List<T> allItems = Collections.emptyList();

	/**
	 * The list of items currently visible. This is intended to be the same type
	 * as allItems to facilitate the filtering process.
	 */
	public List<T> visibleItems = new ArrayList<T>();

	/** Last applied text filter. */
	public String filterText = "";

	/** Converts items to text and binds them to their row views. */
	public final ItemBinder<T> binder;

	/**
	 * One listener serves every row; it finds the row through the checkbox tag.
	 */
	public final CompoundButton.OnCheckedChangeListener checkListener = new CheckChangeListener(this);

	/**
	 * Set up a new adapter.
	 *
	 * @param valueBinder Class used to convert T items to user-viewable text.
	 *                    Pass null to use each item's toString()
	 * @param rowLayout Layout to use for each item. This should contain the following:
	 *                  <ul>
	 *                  <li>A checkbox with the ID <code>R.id.BasicListCheckbox</code>
	 *                  <li>A textview with the ID <code>R.id.BasicListText</code>
	 *                  </ul>
	 */
	public CheckableListAdapter(ItemBinder<T> valueBinder, int rowLayout) {
		if (valueBinder == null) {
			valueBinder = new DefaultItemBinder<T>();
		}
		binder = valueBinder;
		layoutId = rowLayout;

		// Mode 1 counts positions from the start of the visible list; only mode 2 reverses them.
		choiceMode = 1;
	}

	/**
	 * Change the list of all items. The adapter will be updated accordingly,
	 * and your filter will be re-applied
	 *
	 * @param list
	 */
	public synchronized void setItems(List<T> list) {
		// A null list is treated as empty.
		if (list == null)
			list = Collections.emptyList();
		allItems = list;
		// visibleItems is refilled rather than replaced, so it never aliases the caller's list.
		visibleItems.clear();
		visibleItems.addAll(list);

		// applyFilter notifies whenever it returns true, so notify here only when it did not.
		final String currentFilter = filterText;
		filterText = "";
		if (!applyFilter(currentFilter))
			notifyDataSetChanged();
	}

	/**
	 * Determine what items are currently chosen from this list.
	 *
	 * @return a list of the selected items, empty if no items are selected.
	 */
	abstract public List<T> getSelectedItems();

	/** @return <code>true</code> if the given position in the list is selected. */
	abstract public boolean isPositionChecked(int position);

	abstract public boolean isItemChecked(T item);

	/** Toggle state of the given position */
	abstract public void toggleItem(int position);

	/**
	 * Restore instance state from a previous activity instance.
	 *
	 * @param state
	 */
	abstract public void restoreState(Bundle state);

	/**
	 * Save instance state for an impending activity stop.
	 *
	 * @param state
	 */
	abstract public void saveState(Bundle state);

	/**
	 * Change the text filter that will be used to constrain your list.
	 *
	 * @return <code>false</code> only if an empty filter left the
	 * visible items list unchanged
	 */
	public boolean applyFilter(String filterText) {
		if (filterText == null)
			filterText = "";
		// Items are lowercased too, so matching ignores case.
		filterText = filterText.toLowerCase();;

		// Same filter as last time. Nothing to do here.
		if (filterText.equals(this.filterText)) {
			// Notifies even with an unchanged filter, because callers such as setItems may have
			// just changed visibleItems.
			notifyDataSetChanged();
			return true;
		}

		boolean changed = false;
		synchronized(this) {

			// No filter, just use the full list
			this.filterText = filterText;
			// With an empty filter, only differing sizes trigger a rebuild of the full list.
			if (StringUtils.isEmpty(filterText)) {
				if (visibleItems.size() != allItems.size()) {
					changed = true;
					visibleItems.clear();
					visibleItems.addAll(allItems);

					// Damage the adapter's UI to update the list view
					notifyDataSetChanged();
				}
			}

			// Apply a new filter
			else {
				// Item list and the list that is currently being iterated over
				final ArrayList<T> newItems = new ArrayList<T>(allItems);

				// String array of filter requirements
				final String[] filterTerms = filterText.trim().split("\\s+");

				// These matched one or more terms
				final ArrayList<Integer> partialMatches = new ArrayList<Integer>();

				// Prefix matches are listed before substring matches
				final ArrayList<Integer> prefixMatches = new ArrayList<Integer>();

				// Walk through all filter terms
				for (final String filter : filterTerms) {

					// Match each term against each item
					for (int index = 0; index < newItems.size(); index++) {
						// Each index is recorded once, and the first term that matches decides
						// whether it counts as a prefix or a partial match. An item shows if it
						// matches any term.
						if (!prefixMatches.contains(index)
								&& !partialMatches.contains(index)) {

							// newItems is a copy of allItems, so the same index is valid in both.
							final T itemText = allItems.get(index);
							final String val = binder.toText(itemText).toLowerCase();

							// Check for the filter as a prefix
							if (val.startsWith(filter)) {
								prefixMatches.add(index);
								continue;
							}

							// Check for the filter as an internal string
							if (val.contains(filter)) {
								partialMatches.add(index);
								continue;
							}
						}
					}
				}

				// Populate the actual visible list and notify the adapter
				changed = true;
				visibleItems.clear();
				// Prefix matches come first, then substring matches, each in the order they were
				// found. For filter "a" and items [Cat, Apple], the result is [Apple, Cat].
				for (final Integer index : prefixMatches)
					visibleItems.add(allItems.get(index));
				for (final Integer index : partialMatches)
					visibleItems.add(allItems.get(index));
				notifyDataSetChanged();
			}
		}

		// A non-empty new filter always reports a change, even if the result is the same.
		return changed;
	}

	// Methods to satisfy BaseAdapter that all subclasses will use
	public int getCount() {
		return visibleItems.size();
	}

	public long getItemId(int position) {
		// IDs are display positions, so an item's ID changes when the list is filtered.
		return position;
	}

	/**
	 * In mode 2 the position counts from the end. With 5 visible items, position 0 maps to index 4
	 * and position 4 maps to index 0.
	 */
	@SuppressWarnings("unchecked")
	public T getItem(int position) {
		// In mode 2 the display position is counted from the end of the list
		if (choiceMode == 2)
			position = visibleItems.size() - (position + 1);
			
		return (T)visibleItems.get(position);
	}

	/**
	 * Recycled rows reuse the holder stored in their tag. Binding and checkbox state are refreshed
	 * on every call.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View row = convertView;
		if (row == null) {
			// inflate
			final Context ctxt = parent.getContext();
			LayoutInflater inflater = LayoutInflater.from(ctxt);
			row = inflater.inflate(layoutId, parent, false);

			// Create a holder to avoid repeated finds
			holder = new ViewHolder();
			holder.text = (TextView)row.findViewById(R.id.BasicListText);
			holder.checkBox = (CheckBox)row.findViewById(R.id.BasicListCheckbox);
			holder.root = row;
			if (holder.checkBox != null)
				holder.checkBox.setOnCheckedChangeListener(checkListener);

			// Store our info for later reference
			row.setTag(holder);
		}

		else {
			// Don't need to bind anything new here
			holder = (ViewHolder)row.getTag();
		}

		// Pull up the correct options
		final T item = getItem(position);
		binder.bindView(item, holder);

		// A row is checked if either its position or its item is selected.
		final boolean checked = isPositionChecked(position) || isItemChecked(item);

		// Restore the checkbox state
		if (holder.checkBox != null) {
			// The tag must be set before setChecked. Otherwise the listener would look up the
			// position the recycled row had before.
			holder.checkBox.setTag(position);
			holder.checkBox.setChecked(checked);
			// Checked boxes are always shown. Unchecked ones are hidden only when reserveSpace is
			// false.
			if (checked)
				holder.checkBox.setVisibility(View.VISIBLE);
			else if (!reserveSpace)
				// Hide the unchecked checkbox while keeping its layout space
				holder.checkBox.setVisibility(View.INVISIBLE);
		}
		row.setEnabled(true);

		return row;
	}

	/**
	 * Class to cache the optional checkbox and mandatory text view for
	 * optimized multiple lookups.
	 */
	public static class ViewHolder {
		public TextView text;
		public CheckBox checkBox;
		public View root;
	}

	/**
	 * Default Value binding. Binds using a TextView and the object's toString()
	 *
	 * @param <T>
	 */
	public static class DefaultItemBinder<T> implements ItemBinder<T> {

		public String toText(T obj) {
			// A null item throws NullPointerException here.
			return obj.toString();
		}

		public final void bindView(T value, ViewHolder holder) {
			String s = value.toString();
			// Requires the row layout to contain R.id.BasicListText.
			holder.text.setText(s);
		}
	}
}
