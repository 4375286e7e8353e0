/*
 * Binds a list of recipes to RecyclerView rows. Each row shows the id, name, ingredients and
 * description as plain text, an average star rating, and a remote or placeholder image. Tapping a
 * row opens sem_RecipesViewer with that recipe's id. The list and context are public fields that
 * the holders' click listeners read, so the list must still hold the tapped item when the click
 * arrives.
 */
package com.telnonix.moonshinecalculator;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class RCPAdapter extends RecyclerView.Adapter<RCPAdapter.ViewHolder> {

    public List<ListItem> listItems;
    public Context context;

    public RCPAdapter(List<ListItem> listItems, Context context) {
        this.listItems = listItems;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        ListItem item = listItems.get(i);

        viewHolder.id.setText(item.getId());
        viewHolder.name.setText(item.getName());
        viewHolder.ingridients.setText(item.getIngridients());
        // The raw text is set, read back, parsed as HTML and written again as plain text, so
        // markup is dropped and entities such as &amp; become their plain characters.
        viewHolder.ingridients.setText(Html.fromHtml(viewHolder.ingridients.getText().toString()).toString());
        viewHolder.description.setText(item.getDescription());
        viewHolder.description.setText(Html.fromHtml(viewHolder.description.getText().toString()).toString());
        // Both vote fields must parse as numbers, or parseDouble throws NumberFormatException; for
        // example, a vote sum of 18 over 4 votes gives 4.5 stars.
        Double votes = Double.parseDouble(item.getImgvotes());
        Double votesum = Double.parseDouble(item.getImgvotesum());
        // rating is the average vote
        viewHolder.rw_rating.setRating((float) (votesum / votes));
        String img = item.getImgfilename();
        // img must not be null. An empty name falls back to the bundled placeholder, which also
        // replaces any picture left on a recycled view.
        if (img.length() > 0)
        {
            String image_url = "https://www.recipes-host.example/" + img;
            Picasso.get().load(image_url).into(viewHolder.imageView);
        }
        else
        {
            viewHolder.imageView.setImageResource(R.drawable.recept_noimage);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rw_recept, viewGroup, false);

        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView id;
        public TextView name;
        public TextView ingridients;
        public TextView description;
        public RatingBar rw_rating;
        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            id = (TextView) itemView.findViewById(R.id.id);
            name = (TextView) itemView.findViewById(R.id.name);
            ingridients = (TextView) itemView.findViewById(R.id.ingridients);
            description = (TextView) itemView.findViewById(R.id.description);
            rw_rating = (RatingBar) itemView.findViewById(R.id.rw_rating);
            imageView =  (ImageView) itemView.findViewById(R.id.image);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();

                    Intent intent = new Intent(context, sem_RecipesViewer.class);
                    // Needed because the context may not be an Activity, and starting an activity
                    // from any other context requires a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", listItems.get(position).getId());
                    context.startActivity(intent);
                }
            });
        }
    }
}
