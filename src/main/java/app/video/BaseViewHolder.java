/*
 * Plain RecyclerView.ViewHolder subclass that only wraps the given item view.
 */
package app.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

}
