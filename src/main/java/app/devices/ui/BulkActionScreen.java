package app.devices.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.model.DeviceDisplay;
import com.ixlevik.axon.devicemanager.model.DeviceHome;
import com.ixlevik.axon.devicemanager.model.ListChooserItem;
import com.ixlevik.axon.devicemanager.model.User;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.devices.DeviceInfoBuilder;
import app.devices.ui2.DeviceListView;
import app.login.BasePresenter;
import app.ui2.DialogHelper;
import bulk.BulkState;
import devicemanager.ui.BulkActionAdapter;
import devicemanager.ui.BulkActionClickListener;
import devicemanager.ui.ListChooserAdapter;
import devicemanager.ui.ReturnClickListener;
import devicemanager.ui.StatusClickListener;
import presenter.DeviceBulkActionPresenter;
import navigation.RegistrationNavigator;

/**
 * Displays device actions.
 */
public class BulkActionScreen extends RegistrationNavigator<DeviceBulkActionPresenter> implements DeviceListView, BulkActionAdapter.BulkActionHost, ListChooserAdapter.ChooserSelectionListener {

    /** Presenter that manages the bulk action. */
    public DeviceBulkActionPresenter presenter;

    /** Adapter for the device action list. */
    public BulkActionAdapter actionAdapter;

    /** Widget showing the list of devices and actions. */
    public RecyclerView actionList;

    /** Widget showing a list for selection. */
    public RecyclerView chooserList;

    /** Adapter for the action choice list. */
    public ListChooserAdapter chooserAdapter;

    /** Current chooser mode: 1 for actions, 2 for statuses, 3 for homes. */
    public int chooserMode;

    /** Dialog for picking status/home. */
    public BottomSheetDialog actionSheet;

    /** Dialog for setting the device name. */
    public BottomSheetDialog nameSheet;

    /** View containing the device name field. */
    public View nameView;

    /** Edit text in the name view. */
    public EditText nameField;

    /**
     * Constructs a new instance.
     *
     * @param rg the container for this screen
     * @param registrar the device info builder for this screen
     */
    public BulkActionScreen(final ViewGroup rg, final DeviceInfoBuilder registrar) {
        super(rg, registrar);
    }

    /**
     * Fills the chooser with the given statuses and shows it.
     *
     * @param status regular statuses
     * @param errorStatus error statuses
     */
    @Override
    public void showStatusChanges(List<Device.Status2> status, List<Device.Status2> errorStatus) {
        // Regular statuses come first, then error statuses flagged true. An item is preselected
        // when the presenter's statuses contain it.
        final List<ListChooserItem<Device.Status2>> list = new ArrayList<>();

        for (Device.Status2 stat : status) {
            list.add(new ListChooserItem<>(stat, stat.getDisplayValue(getContext().getResources()), false, presenter.statuses.contains(stat)));
        }
        for (Device.Status2 err : errorStatus) {
            list.add(new ListChooserItem<>(err, err.getDisplayValue(getContext().getResources()), true, presenter.statuses.contains(err)));
        }

        ListChooserAdapter adapter = this.chooserAdapter;
        // The previous selection is cleared so it cannot carry over from the other chooser list.
        adapter.selectedItem = null;
        adapter.items.clear();
        adapter.items.addAll(list);
        adapter.notifyDataSetChanged();
        actionSheet.show();

        // The mode switches only after the sheet is shown. Until then showStatus ignores calls.
        chooserMode = 2;
    }

    /**
     * Shows the device name sheet with the given hint.
     *
     * @param message hint for the name field
     */
    @Override
    public void showStatusMessage(String message) {
        // Needs nameView inside the sheet set up in setPresenter. BottomSheetBehavior.from throws if that
        // parent has no bottom sheet behavior.
        BottomSheetBehavior.from((View) nameView.getParent())
                .setState(BottomSheetBehavior.STATE_EXPANDED);

        nameField.setHint(message);
        // Text from the previous entry is cleared each time the sheet opens.
        nameField.getText().clear();

        nameSheet.show();
    }

