/*
 * Shows the results of registering devices, one row per result with its serial number. The model
 * name is shared by every row. A success flag, set once in the constructor, picks the row layout
 * in onCreateViewHolder. The same flag tells the view holder whether to look up an error code
 * view, which onBindViewHolder fills in only for failures. As a result, one adapter shows either
 * successes or failures, never both.
 */
package devicemanager.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.RegisterDeviceResult;

import java.util.ArrayList;
import java.util.List;

public class RegisterResultAdapter
    extends RecyclerView.Adapter
{

  public static class RegisterResultViewHolder
      extends RecyclerView.ViewHolder
  {
    public final TextView modelNameText;
    public final TextView errorCodeText;
    public final TextView serialNumberText;

    /**
     * The success layout is not searched for an error code view, so errorCodeText stays null and
     * must be checked before use.
     */
    public RegisterResultViewHolder(View itemView, boolean success)
    {
      super(itemView);
      this.modelNameText = (TextView)itemView.findViewById(R.id.device_model_name_text);
      this.serialNumberText = (TextView)itemView.findViewById(R.id.serial_number);

      if (success)
      {
        this.errorCodeText = null;
      }
      else
      {
        this.errorCodeText = (TextView)itemView.findViewById(R.id.error_code);
      }
    }
  }

  /**
   * A single name is applied to every row; a null name leaves each row's model text empty.
   */
  @Nullable
  public String modelName;
  @NonNull
  public List<RegisterDeviceResult> results;

  @NonNull
  public final Context context;
  @NonNull
  public final LayoutInflater inflater;
  /**
   * Because it is final, the layout choice cannot change after construction; showing both outcomes
   * needs two adapters.
   */
  public final boolean success;

  public RegisterResultAdapter(@NonNull Context context, boolean success)
  {
    this.context = context;
    this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.success = success;
    this.results = new ArrayList<>();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int arrayPosition)
  {
    final RegisterResultViewHolder holder = (RegisterResultViewHolder)viewHolder;
    holder.modelNameText.setText(this.modelName);
    holder.serialNumberText.setText(this.results.get(arrayPosition).serialNumber);

    if (!success) {
      if (holder.errorCodeText != null) {
        // The result's errorCode is passed as the format argument of the register_error_code
        // string resource, so the wording comes from resources.
        holder.errorCodeText.setText(context.getString(R.string.register_error_code, this.results.get(arrayPosition).errorCode));
      }
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    return new RegisterResultViewHolder(
        this.inflater.inflate(
          this.success ? R.layout.device_register_successful_item : R.layout.device_register_error_item,
          parent,
          false),
        this.success
    );
  }

  @Override // RecyclerView.Adapter
  public int getItemCount()
  {
    // results is public and can be reassigned, so a null list counts as zero rows instead of
    // throwing.
    return this.results != null ?  this.results.size() : 0;
  }

}
