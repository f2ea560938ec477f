/*
 * Binds text-sticker image paths to adpt_textstk cells. Each image is loaded with Glide, which is
 * given the fab_in animation to play when the image appears, and each cell gets a
 * TextStickerClickListener for its path.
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

public class TextStickerRecyclerAdapter extends RecyclerView.Adapter {


    ArrayList<String> paths;
    Context context;

    public TextStickerRecyclerAdapter(Context context, ArrayList<String> paths) {
        this.paths = paths;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same position;
        // createHolder ignores the type.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSticker((TextStickerViewHolder) holder, position);
    }

    public void bindSticker(TextStickerViewHolder holder, int position) {
        String path = paths.get(position);

        // A fresh Animation is built per bind, 500 ms long with a decelerating curve, so each
        // Glide load gets its own instance.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fab_in);
        animation.setDuration(500);
        animation.setInterpolator(context, android.R.interpolator.decelerate_quint);

        Glide.with(context).load(Uri.parse(path)).animate(animation).into(holder.image);
        holder.image.setVisibility(View.VISIBLE);
        // The listener is replaced on each bind, so it always carries the path currently shown.
        holder.itemView.setOnClickListener(new TextStickerClickListener(this, path));
    }

    public TextStickerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adpt_textstk, parent, false);
        return new TextStickerViewHolder(this, view);
    }
}
