/*
 * Shows device help either as a list of compatible and incompatible devices or as a paged detail
 * view for one device, driven by an injected DeviceHelpPresenter. onCreate inflates the layout,
 * injects, sets this activity as both the presenter's model and its view, binds views in
 * setPresenter and then starts the presenter. The presenter calls back into showDeviceHelp and
 * showDeviceDetail. The nav bar action and the system back key share one rule: leave the detail
 * for the list, or else call presenter.model.detachView(), which lands in this activity's
 * detachView and finishes it.
 */
package com.ixlevik.axon.devicemanager.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import devicemanager.ui.DeviceHelpListAdapter;
import devicemanager.ui.DeviceHelpPagerAdapter;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.DeviceHelp;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import dagger.android.AndroidInjection;

import help.DeviceHelpPresenter;

import helpview.DeviceHelpView;

import java.util.List;

import javax.inject.Inject;

import app.login.BasePresenter;

import app.settings.SetupActivity;

import app.widgets.NavBar;

public class DeviceHelpActivity extends SetupActivity implements DeviceHelpView {

    @Override
    public void showDeviceHelp(List<DeviceHelp> compatible, List<DeviceHelp> incompatible) {
        // Only one of the list and the detail is visible at a time. Both adapter lists are cleared
        // before addAll, so repeated calls replace the contents instead of appending.
        deviceList.setVisibility(View.VISIBLE);
        deviceDetail.setVisibility(View.GONE);
        helpAdapter.compatibleHelps.clear();
        helpAdapter.incompatibleHelps.clear();
        helpAdapter.compatibleHelps.addAll(compatible);
        helpAdapter.incompatibleHelps.addAll(incompatible);
        helpAdapter.notifyDataSetChanged();
        viewHelper.setTitleRes(R.string.drawer_device_help);
        viewHelper.setIconRes(R.drawable.ic_close);
    }

    @Override
    public void showDeviceDetail(DeviceHelp deviceHelp) {
        deviceList.setVisibility(View.GONE);
        deviceDetail.setVisibility(View.VISIBLE);
        // A fresh pager adapter is built for each detail. The indicator is bound after setAdapter
        // so its dots match the new page count.
        DeviceHelpPagerAdapter helpPagerAdapter = new DeviceHelpPagerAdapter(this);
        helpPagerAdapter.helpData = deviceHelp;
        helpPagerAdapter.notifyDataSetChanged();
        helpPager.setAdapter(helpPagerAdapter);
        pagerIndicator.setViewPager(helpPager);
        // The back icon set here is switched to the close icon again by showDeviceHelp.
        viewHelper.setIconRes(R.drawable.ic_back);
    }

    public RecyclerView deviceList;
    public DeviceHelpListAdapter helpAdapter;
    public View deviceDetail;
    public ViewPager helpPager;
    public SpringDotsIndicator pagerIndicator;

    @Override
    public void setPresenter(BasePresenter basePresenter) {
        deviceList = findViewById(R.id.device_list);
        // The adapter gets the injected presenter field, not the argument; onCreate passes that
        // same object.
        helpAdapter = new DeviceHelpListAdapter(this, presenter);
        deviceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        deviceList.setAdapter(helpAdapter);

        deviceDetail = findViewById(R.id.device_detail);
        helpPager = findViewById(R.id.device_help_pager);
        pagerIndicator = findViewById(R.id.indicator);

        // Handle click events in NavBar
        viewHelper.listener = new NavBar.NavBarListener() {
            @Override
            public void onItemClick2(View view, int action) {
                // Only action 1 is handled; other actions do nothing.
                if (action == 1) {
                    DeviceHelpPresenter helpPresenter = DeviceHelpActivity.this.presenter;
                    if (helpPresenter.showingDetail) {
                        helpPresenter.showDeviceList();
                    } else {
                        helpPresenter.model.detachView();
                    }
                }
            }

            @Override
            public void onItemAltClick(View view, int action) {

            }
        };
    }

    @Override
    public void setSubtitle(String subtitle) {
        viewHelper.setTitle(subtitle);
    }

    @Override
    public void onViewDetached() {

    }

    @Override
    public void detachView() {
        // The null check lets a second detachView call finish the activity without detaching the
        // presenter again.
        if (presenter != null) {
            presenter.detachView2();
            presenter = null;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        DeviceHelpPresenter deviceHelpPresenter = presenter;
        // super.onBackPressed is never called, so back never closes the screen directly; it always
        // goes through the presenter's showingDetail state.
        if (deviceHelpPresenter.showingDetail) {
            deviceHelpPresenter.showDeviceList();
        } else {
            deviceHelpPresenter.model.detachView();
        }
    }

    @Inject
    public DeviceHelpPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_help);
        // Order matters: views exist before injection and wiring, and start runs last because it
        // leads to show calls that use the views bound in setPresenter.
        initViews();
        AndroidInjection.inject(this);

        presenter.model = this;
        presenter.view = this;
        setPresenter(presenter);
        presenter.start();
    }


}
