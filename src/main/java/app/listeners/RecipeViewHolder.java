package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonix.moonshinecalculator.RCPAdapter;

/**
 * Child views are looked up once per holder, so binding a row needs no findViewById.
 */
public final class RecipeViewHolder extends RecyclerView.ViewHolder {
   public final RCPAdapter adapter;
   public final TextView descriptionView;
   public final TextView nameView;
   public final ImageView photoView;
   public final RatingBar ratingBar;
   public final TextView strengthView;
   public final TextView volumeView;

   public RecipeViewHolder(RCPAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      this.nameView = (TextView)itemView.findViewById(2131362185);
      this.volumeView = (TextView)itemView.findViewById(2131362320);
      this.strengthView = (TextView)itemView.findViewById(2131362200);
      this.descriptionView = (TextView)itemView.findViewById(2131362064);
      this.ratingBar = (RatingBar)itemView.findViewById(2131362465);
      this.photoView = (ImageView)itemView.findViewById(2131362189);
      // Clicking anywhere on the row opens the recipe at this holder's current position.
      itemView.setOnClickListener(new ActionClickListener(1, this));
   }
}
