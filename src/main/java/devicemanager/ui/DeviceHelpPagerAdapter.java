/*
 * Pages through the help steps of one DeviceHelp. Each page inflates a layout holding a title and
 * text, then appends the page's own layout below them. The inflated view serves as its own key
 * object, which isViewFromObject compares and destroyItem removes. While helpData is null the
 * count is 0, so no pages are requested.
 */
package devicemanager.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.DeviceHelp;

public class DeviceHelpPagerAdapter extends PagerAdapter {
    public DeviceHelp helpData;
    public final LayoutInflater inflater;

    @Override
    public boolean isViewFromObject( View view,  Object object) {
        return view == object;
    }

    @Override
    public void destroyItem( ViewGroup container, int position,  Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return this.helpData == null ? 0 : this.helpData.pages.size();
    }

    @Override
    public Object instantiateItem( ViewGroup container, int position) {
        // Inflated detached because instantiateItem must add the view to the container itself,
        // which the next lines do.
        final View pager = this.inflater.inflate(R.layout.device_help_pager_item, container, false);
        ViewGroup view = (ViewGroup)pager;
        container.addView(view);
        // Reads helpData without a null check; the zero count while it is null keeps the pager
        // from asking for a page.
        DeviceHelp.Page page = helpData.pages.get(position);
        View textView = view.findViewById(R.id.title);

        ((TextView)textView).setText(page.title);
        textView = view.findViewById(R.id.text);

        ((TextView)textView).setText(page.text);
        // Page-specific illustration goes below the title and text
        inflater.inflate(page.layoutRes, view, true);
        return view;
    }

    /**
     * helpData starts null, so the pager is empty until it is set.
     */
    public DeviceHelpPagerAdapter(Context context) {
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