    /**
     * Selects the status if the status chooser is shown.
     *
     * @param status status to show
     */
    @Override
    public void showStatus(Device.Status2 status) {
        // Ignored unless the status chooser is open, so a late status cannot select a row in the
        // home list.
        if (chooserMode == 2) {
            ListChooserAdapter adapter = this.chooserAdapter;
            adapter.selectedItem = new ListChooserItem<>(status,
                    status.getDisplayValue(getContext().getResources()), false, presenter.statuses.contains(status));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter1) {
        DeviceBulkActionPresenter presenter = (DeviceBulkActionPresenter) presenter1;
        super.setPresenter(presenter);
        // Kept for the listeners and show methods that read presenter fields.
        this.presenter = presenter;
        Context context = this.getContext();
        actionAdapter = new BulkActionAdapter(context, this);
        actionList = (RecyclerView) findView(R.id.action_list);
        actionList.setAdapter(actionAdapter);
        actionList.setLayoutManager(new LinearLayoutManager(context));

        // Starts in action mode, so showStatus and showHome do nothing until a chooser opens.
        chooserMode = 1;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent. The sheet dialogs become parents through setContentView.
        final View listChooser = inflater.inflate(R.layout.list_chooser, null);
        listChooser.findViewById(R.id.close_button).setOnClickListener(
                new ReturnClickListener(this));

        Context context2 = this.getContext();
        this.chooserAdapter = new ListChooserAdapter(context2, this);
        this.chooserList = (RecyclerView) listChooser.findViewById(R.id.chooser_list);
        this.chooserList.setAdapter(chooserAdapter);
        this.chooserList.setLayoutManager(new LinearLayoutManager(context2));
        // Vertical, matching the vertical LinearLayoutManager.
        this.chooserList.addItemDecoration(
                new DividerItemDecoration(context2, DividerItemDecoration.VERTICAL));

        Context context3 = this.getContext();
        actionSheet = new BottomSheetDialog(context3, R.style.TransparentBottomSheet);
        actionSheet.setContentView(listChooser);
        // The shared listener runs on every show of the chooser sheet.
        actionSheet.setOnShowListener(ExpandSheetListener.INSTANCE);

        nameView = inflater.inflate(R.layout.update_device_name_layout, null);
        nameField = (EditText) nameView.findViewById(R.id.update_name_edit_text);
        // Enter in this field closes, rejects or submits through DeviceNameKeyListener.
        nameField.setOnKeyListener(new DeviceNameKeyListener(this));

        Context context4 = this.getContext();
        nameSheet = new BottomSheetDialog(context4, R.style.TransparentBottomSheet);
        nameView.findViewById(R.id.close_button).setOnClickListener(new StatusClickListener(this));

        nameSheet.setContentView(nameView);
        // The keyboard opens together with the name sheet.
        nameSheet.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        findView(R.id.complete_button).setOnClickListener(new BulkActionClickListener(this));
    }

    /**
     * Selects the home from the list if the home chooser is shown.
     *
     * @param home to display
     */
    @Override
    public void showHome(DeviceHome home) {
        // Same guard as showStatus, applied to the home chooser.
        if (chooserMode == 3) {
            ListChooserAdapter adapter = this.chooserAdapter;
            adapter.selectedItem = new ListChooserItem<>(home, home.attributes.name, false,
                    presenter.homes.contains(home));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Displays the given list of devices.
     *
     * @param list list of devices
     * @param actions list of actions
     * @param currentStatus set of device statuses
     * @param currentHomes set of device homes
     * @param currentUsers set of device users
     * @param unassignedDeviceCount count of unassigned devices
     * @param assignedDeviceCount count of assigned devices
     * @param bulkState bulk update state
     */
    @Override
    public void showDeviceList(List<DeviceDisplay> list,
                               List<BulkActionAdapter.BulkActionType> actions,
                               Set<Device.Status2> currentStatus,
                               Set<DeviceHome> currentHomes,
                               Set<User> currentUsers,
                               int unassignedDeviceCount,
                               int assignedDeviceCount,
                               BulkState bulkState) {
        BulkActionAdapter adapter = actionAdapter;
        // Every adapter collection is replaced, not merged, before a single notify.
        adapter.devices.clear();
        adapter.devices.addAll(list);
        adapter.actions.clear();
        adapter.actions.addAll(actions);
        adapter.statuses.clear();
        adapter.statuses.addAll(currentStatus);
        adapter.homes.clear();
        adapter.homes.addAll(currentHomes);
        adapter.users.clear();
        adapter.users.addAll(currentUsers);
        adapter.unassignedCount = unassignedDeviceCount;
        adapter.assignedCount = assignedDeviceCount;
        adapter.bulkState = bulkState;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTitle(String message) {
        // The dialog's button only dismisses it.
        DialogHelper.showMessage(getContext(), message, DismissClickListener.INSTANCE);
    }

    /** Passes the selected devices to Assign User. */
    public void refresh() {
        DeviceBulkActionPresenter presenter = this.presenter;
        presenter.model.updateDevices(presenter.application.devices);
    }

    /**
     * Shows the home list.
     *
     * @param list list of homes
     */
    @Override
    public void showHomes(List<DeviceHome> list) {
        List<ListChooserItem<DeviceHome>> listItem = new ArrayList<>();

        for (DeviceHome home : list) {
            // Homes are never flagged as errors. A home is preselected when the presenter already
            // holds it.
            listItem.add(new ListChooserItem<>(home, home.attributes.name, false, presenter.homes.contains(home)));
        }

        ListChooserAdapter adapter = this.chooserAdapter;
        adapter.selectedItem = null;
        adapter.items.clear();
        adapter.items.addAll(listItem);
        adapter.notifyDataSetChanged();
        actionSheet.show();

        // Set after show, as with statuses.
        chooserMode = 3;
    }

    /**
     * Closes the chooser sheet.
     */
    @Override
    public void showNoDevices() {
        actionSheet.dismiss();
        // Back to action mode, so later showStatus and showHome calls are ignored.
        chooserMode = 1;
    }

    /**
     * Closes the device name sheet.
     */
    @Override
    public void showContent() {
        // Closes only the name sheet. The chooser mode is untouched.
        nameSheet.dismiss();
    }

    /**
     * Closes the chooser sheet.
     */
    @Override
    public void showRetry() {
        actionSheet.dismiss();
        // Same reset as showNoDevices.
        chooserMode = 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_bulk_action_layout;
    }

    @Override
    public String getScreenName() {
        return "Bulk Action";
    }
}
