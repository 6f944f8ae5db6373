/*
 * A FieldRow whose content layout holds a value TextView. applyAttributes binds that view and
 * applies the styled value text, the all-caps flag and the gravity; setValue shows the view only
 * for non-null text.
 */
package com.tellevel.mobile.sdk.ui_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixlevik.axon.devicemanager.R;

import app.widgets.FieldRow;
import app.widgets.GravityHelper;

/** Implementation of FieldRow with value text view. */
public class TextFieldRow extends FieldRow {

    public TextFieldRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView valueView;
    public GravityHelper gravityHelper;

    @Override
    public void applyAttributes(TypedArray attrs) {
        // Must run before any other method here, since each of them dereferences valueView or
        // gravityHelper; indexes 18, 19 and 17 give the text, the all-caps flag and the gravity.
        valueView = findViewById(R.id.value);
        gravityHelper = new GravityHelper();
        setValue(attrs.getString(18));
        valueView.setAllCaps(attrs.getBoolean(19, false));
        gravityHelper.applyGravity(valueView, attrs.getInteger(17, 0));
    }

    public CharSequence getText() {
        return valueView.getText();
    }

    public int getTextGravity() {
        return gravityHelper.gravity;
    }

    public TextView getValueTextView() {
        return valueView;
    }

    public void setTextGravity(int gravity) {
        gravityHelper.applyGravity(valueView, gravity);
    }

    public void setValue(CharSequence fieldText) {
        valueView.setText(fieldText);
        // Null text hides the view with GONE so it takes no space; empty text still shows it.
        valueView.setVisibility(fieldText == null ? GONE : VISIBLE);

    }

    public void setValue(Integer stringResId) {
        // The parameter is a boxed Integer, so passing null fails on unboxing.
        setValue(getResources().getText(stringResId));
    }

    @Override
    public int getContentLayout() {
        // Supplies the content layout, which must contain the TextView with id value that
        // applyAttributes looks up.
        return R.layout._field_row_text;
    }
}
