/*
 * Renders a chooser list in which each row shows its name in exactly one of three overlapping text
 * styles (regular, bold or light), plus at most one check icon. onBindViewHolder picks the style
 * from the item's disabled flag and from whether its name matches selectedItem. Enabled rows get a
 * ListChooserItemClickListener, which acts on the item through the adapter's listener. Disabled
 * rows have their click handler removed. items is created empty and is filled from outside, and
 * getItemCount reports its size.
 */
package devicemanager.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.ListChooserItem;

import java.util.ArrayList;
import java.util.List;

public class ListChooserAdapter
    extends RecyclerView.Adapter
{
  /**
   * Typed as an empty marker interface, but the click handler casts it to BulkActionScreen, so it
   * must be one for taps to work.
   */
  public final ChooserSelectionListener listener;
  /**
   * When set, the row whose displayName matches is drawn bold with the bold check. When null,
   * every enabled row that is used shows the light check.
   */
  @Nullable
  public ListChooserItem selectedItem;

  @NonNull
  public final LayoutInflater inflater;
  @NonNull
  public final List<ListChooserItem> items;

  public ListChooserAdapter(@NonNull Context context, @NonNull ChooserSelectionListener listener)
  {
    this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.listener = listener;
    this.items = new ArrayList<>();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int arrayPosition)
  {
    final ChooserViewHolder vh = (ChooserViewHolder)viewHolder;
    final ListChooserItem item = this.items.get(arrayPosition);

    // Disabled rows use the light text; their light check still reflects isUsed, even when another
    // row is selected.
    if (item.isDisabled)
    {
      vh.regularText.setVisibility(View.INVISIBLE);
      vh.boldText.setVisibility(View.INVISIBLE);
      vh.lightText.setVisibility(View.VISIBLE);
      vh.lightText.setText(item.displayName);
      vh.lightCheck.setVisibility(item.isUsed ? View.VISIBLE : View.INVISIBLE);
      vh.boldCheck.setVisibility(View.INVISIBLE);
    }
    else if (this.selectedItem != null &&
             item.displayName.equals(this.selectedItem.displayName))
    {
      vh.lightText.setVisibility(View.INVISIBLE);
      vh.regularText.setVisibility(View.INVISIBLE);
      vh.boldText.setVisibility(View.VISIBLE);
      vh.boldText.setText(item.displayName);
      vh.lightCheck.setVisibility(View.INVISIBLE);
      vh.boldCheck.setVisibility(View.VISIBLE);
    }
    else
    {
      vh.boldText.setVisibility(View.INVISIBLE);
      vh.lightText.setVisibility(View.INVISIBLE);
      vh.regularText.setVisibility(View.VISIBLE);
      vh.regularText.setText(item.displayName);
      // Example: with nothing selected, a used row shows the light check; once any row is
      // selected, that check is hidden on all regular rows.
      vh.lightCheck.setVisibility(item.isUsed && this.selectedItem == null
                                  ? View.VISIBLE
                                  : View.INVISIBLE);
      vh.boldCheck.setVisibility(View.INVISIBLE);
    }

    // Disabled items are not selectable
    if (!item.isDisabled)
    {
      vh.itemView.setOnClickListener(new ListChooserItemClickListener(this, item));
    }
    else
    {
      // The handler must be cleared because rows are recycled; otherwise a disabled row could keep
      // the handler of an enabled item bound to it before.
      vh.itemView.setOnClickListener(null);
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    final View view = this.inflater.inflate(
        R.layout.list_chooser_item, parent, false
    );

    return new ChooserViewHolder(view);
  }

  @Override // RecyclerView.Adapter
  public int getItemCount()
  {
    return this.items.size();
  }


  /**
   * Holds the three text styles and two check icons that onBindViewHolder toggles; every bind sets
   * the visibility of all five, so recycled rows carry no stale state.
   */
  public static class ChooserViewHolder
      extends RecyclerView.ViewHolder
  {
    public TextView regularText;
    public TextView boldText;
    public TextView lightText;
    public ImageView boldCheck;
    public ImageView lightCheck;

    public ChooserViewHolder(View itemView)
    {
      super(itemView);

      this.regularText = (TextView)itemView.findViewById(R.id.item_regular_text);
      this.boldText = (TextView)itemView.findViewById(R.id.item_bold_text);
      this.lightText = (TextView)itemView.findViewById(R.id.item_light_text);
      final TextView descriptionText = (TextView)itemView.findViewById(R.id.description_text);
      this.boldCheck = (ImageView)itemView.findViewById(R.id.bold_check);
      this.lightCheck = (ImageView)itemView.findViewById(R.id.light_check);
    }
  }

  public interface ChooserSelectionListener{}
}
