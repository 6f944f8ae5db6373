/*
 * Sets up the find-device screen: tabs over a ViewPager, a panel for the last found device and a
 * button that opens the device list. setPresenter() looks up the views and builds the pager
 * adapter with an OwnerLookupCallback. It links the tabs to the pager and registers a
 * PageChangeListener that switches scanning between NFC and barcode as pages change. A
 * CameraFoundTask is then queued with that same listener.
 */
package app.devices.ui;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.devices.DeviceInfoBuilder;
import app.devicemanager.register.CameraFoundTask;
import app.login.BasePresenter;
import app.settings.DeviceClickListener;
import devicemanager.ui.FindDevicePagerAdapter;
import navigation.RegistrationNavigator;
import presenter.FindDevicePresenter;
import presenter.OwnerLookupCallback;

import com.ixlevik.axon.devicemanager.R;
import com.google.android.material.tabs.TabLayout;

public class FindDevicePage extends RegistrationNavigator {
    public ViewGroup lastFoundGroup;
    public TextView deviceModelText;
    public ViewGroup statusGroup;
    public ViewGroup contentGroup;
    public TabLayout tabLayout;
    public FindDevicePagerAdapter pagerAdapter;
    public ViewPager pager;
    public TextView serialNumberText;
    public Button viewListButton;
    public ViewGroup viewListLayout;

    public FindDevicePage(ViewGroup parent, DeviceInfoBuilder deviceBuilder) {
        super(parent, deviceBuilder);
    }

    @Override
    public void setPresenter(BasePresenter controller) {
        // The cast fails with ClassCastException unless the presenter is a FindDevicePresenter.
        FindDevicePresenter findDeviceController = (FindDevicePresenter)controller;
        super.setPresenter(findDeviceController);
        this.tabLayout = (TabLayout) findView(R.id.action_tab);
        this.lastFoundGroup = (ViewGroup) findView(R.id.last_found_device);
        deviceModelText = (TextView) findView(R.id.device_model_name_text);
        serialNumberText = (TextView) findView(R.id.serial_number);
        viewListButton = (Button) findView(R.id.view_list_button);
        // The button's click goes to the presenter through DeviceClickListener.
        viewListButton.setOnClickListener(new DeviceClickListener(findDeviceController));
        viewListLayout = (ViewGroup) findView(R.id.view_list_layout);

        pagerAdapter = new FindDevicePagerAdapter(getContext(), new OwnerLookupCallback(this, findDeviceController));
        pager = (ViewPager) findView(R.id.find_device_pager);
        pager.setAdapter(pagerAdapter);
        // Runs after setAdapter, so the tabs are built from the adapter's pages and stay synced
        // with pager swipes.
        tabLayout.setupWithViewPager(pager);
        PageChangeListener pageChangeListener = new PageChangeListener(this, findDeviceController);
        // ViewPager calls onPageSelected only on later page changes, not for the page shown at
        // start.
        pager.addOnPageChangeListener(pageChangeListener);
        // post() queues the task on the UI thread instead of running it inside setPresenter(). It receives
        // the same listener the pager uses.
        pager.post(new CameraFoundTask(this, pageChangeListener));
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_device_layout;
    }

    @Override
    public String getScreenName() {
        return "Find Device";
    }
}
