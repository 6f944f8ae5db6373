/*
 * Supplies the two tabs of the find-device pager: tap (NFC) at position 0 and barcode at position
 * 1. Each page inflates a container, stores it on the FindDevicePage, then creates the matching
 * scan view and presenter on the FindDevicePresenter if either is missing, and wires them
 * together. The host is read as an OwnerLookupCallback pair holding that page and presenter.
 * Instantiating page 1 also picks the pager's current tab from showDetails.
 */
package devicemanager.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.devices.DeviceInfoBuilder;
import app.devices.ui.BarcodeScanScreen;
import app.devices.ui.FindDevicePage;
import app.devices.ui.NfcScanPage;
import app.login.BasePresenter;
import com.ixlevik.axon.devicemanager.R;
import presenter.BarcodeScanPresenter;
import presenter.FindDevicePresenter;
import presenter.NfcScanPresenter;
import presenter.OwnerLookupCallback;

import java.util.Objects;

public class FindDevicePagerAdapter extends PagerAdapter {
    public final LayoutInflater inflater;
    public final Context context;
    public final FindDeviceHost host;

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles exist only for the two positions; any other gives null.
        String title;
        switch(position) {
            case 0:
                title = this.context.getString(R.string.tap_device_button_text);
                break;
            case 1:
                title = this.context.getString(R.string.scan_barcode_button_text);
                break;
            default:
                title = null;
        }

        return (CharSequence)title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated detached and added by hand, as instantiateItem must attach its own view.
        final View pager = this.inflater.inflate(R.layout.find_device_container, container, false);
        ViewGroup group = (ViewGroup)pager;
        container.addView(group);
        // The host must be an OwnerLookupCallback whose second is a FindDevicePage and whose
        // first is a FindDevicePresenter.
        OwnerLookupCallback callback = (OwnerLookupCallback)this.host;
        FindDevicePage view = (FindDevicePage) callback.second;
        FindDevicePresenter presenter = (FindDevicePresenter) callback.first;
        // Fails here with NullPointerException if the host pair has no page, before any page state
        // is changed.
        Objects.requireNonNull(view);

        // Page 0 hosts the tap (NFC) scanner, page 1 the barcode scanner; both are created lazily
        if (position == 0) {
            // The container is stored before the scan page is created, and NfcScanPage is built
            // from presenter.view's contentGroup.
            view.contentGroup = group;
            // The view and presenter are rebuilt together when either one is missing, so a pair is
            // never half old and half new. When both exist, they are reused.
            if (presenter.nfcPresenter == null || presenter.scanView == null) {
                FindDevicePage pageView = presenter.view;
                DeviceInfoBuilder analytics = presenter.analytics;
                presenter.scanView = new NfcScanPage(pageView.contentGroup, analytics);
                presenter.nfcPresenter = new NfcScanPresenter(presenter.scanner, presenter.uiResources);
            }

            BasePresenter nfcPresenter = presenter.nfcPresenter;

            NfcScanPage scanView = presenter.scanView;
            // Wiring runs on every instantiation, even for reused objects, so the NFC presenter
            // always points at the current FindDevicePresenter and scan page.
            nfcPresenter.model = presenter;
            nfcPresenter.view = scanView;
            scanView.setPresenter(nfcPresenter);
        } else if (position == 1) {
            view.statusGroup = group;
            // The barcode screen and presenter follow the same create-if-missing rule as the NFC
            // pair, using statusGroup as their container.
            if (presenter.devicePresenter == null || presenter.detailView == null) {
                FindDevicePage pageView = presenter.view;
                DeviceInfoBuilder analytics = presenter.analytics;
                Objects.requireNonNull(pageView);
                presenter.detailView = new BarcodeScanScreen(pageView.statusGroup, analytics);
                presenter.devicePresenter = new BarcodeScanPresenter(presenter.router, presenter.uiResources, presenter.application);
            }

            BasePresenter barcodePresenter = presenter.devicePresenter;
            BarcodeScanScreen detailView = presenter.detailView;

            barcodePresenter.model = presenter;
            barcodePresenter.view = detailView;
            detailView.setPresenter(barcodePresenter);
            // The tab is chosen only when page 1 is instantiated: showDetails selects tab 1,
            // otherwise tab 0.
            if (presenter.showDetails) {
               ((FindDevicePage)presenter.view).pager.setCurrentItem(1);
            } else {
                ((FindDevicePage)presenter.view).pager.setCurrentItem(0);
            }
        }

        return group;
    }

    @Override
    public int getCount() {
        // Always two pages, matching the two cases in getPageTitle and instantiateItem.
        return 2;
    }

    public FindDevicePagerAdapter(Context context, FindDeviceHost host) {
        this.context = context;
        this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.host = host;
    }

    public interface FindDeviceHost {
    }
}
