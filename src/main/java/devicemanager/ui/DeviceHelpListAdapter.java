/*
 * Shows device help entries in two groups split by one header row: compatible entries first, then
 * the header at the position equal to the compatible count, then the incompatible entries.
 * Positions after the header map to list indices by subtracting the compatible count and one more
 * for the header. Compatible rows use compatibleAlpha on a grey background, and tapping one opens
 * its detail through DeviceHelpPresenter. Incompatible rows are dimmed, transparent, show a
 * separator and are not clickable. Both alpha values are read from dimension resources once, in
 * the constructor.
 */
package devicemanager.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsEvent;
import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.DeviceHelp;
import help.DeviceHelpPresenter;
import images.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;

public class DeviceHelpListAdapter extends RecyclerView.Adapter {
    public ArrayList<DeviceHelp> compatibleHelps;
    public ArrayList<DeviceHelp> incompatibleHelps;
    public final DeviceHelpPresenter callback;
    public final LayoutInflater inflater;
    public final float compatibleAlpha;
    public final float incompatibleAlpha;
    public final Context context;
    // Compatible items, one section header, then incompatible items
    @Override
    public int getItemCount() {
        // Example: 2 compatible and 3 incompatible give 6 items. With both lists empty the count
        // is still 1, the header.
        int compatibleCount = compatibleHelps.size();
        return compatibleCount + incompatibleHelps.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header, type 1 a help row. With no compatible entries the header sits at
        // position 0.
        return position == compatibleHelps.size() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int compatiblesCount = compatibleHelps.size();
        // The header has no data to bind.
        if (position == compatiblesCount) {
            return;
        }
        DeviceHelpListAdapter.HelpViewHolder helpViewHolder = (DeviceHelpListAdapter.HelpViewHolder)holder;
        boolean isCompatible = position < compatiblesCount;
        // Example: with 2 compatible entries, position 3 maps to incompatible index 3 - 2 - 1 = 0.
        DeviceHelp selectedDevice = isCompatible ? this.compatibleHelps.get(position) : this.incompatibleHelps.get(position - compatiblesCount - 1);
        float alpha;
        int backgroundColor;
        if (isCompatible) {
            // Only compatible rows open the detail view, record an analytics event and set
            // showingDetail.
            helpViewHolder.itemView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeviceHelpPresenter helpPresenter = callback;
                    DeviceHelp device = selectedDevice;
                    String assignLabel = helpPresenter.uiResources.context.getString(R.string.assign);

                    // Subtitle is the assign string, a space and the device name.
                    helpPresenter.view.setSubtitle(assignLabel + " " + device.name);
                    DeviceHelp help = selectedDevice;
                    helpPresenter.view.showDeviceDetail(help);
                    helpPresenter.showingDetail = true;
                    helpPresenter.infoBuilder.tracker.trackEvent("Device Help Detail", Arrays.asList(new AnalyticsEvent("Device Model", help.model)));

                }
            }));
            alpha = this.compatibleAlpha;
            backgroundColor = this.context.getResources().getColor(R.color.grey_bg_2);
        } else {
            // Clearing the listener keeps a recycled compatible row from staying clickable once it
            // shows an incompatible entry.
            helpViewHolder.itemView.setOnClickListener((View.OnClickListener)null);
            alpha = this.incompatibleAlpha;
            backgroundColor = this.context.getResources().getColor(android.R.color.transparent);
        }

        helpViewHolder.itemView.setAlpha(alpha);
        helpViewHolder.itemView.setBackgroundColor(backgroundColor);
        // Only incompatible rows show the separator.
        helpViewHolder.separatorView.setVisibility(!isCompatible ? View.VISIBLE : View.GONE);
        helpViewHolder.nameText.setText(selectedDevice.name);
        // A zero resource id means no large image, so the platform error icon is used.
        int imageRes = selectedDevice.largeImageRes != 0 ? selectedDevice.largeImageRes : android.R.drawable.stat_notify_error;
        ImageLoader.with(this.context).load(imageRes).into(helpViewHolder.imageView, null);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        switch(viewType) {
            case 0:
                view = inflater.inflate(R.layout.device_help_section_header, parent, false);
                // RecyclerView.ViewHolder is abstract, so the header uses an empty anonymous
                // subclass; it needs no fields.
                holder = new RecyclerView.ViewHolder(view) {

                };
                break;
            case 1:
                view = inflater.inflate(R.layout.device_help_list_item, parent, false);
                holder = (RecyclerView.ViewHolder) (new HelpViewHolder(view));
                break;
            default:
                // Any other view type gets a null holder.
                holder = null;
        }
        return holder;
    }

    public static class HelpViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final ImageView imageView;
        public final View separatorView;

        public HelpViewHolder(View itemView) {
            super(itemView);
            View child = itemView.findViewById(R.id.name);

            this.nameText = (TextView)child;
            child = itemView.findViewById(R.id.image);

            this.imageView = (ImageView)child;
            child = itemView.findViewById(R.id.list_separator);

            this.separatorView = child;
        }
    }

    public DeviceHelpListAdapter(Context context, DeviceHelpPresenter callback) {
        this.context = context;
        this.callback = callback;
        this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Resources resources = this.context.getResources();
        TypedValue result = new TypedValue();
        // resolveRefs true follows resource references to the final float. The same TypedValue is
        // reused, and each float is read before the next getValue overwrites it.
        resources.getValue(R.dimen.help_list_item_compatible_alpha, result, true);
        this.compatibleAlpha = result.getFloat();
        resources.getValue(R.dimen.help_list_item_incompatible_alpha, result, true);
        this.incompatibleAlpha = result.getFloat();
        // Empty lists make the adapter show only the header until entries are added.
        this.compatibleHelps = new ArrayList();
        this.incompatibleHelps = new ArrayList();
    }
}
