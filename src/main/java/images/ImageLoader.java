package images;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads a drawable resource into an image view.
 */
public final class ImageLoader {

    public final Context context;
    public int resId;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(int resId) {
        this.resId = resId;
        return this;
    }

    /** Sets the image, then runs onLoaded when one is given. */
    public void into(ImageView view, Runnable onLoaded) {
        view.setImageDrawable(context.getDrawable(resId));
        if (onLoaded != null) {
            onLoaded.run();
        }
    }
}
