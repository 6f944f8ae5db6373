/*
 * View contract driven by a signal sidearm bulk-update presenter: it shows scan snapshots, paired
 * and unpaired device lists, progress as a count out of a total, connecting and searching states,
 * help, titles, messages and dialogs, and enables or disables a button.
 */
package app.views;

import com.ixlevik.axon.devicemanager.model.SignalDeviceInfo;

import app.bulkupdate.SignalSidearmBulkUpdatePresenter;
import base.BaseView;

import java.util.List;

public interface SignalScanView extends BaseView<SignalSidearmBulkUpdatePresenter> {
    void showSnapshot(String imagePath, int state, int type);
    void showSignalDevices(List<SignalDeviceInfo> paired, List<SignalDeviceInfo> unPaired);
    void showMessage(String message);
    void showConnecting();
    void setButtonEnabled(boolean enabled);
    void showTitle(String title);
    void showProgress(int progress, int total);
    void showSearching();
    void showSignalHelp();
    void showDialog(String title, String message);
    void dismissDialog();
}
