/*
 * Provides a navigation bar for a screen: a left icon, left text, a title or search field, and a
 * right indicator button. Title, icon, enabled flags and search state are kept in fields, so they
 * can be set before the views exist. bindViews finds the views, reapplies that state and registers
 * this object as their click listener. Clicks then go to NavBarListener tagged with LEFT_ITEM or
 * RIGHT_ITEM. In search mode, each edit of the search field is passed to the filter of the
 * activity held by searchListener.
 */
package app.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellevel.mobile.sdk.ui_components.ButtonWithIndicator;
import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.sdk.activity.CategoryListActivity;

import ble.signal.ListSelectionListener;

/**
 * Helper class used to provide internal functionality of NavBars to activities and fragments.
 */
public class NavBar implements View.OnClickListener {
    /**
     * Has no methods; textWatcher casts it to ListSelectionListener, so any other implementation
     * throws ClassCastException as soon as text changes.
     */
    public interface NavBarItem {
    }

    public String title;
    public Drawable leftIconDrawable;

    public ViewGroup navBar;
    public ViewGroup actionsContainer;

    public ImageButton leftIcon;
    public TextView leftText;
    public TextView titleView;
    public ButtonWithIndicator indicatorButton;
    public EditText searchField;

    /**
     * Both flags default to true and are reapplied by bindViews, so setItemEnabled can be called
     * before the views are bound.
     */
    public boolean leftEnabled = true;
    public boolean rightEnabled = true;
    public boolean searchMode;

    public Resources resources;

    public NavBarListener listener;
    public NavBarItem searchListener;


    /**
     * Only onTextChanged acts. It sends the whole current search text, not just the change, to the
     * activity's searchFilter, and ignores changes while no searchListener is set.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            NavBarItem navBarItem = searchListener;

            if(navBarItem != null) {
                ((CategoryListActivity)((ListSelectionListener)navBarItem).activity).searchFilter.filter(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) { }
    };

    public Context context;

    public NavBar(Context context) {
        this.context = context;
        resources = context.getResources();
        searchMode = false;
    }

    /**
     * Needs bindViews first, because titleView and searchField are used without a null check.
     * Turning search off also clears searchListener.
     */
    public final void setSearchMode(boolean searchMode) {
        if(searchMode) {
            titleView.setVisibility(View.GONE);
            searchField.setVisibility(View.VISIBLE);
            searchField.addTextChangedListener(textWatcher);
        }
        else {
            titleView.setVisibility(View.VISIBLE);
            searchField.setVisibility(View.GONE);
            if(searchListener != null) searchField.removeTextChangedListener(textWatcher);
            searchListener = null;
        }
    }

    /**
     * Must run before setSearchMode or any direct use of the view fields. The setters that check
     * for null only store their values until this call applies them.
     */
    public void bindViews(View rootView) {
        navBar = (ViewGroup) rootView.findViewById(R.id.nav_bar);
        actionsContainer = (ViewGroup) navBar.findViewById(R.id.nav_bar_right_container);
        leftIcon = (ImageButton) navBar.findViewById(R.id.nav_bar_left_icon);
        leftText = (TextView) navBar.findViewById(R.id.nav_bar_left_text);
        titleView = (TextView) navBar.findViewById(R.id.nav_bar_title);
        indicatorButton = (ButtonWithIndicator) navBar.findViewById(R.id.nav_bar_indicator);
        searchField = (EditText) navBar.findViewById(R.id.nav_bar_search);

        // The left text starts hidden and the indicator button starts with no background or text;
        // the stored title and icon are applied next.
        setTextOrHide(leftText, null);
        indicatorButton.setBackground(null);
        indicatorButton.setText(null);

        setTitle(title);
        indicatorButton.setBackground(null);
        setIconImage(leftIcon, leftIconDrawable);

        //restore the state of each UI element
        setItemEnabled(leftEnabled, LEFT_ITEM);
        setItemEnabled(rightEnabled, RIGHT_ITEM);

        leftText.setOnClickListener(this);
        leftIcon.setOnClickListener(this);
        indicatorButton.setOnClickListener(this);

        // With the searchMode field set, the whole bar is hidden.
        if(searchMode) {
            searchMode = true;

            if(navBar != null) {
                navBar.setVisibility(View.GONE);
            }
        }

        // TextUtils.isEmpty(null) is true, so the indicator text always ends up as the empty
        // string.
        if (indicatorButton != null) {
            if (!TextUtils.isEmpty(null)) {
                indicatorButton.setIndicatorText(null);
            } else {
                indicatorButton.setIndicatorText("");
            }
        }
        // Runs last because it needs the bound title and search views. Search mode is on exactly
        // when a searchListener is already attached.
        setSearchMode(searchListener != null);

    }

