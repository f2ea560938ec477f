package avalon.galaxyphoto.galaxyphotoeditor.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row of colour swatches; a tap hands the swatch's "#RRGGBB" to the listener.
 */
public class ColorAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {
    final String[] colors;
    final ColorClickListener listener;

    public ColorAdapter(String[] colors, ColorClickListener listener) {
        this.colors = colors;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public ImageAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ImageAdapter.newHolder(parent);
    }

    @Override
    public void onBindViewHolder(ImageAdapter.Holder holder, int position) {
        holder.itemView.setBackgroundColor(Color.parseColor(colors[position]));
        holder.itemView.setOnClickListener(new ColorSwatchClickListener(this, colors[position]));
    }
}
