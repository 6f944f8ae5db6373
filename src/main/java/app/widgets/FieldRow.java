package app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlevik.axon.devicemanager.R;

import java.util.Locale;

import app.ui2.StringUtils;

/**
 * Abstract base class for rows presenting a field along with a label and with an optional description text view
 * to provide the user with more information about the field itself.
 */
public abstract class FieldRow extends LinearLayout {
    public CharSequence label = "";

    public boolean required = false;
    public boolean allCaps = false;

    public TextView labelView;
    public TextView descriptionView;
    public TextView suffixView;

    /**
     * Inflation order matters. The base layout must exist before the label, description and suffix
     * views are looked up, and the content layout goes into the horizontal container only after
     * that.
     */
    public FieldRow(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.fieldRowStyle);

        // The indices read below are positions in StyleAttrs.fieldRowAttrs, so reordering that
        // array changes which value each read returns.
        TypedArray attrbutes = context.getTheme().obtainStyledAttributes(attrs, StyleAttrs.fieldRowAttrs,
            R.attr.fieldRowStyle, 0);

        inflate(getContext(), getBaseLayout(), this);

        labelView = (TextView) findViewById(R.id.row_label);
        descriptionView = (TextView) findViewById(R.id.description);
        suffixView = (TextView) findViewById(R.id.field_row_suffix);

        // allCaps is read before the label is set so updateLabel applies it on the first pass.
        allCaps = attrbutes.getBoolean(6, false);

        String label = attrbutes.getString(5);

        if(label != null) {
            setLabel(label);
        }

        String suffix = attrbutes.getString(12);

        if(suffix != null) {
            setSuffix(suffix);
        }

        // This is always called, so the label is rendered once here even when no label attribute
        // is given; it then stays empty.
        setRequired(attrbutes.getBoolean(10, false));

        String description = attrbutes.getString(2);

        if(description != null) {
            descriptionView.setText(description);
            descriptionView.setVisibility(View.VISIBLE);
        }

        ViewGroup container = (ViewGroup) findViewById(R.id.horizontal_container);

        inflate(getContext(), getContentLayout(), container);

        // Moving the suffix view to the end keeps it after whatever the content layout just added
        // to the container.
        container.removeView(suffixView);
        container.addView(suffixView);

        // Subclasses read their own attributes here, before the array is recycled, and must not
        // keep a reference to it.
        applyAttributes(attrbutes);

        attrbutes.recycle();
    }

    /**
     * Example: label "NAME" with required set gives "NAME *", and the last two characters (space
     * and asterisk) are red.
     */
    public void updateLabel() {
        String text = (allCaps) ? label.toString().toUpperCase(Locale.getDefault()) : label.toString();

        if(!required) {
            labelView.setText(text);
        }
        else {
            SpannableStringBuilder str = new SpannableStringBuilder(text);

            str.append(" *");
            str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_70)), str.length() - 2,
                str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            labelView.setText(str);
        }
    }

    /**
     * @return The TextView holding the description of the field.
     */
    public TextView getDescription() {
        return descriptionView;
    }

    /**
     * @return The label associated with the field in use.
     */
    public CharSequence getLabel() {
        return label;
    }

    /**
     * Each extender is to forward the set of attributes to be applied by way of this call.
     * @param attributes The attributes to apply.
     */
    public abstract void applyAttributes(TypedArray attributes);

    /**
     * @return The layout id which will be the base layout for the views used to present the field and associated elements.
     */
    public int getBaseLayout() {
        return R.layout._field_row;
    }

    /**
     * Every extender is to return the id of the content layout to be used to present the field.
     * @return The id of the content layout to be used to present the field.
     */
    public abstract int getContentLayout();

    /**
     * Sets the description of the row
     *
     * @param id The id of the resource holding the description to be used.
     */
    public void setDescription(int id) {
        CharSequence description = getResources().getText(id);

        setDescription(description);
    }

    /**
     * Sets the label text to use
     * @param id The id of the resource holding the label text to use.
     */
    public void setLabel(int id) {
        String label = getResources().getText(id).toString();

        setLabel(label);
    }

    /**
     * Sets whether or not this field is required
     * @param required Set to <CODE>true</CODE> to indicate that the associated field is required, otherwise the field
     *                 is indicated to be optional.
     */
    public void setRequired(boolean required) {
        this.required = required;

        updateLabel();
    }

    /**
     * Sets the suffix to use; a null suffix hides the suffix view.
     *
     * @param suffix The suffix to use, as applicable.
     */
    public void setSuffix(String suffix) {
        if(suffix == null) {
            suffixView.setVisibility(View.GONE);
        }
        else {
            suffixView.setVisibility(View.VISIBLE);
            suffixView.setText(suffix);
        }
    }

    /**
     * Sets the description of the row
     *
     * @param description The description to use
     */
    public void setDescription(CharSequence description) {
        descriptionView.setText(description);
        // Null or empty text hides the description view; anything else shows it.
        descriptionView.setVisibility((StringUtils.isEmpty(description)) ? View.GONE : View.VISIBLE);
    }

    /**
     * Sets the label text to use
     * @param label The label to set.
     */
    public void setLabel(String label) {
        // The stored label is always upper-cased with the default locale; null or empty becomes
        // "".
        this.label = (StringUtils.isEmpty(label)) ? "" : label.toUpperCase();
        updateLabel();
    }
}
