/*
 * Renders a list of action tiles for one or more selected devices. The actions list decides which
 * tiles appear and in what order, and each tile's enum code doubles as its view type.
 * onCreateViewHolder maps that code back to a layout, and onBindViewHolder fills the tile from
 * shared selection state: devices, statuses, homes, users, the assigned and unassigned counts, and
 * bulkState. Tile buttons get small listener objects that receive this adapter and reach the
 * screen through host. Those listeners cast host to BulkActionScreen.
 */
package devicemanager.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.HelpClickListener;
import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.model.DeviceDisplay;
import com.ixlevik.axon.devicemanager.model.DeviceHome;
import com.ixlevik.axon.devicemanager.model.User;
import images.ImageLoader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import presenter.HomeIdKeyFunction;
import presenter.RelationshipIdKeyFunction;
import bulk.BulkState;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

public class BulkActionAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * The click listeners cast this to BulkActionScreen, so at runtime it must be one or a click
     * throws ClassCastException.
     */
    public final BulkActionHost host;
    public final Logger logger;
    /**
     * The current selection. Tiles that describe a single device read only index 0.
     */
    public List<DeviceDisplay> devices;
    public List<BulkActionAdapter.BulkActionType> actions;
    /**
     * A TreeSet with natural ordering holds each status once, so a size above 1 means the
     * selection has mixed statuses.
     */
    public SortedSet<Device.Status2> statuses;
    /**
     * Ordered and de-duplicated by the key HomeIdKeyFunction yields, so two homes with the same
     * key count once.
     */
    public SortedSet<DeviceHome> homes;
    /**
     * De-duplicated by RelationshipIdKeyFunction. Its size is the number of distinct users, not
     * the number of assigned devices.
     */
    public SortedSet<User> users;
    /**
     * Shown as the assigned counter on the bulk tile.
     */
    public int assignedCount;
    /**
     * Above zero, it shows the unassigned row and switches the assign button label to the mixed
     * text.
     */
    public int unassignedCount;
    /**
     * Not set by the constructor; binding a RETURN tile reads its title, hint, edit label and
     * enabled flags, so it must be assigned first.
     */
    public BulkState bulkState;
    @Override
    public int getItemCount() {
        return this.actions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the enum code, which onCreateViewHolder decodes. Example: actions
        // [DEVICE_PROFILE, UPDATE_STATUS] give view types 0 and 3.
        return position >= this.actions.size() ? position : this.actions.get(position).code;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With no devices selected nothing is written, so the tile keeps what it had when inflated
        // or last bound.
        if (devices.isEmpty() || position >= actions.size()) {
            return;
        }
        // Each case casts holder to the type onCreateViewHolder made for the same code; a mismatch
        // between the two switches would throw ClassCastException here.
        BulkActionType actionType = this.actions.get(position);
        switch (actionType) {
            case DEVICE_PROFILE: {
                DeviceProfileViewHolder deviceProfileViewHolder = (DeviceProfileViewHolder) holder;
                // One device shows its image, model name and serial number. More than one hides
                // those and shows the count instead; for example, three devices show "3" with the
                // bulk name text.
                if (this.devices.size() == 1) {
                    DeviceDisplay deviceDisplay;
                    deviceDisplay = this.devices.get(0);
                    deviceProfileViewHolder.deviceCounterText.setVisibility(View.INVISIBLE);
                    deviceProfileViewHolder.deviceImage.setVisibility(View.VISIBLE);
                    deviceProfileViewHolder.modelNameText.setVisibility(View.VISIBLE);
                    deviceProfileViewHolder.serialText.setVisibility(View.VISIBLE);
                    deviceProfileViewHolder.bulkNameText.setVisibility(View.INVISIBLE);
                    deviceProfileViewHolder.modelNameText.setText((CharSequence) deviceDisplay.displayName);
                    deviceProfileViewHolder.serialText.setText((CharSequence) deviceDisplay.serialNumber);
                    // A zero resource id means the device has no image, so the platform error icon
                    // is loaded instead.
                    int image = deviceDisplay.smallImageRes != 0 ? deviceDisplay.smallImageRes : android.R.drawable.stat_notify_error;
                    Context deviceProfileCtx = this.context;
                    ImageLoader.with(deviceProfileCtx).load(image).into(deviceProfileViewHolder.deviceImage, null);
                } else {
                    deviceProfileViewHolder.deviceImage.setVisibility(View.INVISIBLE);
                    deviceProfileViewHolder.deviceCounterText.setVisibility(View.VISIBLE);
                    deviceProfileViewHolder.modelNameText.setVisibility(View.INVISIBLE);
                    deviceProfileViewHolder.serialText.setVisibility(View.INVISIBLE);
                    deviceProfileViewHolder.bulkNameText.setVisibility(View.VISIBLE);
                    deviceProfileViewHolder.deviceCounterText.setText(String.valueOf(this.devices.size()));
                }
                break;
            }
            case SINGLE_ASSIGN: {
                SingleAssignViewHolder singleAssignViewHolder = (SingleAssignViewHolder) holder;
                DeviceDisplay device = null;
                // This tile reads only the first device, so it fits a single-device selection.
                device = this.devices.get(0);
                // An assigned user shows initials, badge id and full name, enables unassign and
                // labels the main button as a reassign.
                if (device.user != null) {
                    singleAssignViewHolder.userInitialsText.setVisibility(View.VISIBLE);
                    singleAssignViewHolder.userInitialsText.setText((CharSequence) device.user.getInitials());
                    singleAssignViewHolder.emptyUserText.setVisibility(View.INVISIBLE);
                    singleAssignViewHolder.badgeIdText.setVisibility(View.VISIBLE);
                    singleAssignViewHolder.badgeIdText.setText((CharSequence) device.user.getBadgeId());
                    singleAssignViewHolder.nameText.setVisibility(View.VISIBLE);
                    singleAssignViewHolder.nameText.setText((CharSequence) this.context.getString(R.string.bulk_action_first_last_name, new Object[]{device.user.getFirstName(), device.user.getLastName()}));
                    singleAssignViewHolder.unassignedText.setVisibility(View.INVISIBLE);
                    singleAssignViewHolder.unassignButton.setEnabled(true);
                    singleAssignViewHolder.assignButton.setText((CharSequence) this.context.getString(R.string.reassign));
                    singleAssignViewHolder.unassignButton.setOnClickListener(new StatusClickListener(this));
                    singleAssignViewHolder.assignButton.setOnClickListener(new BulkActionClickListener(this));
                } else {
                    singleAssignViewHolder.userInitialsText.setVisibility(View.INVISIBLE);
                    singleAssignViewHolder.emptyUserText.setVisibility(View.VISIBLE);
                    singleAssignViewHolder.badgeIdText.setVisibility(View.INVISIBLE);
                    singleAssignViewHolder.nameText.setVisibility(View.INVISIBLE);
                    singleAssignViewHolder.unassignedText.setVisibility(View.VISIBLE);
                    singleAssignViewHolder.unassignButton.setEnabled(false);
                    singleAssignViewHolder.assignButton.setText((CharSequence) this.context.getString(R.string.assign));
                    singleAssignViewHolder.assignButton.setOnClickListener(new BulkActionClickListener(this));
                }
                break;
            }
            case BULK_ASSIGN: {
                BulkAssignViewHolder bulkAssignViewHolder = (BulkAssignViewHolder) holder;
                // GONE removes the unassigned row from layout entirely rather than leaving a blank
                // gap.
                if (this.unassignedCount > 0) {
                    bulkAssignViewHolder.unassignedCounter.setVisibility(View.VISIBLE);
                    bulkAssignViewHolder.unassignedCounter.setText(String.valueOf(this.unassignedCount));
                    bulkAssignViewHolder.unassignedStatus.setVisibility(View.VISIBLE);
                } else {
                    bulkAssignViewHolder.unassignedCounter.setVisibility(View.GONE);
                    bulkAssignViewHolder.unassignedStatus.setVisibility(View.GONE);
                }
                // usersCount counts distinct users, while the counter text shows assignedCount,
                // the number of assigned devices.
                int usersCount = this.users.size();
                if (usersCount > 0) {
                    bulkAssignViewHolder.assignedCounter.setVisibility(View.VISIBLE);
                    bulkAssignViewHolder.assignedCounter.setText(String.valueOf(this.assignedCount));
                    bulkAssignViewHolder.assignedStatus.setVisibility(View.VISIBLE);
                    // Example: two users insert users_count_text with 2 into assigned_to_text; a
                    // single user inserts that user's first and last name instead.
                    bulkAssignViewHolder.assignedStatus.setText(this.context.getString(R.string.assigned_to_text, usersCount > 1 ? this.context.getString(R.string.users_count_text, usersCount) : this.context.getString(R.string.bulk_action_first_last_name, users.first().getFirstName(), users.first().getLastName())));
                    bulkAssignViewHolder.unassignButton.setEnabled(true);
                    // A selection with both assigned and unassigned devices gets mix_assign_text;
                    // a fully assigned one gets reassign.
                    bulkAssignViewHolder.assignButton.setText((CharSequence) this.context.getString(this.unassignedCount != 0 ? R.string.mix_assign_text : R.string.reassign));
                    bulkAssignViewHolder.unassignButton.setOnClickListener(new BulkUnassignClickListener(this));
                    bulkAssignViewHolder.assignButton.setOnClickListener(new BulkActionClickListener(this));
                } else {
                    bulkAssignViewHolder.assignedCounter.setVisibility(View.GONE);
                    bulkAssignViewHolder.assignedStatus.setVisibility(View.GONE);
                    bulkAssignViewHolder.unassignButton.setEnabled(false);
                    bulkAssignViewHolder.assignButton.setText((CharSequence) this.context.getString(R.string.assign));
                    bulkAssignViewHolder.assignButton.setOnClickListener(new BulkActionClickListener(this));
                }
                break;
            }
            case UPDATE_STATUS: {
                StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
                // An empty set only logs; the status text is left as it was, but the change button
                // still gets its listener.
                if (this.statuses.isEmpty()) {
                    this.logger.info("Unable to parse status");
                } else {
                    // More than one distinct status shows multiple_text; exactly one shows that
                    // status's display value from resources.
                    statusViewHolder.statusText.setText((CharSequence) (this.statuses.size() > 1 ? this.context.getString(R.string.multiple_text) : this.statuses.first().getDisplayValue(this.context.getResources())));
                }
                statusViewHolder.changeStatusButton.setOnClickListener(new HelpClickListener(this));
                break;
            }
            case DEVICE_NAME: {
                DeviceNameViewHolder deviceNameViewHolder = (DeviceNameViewHolder) holder;
                // A name can be shown and edited only for exactly one device; any other count
                // returns before setting the text or the listener.
                if (this.devices.size() != 1) {
                    this.logger.info("Unable to display device name");
                    return;
                }
                deviceNameViewHolder.nameText.setText((CharSequence) this.devices.get(0).deviceName);
                deviceNameViewHolder.updateNameButton.setOnClickListener(new UpdateNameClickListener(this));
                break;
            }
            case DEVICE_HOME: {
                DeviceHomeViewHolder deviceHomeViewHolder = (DeviceHomeViewHolder) holder;
                // Empty shows none_home, more than one shows multiple_text, and exactly one shows
                // that home's name.
                if (this.homes.isEmpty()) {
                    deviceHomeViewHolder.homeText.setText((CharSequence) this.context.getString(R.string.none_home));
                } else {
                    deviceHomeViewHolder.homeText.setText((CharSequence) (this.homes.size() > 1 ? this.context.getString(R.string.multiple_text) : this.homes.first().attributes.name));
                }
                deviceHomeViewHolder.changeHomeButton.setOnClickListener(new ManageSelectionClickListener(this));
                break;
            }
            case RETURN: {
                ReturnViewHolder returnViewHolder = (ReturnViewHolder) holder;
                // Every label and both enabled flags come straight from bulkState, so changing the
                // tile means changing bulkState before it is bound.
                returnViewHolder.returnNameText.setText((CharSequence) this.bulkState.title);
                returnViewHolder.returnHintText.setText((CharSequence) this.bulkState.hint);
                returnViewHolder.editReturnButton.setText((CharSequence) this.bulkState.editLabel);
                returnViewHolder.editReturnButton.setEnabled(this.bulkState.editEnabled);
                returnViewHolder.removeReturnButton.setEnabled(this.bulkState.removeEnabled);
                returnViewHolder.editReturnButton.setOnClickListener(new ReturnClickListener(this));
                returnViewHolder.removeReturnButton.setOnClickListener(new RefreshClickListener(this));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These cases must match the codes in BulkActionType. An unknown value leaves actionType
        // null and returns a null holder.
        BulkActionType actionType = null;
        switch (viewType) {
            case 0:
                actionType = BulkActionType.DEVICE_PROFILE;
                break;
            case 1:
                actionType = BulkActionType.SINGLE_ASSIGN;
                break;
            case 2:
                actionType = BulkActionType.BULK_ASSIGN;
                break;
            case 3:
                actionType = BulkActionType.UPDATE_STATUS;
                break;
            case 4:
                actionType = BulkActionType.DEVICE_NAME;
                break;
            case 5:
                actionType = BulkActionType.DEVICE_HOME;
                break;
            case 6:
                actionType = BulkActionType.RETURN;
                break;
        }
        if (actionType == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = null;
        switch (actionType) {
            case DEVICE_PROFILE:
                // attachToRoot is false because RecyclerView attaches item views itself. The
                // parent is still passed so the layout parameters resolve against it.
                View deviceProfileView = this.inflater.inflate(R.layout.device_profile_tile, parent, false);
                holder = new DeviceProfileViewHolder(deviceProfileView);
                break;
            case SINGLE_ASSIGN:
                View singleAssignView = this.inflater.inflate(R.layout.single_device_assignment_tile, parent, false);
                holder = new BulkActionAdapter.SingleAssignViewHolder(singleAssignView);
                break;
            case BULK_ASSIGN:
                View bulkAssignView = this.inflater.inflate(R.layout.bulk_device_assignment_tile, parent, false);
                holder = new BulkAssignViewHolder(bulkAssignView);
                break;
            case UPDATE_STATUS:
                View updateStatusView = this.inflater.inflate(R.layout.device_status_update_tile, parent, false);
                holder = new StatusViewHolder(updateStatusView);
                break;
            case DEVICE_NAME:
                View deviceNameView = this.inflater.inflate(R.layout.device_name_tile, parent, false);
                holder = new DeviceNameViewHolder(deviceNameView);
                break;
            case DEVICE_HOME:
                View deviceHomeView = this.inflater.inflate(R.layout.device_home_tile, parent, false);
                holder = new DeviceHomeViewHolder(deviceHomeView);
                break;
            case RETURN:
                View returnView = this.inflater.inflate(R.layout.return_tile, parent, false);
                holder = new BulkActionAdapter.ReturnViewHolder(returnView);
                break;
        }

        return holder;
    }

    /**
     * Every collection starts empty, so getItemCount returns 0 and binding does nothing until the
     * selection fields are filled.
     */
    public BulkActionAdapter(Context context, BulkActionHost host) {
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.host = host;
        this.logger = LoggerFactory.getLogger("DeviceBulkActionRecyclerAdapter");
        this.devices = (List) (new ArrayList());
        this.actions = (List) (new ArrayList());
        this.statuses = (SortedSet) (new TreeSet());
        // TreeSet treats elements with equal comparator keys as duplicates, so adding a second
        // home with an existing key leaves the set unchanged.
        this.homes = (SortedSet) (new TreeSet(Comparator.comparing(HomeIdKeyFunction.INSTANCE)));
        this.users = (SortedSet) (new TreeSet(Comparator.comparing(RelationshipIdKeyFunction.INSTANCE)));
    }

    // The code doubles as the RecyclerView item view type
    public static enum BulkActionType {
        DEVICE_PROFILE(0),
        SINGLE_ASSIGN(1),
        BULK_ASSIGN(2),
        UPDATE_STATUS(3),
        DEVICE_NAME(4),
        DEVICE_HOME(5),
        RETURN(6);

        /**
         * Must be unique per constant, since getItemViewType returns it and onCreateViewHolder
         * switches on it.
         */
        public final int code;

        private BulkActionType(int code) {
            this.code = code;
        }
    }

    public interface BulkActionHost {
    }

    /**
     * Each holder looks up its child views once when created, so binding only sets text,
     * visibility and listeners.
     */
    public static class DeviceHomeViewHolder extends RecyclerView.ViewHolder {
        public final TextView homeText;
        public final Button changeHomeButton;

        public DeviceHomeViewHolder(View itemView) {
            super(itemView);
            View child = itemView.findViewById(R.id.home_text);
            this.homeText = (TextView) child;
            child = itemView.findViewById(R.id.change_home);
            this.changeHomeButton = (Button) child;
        }
    }

    public static class DeviceNameViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final Button updateNameButton;

        public DeviceNameViewHolder(View itemView) {
            super(itemView);
            View child = itemView.findViewById(R.id.name_text);
            this.nameText = (TextView) child;
            child = itemView.findViewById(R.id.update_name);
            this.updateNameButton = (Button) child;
        }
    }

    public static class StatusViewHolder extends RecyclerView.ViewHolder {
        public final TextView statusText;
        public final Button changeStatusButton;

        public StatusViewHolder(View itemView) {
            super(itemView);
            View child = itemView.findViewById(R.id.status_text);
            this.statusText = (TextView) child;
            child = itemView.findViewById(R.id.change_status);
            this.changeStatusButton = (Button) child;
        }
    }

    public static class ReturnViewHolder extends RecyclerView.ViewHolder {
        public final TextView returnNameText;
        public final TextView returnHintText;
        public final Button editReturnButton;
        public final Button removeReturnButton;

        public ReturnViewHolder(View itemView) {
            super(itemView);
            View child = itemView.findViewById(R.id.return_name_text);
            this.returnNameText = (TextView) child;
            child = itemView.findViewById(R.id.return_hint_text);
            this.returnHintText = (TextView) child;
            child = itemView.findViewById(R.id.edit_return);
            this.editReturnButton = (Button) child;
            child = itemView.findViewById(R.id.remove_return);
            this.removeReturnButton = (Button) child;
        }
    }

    /**
     * Holds the counters, status lines and two buttons of the bulk assignment layout. The ids must
     * exist in bulk_device_assignment_tile, or these fields are null.
     */
    public static class BulkAssignViewHolder extends RecyclerView.ViewHolder {
        public final TextView unassignedCounter;
        public final TextView unassignedStatus;
        public final TextView assignedCounter;
        public final TextView assignedStatus;
        public final Button unassignButton;
        public final Button assignButton;

        public BulkAssignViewHolder(View itemView) {
            super(itemView);
            View child = itemView.findViewById(R.id.unassigned_counter);
            this.unassignedCounter = (TextView) child;
            child = itemView.findViewById(R.id.unassigned_status);
            this.unassignedStatus = (TextView) child;
            child = itemView.findViewById(R.id.assigned_counter);
            this.assignedCounter = (TextView) child;
            child = itemView.findViewById(R.id.assigned_status);
            this.assignedStatus = (TextView) child;
            child = itemView.findViewById(R.id.unassign_button);
            this.unassignButton = (Button) child;
            child = itemView.findViewById(R.id.assign_button);
            this.assignButton = (Button) child;
        }
    }

    /**
     * Reuses the unassign_button and assign_button ids of the bulk tile, but looks them up in the
     * single-device layout.
     */
    public static class SingleAssignViewHolder extends RecyclerView.ViewHolder {
        public final TextView userInitialsText;
        public final TextView emptyUserText;
        public final TextView badgeIdText;
        public final TextView nameText;
        public final TextView unassignedText;
        public final Button unassignButton;
        public final Button assignButton;

        public SingleAssignViewHolder(View itemView) {
            super(itemView);
            View child = itemView.findViewById(R.id.user_initials_text);
            this.userInitialsText = (TextView) child;
            child = itemView.findViewById(R.id.empty_user_text);
            this.emptyUserText = (TextView) child;
            child = itemView.findViewById(R.id.badge_id_text);
            this.badgeIdText = (TextView) child;
            child = itemView.findViewById(R.id.name_text);
            this.nameText = (TextView) child;
            child = itemView.findViewById(R.id.unassigned_text);
            this.unassignedText = (TextView) child;
            child = itemView.findViewById(R.id.unassign_button);
            this.unassignButton = (Button) child;
            child = itemView.findViewById(R.id.assign_button);
            this.assignButton = (Button) child;
        }
    }

    /**
     * Both the single-device views and the multi-device views live in one layout; binding toggles
     * visibility between them rather than swapping layouts.
     */
    public static class DeviceProfileViewHolder extends RecyclerView.ViewHolder {
        public final ImageView deviceImage;
        public final TextView deviceCounterText;
        public final TextView modelNameText;
        public final TextView serialText;
        public final TextView bulkNameText;

        public DeviceProfileViewHolder(View itemView) {
            super(itemView);
            View child = itemView.findViewById(R.id.device_image);
            this.deviceImage = (ImageView) child;
            child = itemView.findViewById(R.id.device_counter_text);
            this.deviceCounterText = (TextView) child;
            child = itemView.findViewById(R.id.device_model_name_text);
            this.modelNameText = (TextView) child;
            child = itemView.findViewById(R.id.device_serial_text);
            this.serialText = (TextView) child;
            child = itemView.findViewById(R.id.device_bulk_name_text);
            this.bulkNameText = (TextView) child;
        }
    }
}
