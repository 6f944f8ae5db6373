/*
 * A list row that inflates its own layout, caches its child views, and fills them from XML
 * attributes or setters. Name and status go straight to their text views, serial number and
 * firmware version are both stored and shown, and the device address is only stored. Clicks
 * registered on the row are routed to the option button.
 */
package com.ixlevik.axon.devicemanager.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.StyleableIds;

public class SignalDeviceItemView extends FrameLayout  {

    public int deviceType;
    public TextView deviceNameView;
    public TextView serialNumberView;
    public TextView firmwareVersionView;
    public TextView currentStatusView;
    public String serialNumber;
    public String firmwareVersion;
    public String deviceAddress;
    public Button optionButton;
    public ImageView completeCheck;

    public SignalDeviceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Full width and wrapped height, with a top margin from a dimension resource so stacked
        // rows are spaced apart.
        final LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        final int topMargin = getResources().getDimensionPixelSize(R.dimen.signal_device_update_list_item_margin_top);
        params.setMargins(0, topMargin, 0, 0);
        setLayoutParams(params);
        final LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this makes the inflated children children of the row itself, and the
        // returned view is the row.
        final View view = inflater.inflate(R.layout.signal_device_item_view, this, true);
        deviceNameView = (TextView) view.findViewById(R.id.device_name);
        serialNumberView = (TextView) view.findViewById(R.id.serial_number);
        firmwareVersionView = (TextView) view.findViewById(R.id.firmware_version);
        currentStatusView = (TextView) view.findViewById(R.id.current_status);
        optionButton = (Button) view.findViewById(R.id.option_button);
        completeCheck = (ImageView) view.findViewById(R.id.complete_check);
        view.findViewById(R.id.list_separator);
        // Indices into StyleableIds.layoutAttrs feed the setters below: 2 name, 1 address, 4
        // serial number, 3 firmware version, 0 status, 5 complete flag; each setter runs only when
        // its attribute is present.
        final TypedArray arr = context.obtainStyledAttributes(attrs, StyleableIds.layoutAttrs);
        if(arr.hasValue(2))
        setDeviceName(arr.getString(2));
        if(arr.hasValue(1))
        setDeviceAddress(arr.getString(1));
        if(arr.hasValue(4))
        setSerialNumber(arr.getString(4));
        if(arr.hasValue(3))
        setFirmwareVersion(arr.getString(3));
        if(arr.hasValue(0))
        setCurrentStatus(arr.getString(0));
        // Without the attribute the check mark keeps whatever visibility the inflated layout gives
        // it.
        if(arr.hasValue(5)){
            final boolean isComplete = arr.getBoolean(5,false);
            completeCheck.setVisibility(isComplete ? VISIBLE: GONE);
        }
        // The TypedArray must be recycled once reading is done and is not touched again.
        arr.recycle();
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setCurrentStatus(final String status){
        currentStatusView.setText(status);
    }

    public void setDeviceAddress(final String address){
        deviceAddress = address;
    }

    public void setDeviceName(final String name){
        deviceNameView.setText(name);
    }

    public void setFirmwareVersion(final String version){
        firmwareVersion = version;
        firmwareVersionView.setText(version);
    }

    /**
     * Overridden so a listener set on the row fires only for taps on the option button, not on the
     * rest of the row.
     */
    @Override
    public void setOnClickListener(final OnClickListener listener){
        optionButton.setOnClickListener(listener);
    }

    public void setSerialNumber(final String serialNumber){
        this.serialNumber = serialNumber;
        serialNumberView.setText(serialNumber);
    }
}
