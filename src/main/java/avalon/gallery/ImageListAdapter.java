/*
 * Lists strings as text rows, reusing recycled rows through a ListItemHolder kept in each row's
 * tag. Building the adapter also configures the process-wide Universal Image Loader singleton, but
 * getView itself loads no images.
 */
package avalon.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import avalon.galaxyphoto.galaxyphotoeditor.R;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;

public class ImageListAdapter extends BaseAdapter {
    ArrayList<String> items;
    LayoutInflater inflater;
    Context context;

    public ImageListAdapter(Context context, ArrayList<String> array) {
        this.context = context;
        this.items = array;
        // This runs on every construction, so each new adapter repeats the global loader setup.
        initImageLoader(context);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public static void initImageLoader(Context context) {
        // Sets up the global image loader; the display options built first are not kept.
        new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true).showImageOnLoading(android.R.drawable.stat_sys_download)
                .showImageForEmptyUri(android.R.drawable.ic_dialog_alert)
                .showImageOnFail(android.R.drawable.stat_notify_error)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();

        // Loader threads run at priority 3. Memory holds one cached size per image, disk cache
        // file names are MD5 hashes, and LIFO ordering handles the newest queued request first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                .threadPriority(3).denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(null)
                .build();
        // The configuration goes to the shared ImageLoader instance, so it affects every user of
        // the loader in the process.
        ImageLoader.getInstance().init(config);
    }

    public String getItemAt(int pos) {
        return items.get(pos);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemHolder holder;

        // A row is inflated only when no view is recycled; otherwise the cached holder avoids
        // another findViewById.
        if (convertView == null) {
            holder = new ListItemHolder(this);
            convertView = inflater.inflate(R.layout.cutsomlistview, null);
            holder.title = (TextView) convertView.findViewById(R.id.tv);

            convertView.setTag(holder);
        } else {
            holder = (ListItemHolder) convertView.getTag();
        }
        // Every bind overwrites the text, so a recycled row never keeps an earlier item's string.
        holder.title.setText(getItemAt(position));
        return convertView;
    }

}
