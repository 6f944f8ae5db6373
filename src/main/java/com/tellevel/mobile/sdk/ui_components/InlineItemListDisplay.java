/*
 * Wrapping row of inflated item views, one per distinct string, each with a remove button.
 * itemViews maps each string to its view. setItems reconciles the children against a new list, and
 * a remove-button click drops the item and notifies the listener when removal is allowed.
 */
package com.tellevel.mobile.sdk.ui_components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlevik.axon.devicemanager.R;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import app.widgets.ItemRemovalListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InlineItemListDisplay extends FlexboxLayout implements View.OnClickListener {
    public final Map<String, View> itemViews = new HashMap<>();
    /**
     * Controls both whether the remove buttons are visible and whether clicks on them act.
     */
    public boolean allowRemoval;
    public ItemRemovalListener listener;

    public InlineItemListDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);

        setShowDivider(LinearLayout.SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(getResources().getDrawable(R.drawable._item_list_divider));
        setFlexWrap(FlexWrap.WRAP);
    }

    public void setAllowRemoval(boolean allowRemoval) {
        if (allowRemoval != this.allowRemoval) {
            this.allowRemoval = allowRemoval;
            for (View view : itemViews.values()) {
                View buttonView = view.findViewById(R.id.remove_item);
                buttonView.setVisibility(this.allowRemoval ? VISIBLE : GONE);
            }
        }
    }

    /**
     * An empty list removes every child view, not only the ones tracked in itemViews.
     */
    public void setItems(List<String> items) {
        if (items.isEmpty()) {
            while (getChildCount() > 0) {
                removeViewAt(0);
            }
            itemViews.size();
            itemViews.clear();
        } else {
            // For a non-empty list, views whose strings are no longer listed are removed first,
            // and then strings without a view are appended at the end. Items that are kept stay
            // where they are, so the on-screen order can differ from the list, and a duplicated
            // string gets one view.
            Iterator<Map.Entry<String, View>> it = itemViews.entrySet().iterator();
            while (it.hasNext()){
                Map.Entry<String, View> item = it.next();
                if (!items.contains(item.getKey())) {
                    removeView(item.getValue());
                    it.remove();;
                }
            }

            for (String item: items) {
                if (!itemViews.containsKey(item)) {
                    ViewGroup itemView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout._list_display_item_inline, this, false);
                    TextView text = itemView.findViewById(R.id.item_text);
                    ImageView removeButton = itemView.findViewById(R.id.remove_item);
                    // The tag carries the item string, so onClick can look up the view to remove.
                    removeButton.setTag(item);
                    removeButton.setOnClickListener(this);
                    removeButton.setVisibility(allowRemoval ? VISIBLE : GONE);
                    text.setText(item);
                    addView(itemView);
                    itemViews.put(item, itemView);
                }
            }
        }
    }

    public List<String> getItems() {
        // The order follows HashMap iteration, not the order on screen.
        return new ArrayList<>(itemViews.keySet());
    }

    @Override
    public void onClick(View view) {
        if (!allowRemoval) {
            return;
        }

        final String key = (String)view.getTag();
        final View itemView = itemViews.get(key);
        // A tag whose item is already gone does nothing and fires no callback.
        if (itemView != null) {
            removeView(itemView);
            itemViews.remove(key);
            if (listener != null) {
                listener.onItemRemoved();
            }
        }
    }

    public void setListener(ItemRemovalListener listener) {
        this.listener = listener;
    }
}
