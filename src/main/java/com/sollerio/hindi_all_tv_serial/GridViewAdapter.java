/*
 * Supplies the fixed home-screen tiles to a grid. getCount reports six items. getView inflates or
 * reuses a home_item view and sets its image by position. No item objects or ids are kept.
 */
package com.sollerio.hindi_all_tv_serial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sollerio.indian_hindi_all_tv_serial.R;

public class GridViewAdapter extends BaseAdapter
{
    private Context context;

    public GridViewAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Six tiles, one for each position branch in getView (0 to 5).
        return 6;
    }

    @Override
    public Object getItem(int position) {
        // The adapter carries no item data. Callers work with the clicked position, not an item
        // object.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        final View view;

        // A non-null convertView is a recycled row from the grid, so it is reused instead of
        // inflating again.
        if (convertView == null) {
            view = layoutInflater.inflate(R.layout.home_item, parent, false);
        } else {
            view = convertView;
        }
        ImageView image = view.findViewById(R.id.homeItemImage);

        // Each position picks one drawable, for example position 3 shows the dangal image. Any
        // position outside 0–5 would keep the recycled view's previous image.
        if(position == 0)
        image.setImageResource(R.drawable.today);
        else if(position == 1)
            image.setImageResource(R.drawable.yesterday);
        else if(position == 2)
            image.setImageResource(R.drawable.colors);
        else if(position == 3)
            image.setImageResource(R.drawable.dangal);
        else if(position == 4)
            image.setImageResource(R.drawable.sony);
        else if(position == 5)
            image.setImageResource(R.drawable.zee);
        return view;
    }


}