    /**
     * item must be LEFT_ITEM (1) or RIGHT_ITEM (2). The flag is stored even before binding, but
     * the view is updated only once it exists.
     */
    public void setItemEnabled(boolean enabled, int item) {
        switch(item) {
            case LEFT_ITEM:
                // The left flag only reaches leftText; the left icon's enabled state is not
                // changed here.
                leftEnabled = enabled;

                if(leftText != null){
                    leftText.setEnabled(enabled);
                }

                break;

            case RIGHT_ITEM:
                rightEnabled = enabled;

                if(indicatorButton != null) {
                    indicatorButton.setEnabled(enabled);
                }

                break;

            default:
                throw new IllegalArgumentException((enabled ? "enableText" : "disableText")
                    + "() must take either NavBar.LEFT_ITEM or NavBar.RIGHT_ITEM values");
        }
    }

    /**
     * A null drawable hides the pane with GONE, and a null pane makes the call do nothing.
     */
    public final void setIconImage(ImageView iconPane, Drawable iconImage) {
        if (iconPane != null) {
            if (iconImage == null) {
                iconPane.setVisibility(View.GONE);
            } else {
                iconPane.setImageDrawable(iconImage);
                iconPane.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setIconRes(int iconRes) {
        // Stored as well as shown, so a later bindViews puts the same icon back.
        leftIconDrawable = resources.getDrawable(iconRes);
        setIconImage(leftIcon, leftIconDrawable);
    }

    public final void setTextOrHide(TextView textPane, String text) {
        if (textPane != null) {
            if (text == null) {
                textPane.setVisibility(View.GONE);
            } else {
                textPane.setText(text);
                textPane.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setTitleRes(int titleRes) {
        setTitle(resources.getString(titleRes));
    }

    /**
     * Stored so bindViews can reapply it; a null title hides the title view.
     */
    public void setTitle(String title) {
        this.title = title;
        setTextOrHide(titleView, title);
    }

    @Override
    public void onClick(View v) {
        // With no listener attached, every click is dropped.
        if(listener == null) {
            return;
        }

        // The inner check repeats the outer one, so a left-icon click always reports LEFT_ITEM
        // through onItemClick2.
        if(v == leftIcon) {
            if(v == leftIcon){
                listener.onItemClick2(v, LEFT_ITEM);
            }else{
                listener.onItemClick2(v, RIGHT_ITEM);
            }
        } else if(v == indicatorButton) {
            // The indicator button picks its callback by its backgroundDrawable: non-null goes to
            // onItemClick2, null to onItemAltClick, both with RIGHT_ITEM.
            boolean isPrimaryCallback = indicatorButton.backgroundDrawable != null;

            if(isPrimaryCallback) {
                listener.onItemClick2(v, RIGHT_ITEM);
            } else{
                listener.onItemAltClick(v, RIGHT_ITEM);
            }
        } else if(v == leftText) {
            listener.onItemAltClick(v, LEFT_ITEM);
        }
    }


    /**
     * Receives bar clicks; item is always LEFT_ITEM or RIGHT_ITEM, as chosen in onClick.
     */
    public interface NavBarListener {
        void onItemClick2(View v, int item);
        public void onItemAltClick(View v, int item);
    }

    public static final int LEFT_ITEM = 0x00000001;
    public static final int RIGHT_ITEM = 0x00000002;
}
