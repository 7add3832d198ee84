/*
 * Tags the list with itself, then gives each child the one shared click listener as that child is
 * attached to the window, so recycled rows and new rows both get it; a click looks up the row's
 * adapter position at that moment and forwards it only when a listener is set.
 */
package app.prefs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorix.castscreenmirroring.R;

/**
 * Attaches itself to a list under the tag R.id.item_click_support and passes a click on one of its
 * items to onItemClickListener.
 */
public class ItemClickSupport {
    public final RecyclerView recyclerView;
    public OnItemClickListener onItemClickListener;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (onItemClickListener != null) {
                // getChildAdapterPosition gives RecyclerView.NO_POSITION (-1) when the view no
                // longer maps to an adapter item, and that -1 is passed on as it is.
                onItemClickListener.onItemClicked(recyclerView, recyclerView.getChildAdapterPosition(view), view);
            }
        }
    };

    public ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(clickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View view);
    }
}
