/*
 * Text field row that is always clickable and uses its own content layout. Its accessory indicator
 * icon can be replaced through the chooserAccessoryIndicator styleable attribute.
 */
package com.ixlevik.sdk.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tellevel.mobile.sdk.ui_components.TextFieldRow;
import com.ixlevik.axon.devicemanager.R;

public class ChooserFieldRow extends TextFieldRow {

    public ChooserFieldRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void applyAttributes(TypedArray attributes) {
        super.applyAttributes(attributes);

        setClickable(true);
        // The icon is changed only when the attribute is present, so otherwise the layout's own
        // icon stays.
        if(attributes.hasValue(R.styleable.ChooserFieldRow_chooserAccessoryIndicator)) {
            setAccessoryIndicatorIcon(attributes.getResourceId(R.styleable.ChooserFieldRow_chooserAccessoryIndicator, R.drawable.ic_disclosure));
        }
    }

    public void setAccessoryIndicatorIcon(int iconResource) {
        // Requires the content layout to contain an AccessoryIndicator ImageView, otherwise this
        // call throws NullPointerException.
        ImageView indicatorView = findViewById(R.id.AccessoryIndicator);
        indicatorView.setImageResource(iconResource);
    }

    @Override
    public int getContentLayout() {
        return R.layout._field_row_chooser;
    }
}
