/*
 * Adapts the public items list into rows. Its owner changes the list and must call the notify
 * methods itself, because nothing here does. Each bind fills the texts and the image and sets a
 * remove listener. That listener reports the row's position at click time to the RemoveListener.
 */
package devicemanager.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.DeviceDisplay;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per device: image, model name, serial and a remove button that reports the row's
 * position.
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder> {

    /**
     * The position is read when the click happens. It can be RecyclerView.NO_POSITION while the
     * row is being removed.
     */
    public interface RemoveListener {
        void onRemoveClick(int position);
    }

    public final LayoutInflater inflater;
    public final RemoveListener listener;
    public final List<DeviceDisplay> items = new ArrayList<>();

    public DeviceAdapter(Context context, RemoveListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new DeviceViewHolder(inflater.inflate(R.layout.device_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final DeviceViewHolder holder, int position) {
        DeviceDisplay item = items.get(position);
        holder.nameText.setText(item.displayName);
        holder.serialText.setText(item.serialNumber);
        // 0 means no image resource: an item with smallImageRes 0 shows the system error icon.
        holder.image.setImageResource(item.smallImageRes != 0 ? item.smallImageRes : android.R.drawable.stat_notify_error);
        // Each bind replaces the listener left on a recycled row, so a click never reaches an
        // earlier item.
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder's current position is used rather than the bind-time one, so rows
                // shifted by inserts or removals still report their right index.
                listener.onRemoveClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView nameText;
        public final TextView serialText;
        public final View removeButton;

        /**
         * Views are looked up once per holder and reused on every bind. The layout must supply
         * these ids with matching view types, or the casts throw.
         */
        public DeviceViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.device_image);
            nameText = (TextView) itemView.findViewById(R.id.device_model_name_text);
            serialText = (TextView) itemView.findViewById(R.id.device_serial_text);
            removeButton = itemView.findViewById(R.id.remove_button);
        }
    }
}
