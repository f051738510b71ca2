/*
 * Each category becomes one row: onCreateViewHolder inflates item_category and ViewHolder finds
 * its three views once, then onBindViewHolder fills them for a position and builds the row's sound
 * items again from the category's sounds. Every click listener is made at bind time and holds its
 * own SoundModel, so a reused row never opens the sound it showed before. getItemCount reads the
 * same list that binding reads.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altevel.prank.sound.haircut.R;
import com.altevel.prank.sound.haircut.SoundActivity;
import com.altevel.prank.sound.haircut.model.CategoryModel;
import com.altevel.prank.sound.haircut.model.SoundModel;

import java.util.ArrayList;

/**
 * Shows each category of the given list, which it keeps rather than copies, with its icon, its
 * name and a row of its sounds. Tapping a sound opens SoundActivity with it under KEY_PUSH_DATA;
 * a pro sound is shown locked and opens nothing.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<CategoryModel> categories;

    public CategoryAdapter(Context context, ArrayList<CategoryModel> categories) {
        this.context = context;
        this.categories = categories;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the list's layout params while
        // RecyclerView does the adding itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryModel category = categories.get(position);
        holder.ivCategory.setImageResource(category.getIdImage());
        holder.tvCategory.setText(category.getName());
        // Rows are reused, so without this a row would keep the previous category's sounds and add
        // the new ones after them; a category with no sounds ends with an empty row.
        holder.lnlSounds.removeAllViews();
        for (SoundModel sound : category.getArrSounds()) {
            View item = LayoutInflater.from(context).inflate(R.layout.item_sound, holder.lnlSounds, false);
            ((ImageView) item.findViewById(R.id.iv_sound)).setImageResource(sound.getIdImage());
            ((TextView) item.findViewById(R.id.tv_sound)).setText(sound.getName());
            // GONE rather than INVISIBLE, so a free sound leaves no space and no text for the lock
            // label.
            item.findViewById(R.id.tv_lock).setVisibility(sound.isPro() ? View.VISIBLE : View.GONE);
            item.setOnClickListener(v -> {
                if (!sound.isPro())
                    context.startActivity(new Intent(context, SoundActivity.class).putExtra("KEY_PUSH_DATA", sound));
            });
            holder.lnlSounds.addView(item);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivCategory;
        final TextView tvCategory;
        final LinearLayout lnlSounds;

        ViewHolder(View view) {
            super(view);
            ivCategory = view.findViewById(R.id.iv_category);
            tvCategory = view.findViewById(R.id.tv_category);
            lnlSounds = view.findViewById(R.id.lnl_sounds);
        }
    }
}
