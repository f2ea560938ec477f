package avalon.galaxyphoto.galaxyphotoeditor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A row of the drawables named in the list; a tap hands the name to the listener.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {
    final String[] names;
    final ImageClickListener listener;

    public ImageAdapter(String[] names, ImageClickListener listener) {
        this.names = names;
        this.listener = listener;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }

    static Holder newHolder(ViewGroup parent) {
        int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
        ImageView view = new ImageView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setPadding(size / 16, size / 16, size / 16, size / 16);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newHolder(parent);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        View view = holder.itemView;
        ((ImageView) view).setImageResource(view.getResources().getIdentifier(names[position], "drawable",
                view.getContext().getPackageName()));
        view.setOnClickListener(new ImageItemClickListener(this, names[position]));
    }
}
