package ui.checklist;

import android.widget.CompoundButton;

/**
 * Listens for status changes in a linked checkbox and updates
 * the adapter as appropriate
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	public final CheckableListAdapter adapter;

	public CheckChangeListener(CheckableListAdapter adapter) {
		this.adapter = adapter;
	}


	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// getView stores the row's display position in this tag.
		final Integer position = (Integer)buttonView.getTag();
		CheckableListAdapter adapter = this.adapter;
		Object item = adapter.getItem(position);
		boolean itemChecked = adapter.isItemChecked(item);
		// Toggles only when the box disagrees with the adapter, so setChecked during row binding
		// does not flip the item a second time.
		if (isChecked != itemChecked)
			adapter.toggleItem(position);
	}
}
