/*
 * Builds list rows from game entries shaped "name|imageUrl", putting the name in a TextView and
 * having Glide load the image at the URL into an ImageView.
 */
package com.ixririx.oldgames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

public class MyAdapter extends ArrayAdapter<String> {

    private final Context context;
    /**
     * The same array handed to the superclass, kept here so getView can read the raw entry by
     * position.
     */
    private final String[] games;

    public MyAdapter(Context context, String[] games) {
        super(context, R.layout.list_item, games);
        this.context = context;
        this.games = games;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call, and convertView is not reused.
        View rowView = inflater.inflate(R.layout.list_item, parent, false);

        TextView textView = rowView.findViewById(R.id.textView);
        ImageView imageView = rowView.findViewById(R.id.imageView);

        // Each entry is "name|imageUrl"
        String[] parts = games[position].split("\\|");
        String gameName = parts[0];
        // An entry without a bar yields only one part, so this throws
        // ArrayIndexOutOfBoundsException. For example "Pong|img" gives the name "Pong" and the URL
        // "img".
        String imageUrl = parts[1];

        textView.setText(gameName);

        // Glide loads the image asynchronously and sets it into the view when ready.
        Glide.with(context).load(imageUrl).into(imageView);

        return rowView;
    }
}
