/*
 * Lists model name strings, one text row each, and gives every row a ModelNameClickListener that
 * holds this adapter and the row's position. items starts empty and is replaced or filled from
 * outside; getItemCount reads its current size. listener keeps the presenter given at
 * construction, for the click handler to reach through the adapter.
 */
package devicemanager.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevik.axon.devicemanager.R;

import app.devicemanager.register.SelectRegisterDevicePresenter;

import java.util.ArrayList;
import java.util.List;

public class ModelNameAdapter
    extends RecyclerView.Adapter
{

  /**
   * Caches the row's only text view so that binding does no lookup.
   */
  public static class ModelNameViewHolder
      extends RecyclerView.ViewHolder
  {
    public TextView modelNameText;

    public ModelNameViewHolder(View itemView)
    {
      super(itemView);

      this.modelNameText = (TextView)itemView.findViewById(R.id.device_model_name_text);
    }
  }

  @NonNull
  public final SelectRegisterDevicePresenter listener;

  @NonNull
  public final LayoutInflater inflater;
  @NonNull
  public List<String> items;

  public ModelNameAdapter(@NonNull Context context, @NonNull SelectRegisterDevicePresenter listener)
  {
    this.listener = listener;

    this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.items = new ArrayList<>();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int arrayPosition)
  {
    final ModelNameViewHolder holder = (ModelNameViewHolder)viewHolder;
    final String modelName = this.items.get(arrayPosition);

    holder.modelNameText.setText(modelName);

    // The position is fixed when the row is bound. It stays correct only as long as items is not
    // changed without the rows being bound again, for example by a notify call.
    holder.itemView.setOnClickListener(new ModelNameClickListener(this, arrayPosition));
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    return new ModelNameViewHolder(
        this.inflater.inflate(
          R.layout.select_register_device_item,
          parent,
          false));
  }

  @Override // RecyclerView.Adapter
  public int getItemCount()
  {
    return this.items.size();
  }

}
