/*
 * Supplies grid cells for a list of image file paths. Each cell is inflated once, its views are
 * cached in a GridViewHolder stored in the view's tag, and Glide loads the image asynchronously
 * from a file Uri. The adapter keeps a reference to the caller's list, so removeAt also changes
 * the list the caller holds before it refreshes the grid.
 */
package avalon.gallery;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import avalon.galaxyphoto.galaxyphotoeditor.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class GridImageAdapter extends BaseAdapter {
    ArrayList<String> paths = new ArrayList<String>();
    LayoutInflater inflater;
    Context context;
    final int imageSize = 128;

    public GridImageAdapter(Context context, ArrayList<String> array) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.paths = array;
    }

    public String getPathAt(int pos) {
        return paths.get(pos);
    }

    public void removeAt(int pos) {
        // Removing an item shifts later items down by one, and because getItemId returns the
        // position, the ids of those cells change as well.
        paths.remove(pos);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return getPathAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder;

        if (convertView == null) {
            holder = new GridViewHolder(this);
            convertView = inflater.inflate(R.layout.galaxy_custom_gallery_grid, null);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.image = (ImageView) convertView.findViewById(R.id.grid_item);
            // FIT_XY stretches each image to fill the cell without keeping its aspect ratio.
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        // Glide is called on every bind, including recycled cells, so the new path replaces the
        // earlier request on that view. A failure is only printed.
        try {
            Glide.with(context)
                    .load(Uri.fromFile(new File(paths.get(position))))
                    .into(holder.image);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }


}
