/*
 * Binds one tile per entry of three parallel arrays: onCreateViewHolder inflates item_menu and
 * caches its icon and title views, and onBindViewHolder copies in the title, icon resource and
 * parsed background colour at that position.
 */
package app.menu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorix.castscreenmirroring.R;

/**
 * The media grid: a tile for each index of the parallel arrays, with its title, its icon and its
 * colour as background.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
    /**
     * Sets the grid's size, since getItemCount reads only this array, so icons and colors need at
     * least as many entries or binding throws ArrayIndexOutOfBoundsException.
     */
    public final String[] titles;
    public final int[] icons;
    public final String[] colors;
    public final Context context;

    public ItemAdapter(String[] titles, int[] icons, String[] colors, Context context) {
        this.titles = titles;
        this.icons = icons;
        this.colors = colors;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so the layout params from item_menu apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(titles[position]);
        holder.icon.setImageResource(icons[position]);
        // parseColor takes strings such as "#1877F2", which gives opaque 0xFF1877F2, and throws
        // IllegalArgumentException on text it cannot parse.
        holder.itemView.setBackgroundColor(Color.parseColor(colors[position]));
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
        }
    }
}
