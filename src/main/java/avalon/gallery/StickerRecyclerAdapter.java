/*
 * Binds sticker image paths to galaxy_adpt_sticker cells. Each cell's image is loaded with Glide,
 * its fab_in animation is played, and the cell gets a StickerClickListener carrying that path.
 */
package avalon.gallery;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import avalon.galaxyphoto.galaxyphotoeditor.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class StickerRecyclerAdapter extends RecyclerView.Adapter {

    ArrayList<String> paths;
    Context context;

    public StickerRecyclerAdapter(Context context, ArrayList<String> paths) {
        this.paths = paths;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every row its own type, so a holder is
        // recycled only for the same position; createHolder ignores the type.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSticker((StickerViewHolder) holder, position);
    }

    public void bindSticker(StickerViewHolder holder, int position) {
        String path = paths.get(position);

        // dontAnimate turns off Glide's own transition, so only the fab_in animation below plays.
        Glide.with(context)
                .load(Uri.parse(path))
                .fitCenter().dontAnimate()
                .into(holder.image);
        // The animation is loaded again and restarted on every bind, lasting 500 ms with a
        // decelerating curve.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fab_in);
        animation.setDuration(500);
        animation.setInterpolator(context, android.R.interpolator.decelerate_quint);
        holder.image.startAnimation(animation);
        holder.image.setVisibility(View.VISIBLE);
        // A new listener is created on each bind with the current path, so a rebound cell reports
        // its new sticker.
        holder.itemView.setOnClickListener(new StickerClickListener(this, path));
    }

    public StickerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.galaxy_adpt_sticker, parent, false);
        return new StickerViewHolder(this, view);
    }
}
