/*
 * Shows device entries in a RecyclerView, each row with a name, a firmware version and an image.
 * onCreateViewHolder inflates the row layout and caches its views in a DeviceUpdateViewHolder.
 * onBindViewHolder then copies the item at that position into those views and attaches a
 * BluetoothClickListener built from this adapter and the item. The list starts empty, and
 * getItemCount follows whatever list the public items field holds at the time.
 */
package devicemanager.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevik.axon.devicemanager.R;

import app.bulkupdate.DeviceTypeListPresenter;

import java.util.ArrayList;
import java.util.List;

public class DeviceUpdateAdapter
    extends RecyclerView.Adapter
{

  /**
   * Plain data for one row; imageResource is an Android drawable resource id handed straight to
   * setImageResource.
   */
  public static class DeviceUpdateItem
  {
    public String name;
    public int imageResource;
    public String version;
    public int badge;
  }

  /**
   * Finds the row's three views once per inflated row, so rebinding a recycled row does no further
   * lookups.
   */
  public static class DeviceUpdateViewHolder
      extends RecyclerView.ViewHolder
  {
    public TextView deviceName;
    public TextView firmwareVersion;
    public ImageView deviceImage;

    public DeviceUpdateViewHolder(View itemView)
    {
      super(itemView);

      this.deviceName = (TextView)itemView.findViewById(R.id.device_name);
      this.firmwareVersion = (TextView)itemView.findViewById(R.id.firmware_version);
      this.deviceImage = (ImageView)itemView.findViewById(R.id.device_image);
    }
  }

  @NonNull
  public final DeviceTypeListPresenter listener;

  @NonNull
  public final LayoutInflater inflater;
  @NonNull
  public List<DeviceUpdateItem> items;

  public DeviceUpdateAdapter(@NonNull Context context, @NonNull DeviceTypeListPresenter listener)
  {
    this.listener = listener;

    this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.items = new ArrayList<>();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int arrayPosition)
  {
    DeviceUpdateViewHolder holder = (DeviceUpdateViewHolder)viewHolder;
    DeviceUpdateItem item = this.items.get(arrayPosition);

    // A null entry is skipped entirely, so a recycled row keeps the text, image and click handler
    // of whatever item it showed before.
    if (item != null)
    {
      holder.deviceName.setText(item.name);
      holder.firmwareVersion.setText(item.version);
      holder.deviceImage.setImageResource(item.imageResource);

      // A new handler is attached on every bind so that a recycled row always refers to the item
      // it now shows, not an earlier one.
      holder.itemView.setOnClickListener(new BluetoothClickListener(this, item));
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    final View view = this.inflater.inflate(
        R.layout.signal_device_update_list_item, parent, false
    );

    return new DeviceUpdateViewHolder(view);
  }

  @Override // RecyclerView.Adapter
  public int getItemCount()
  {
    return this.items.size();
  }
}
