/*
 * Wraps one square TextView of the game board. The view is width by width pixels and uses the
 * shared ProcessActivity text size. display then sets the cell's number and background drawable.
 */
package com.pelvelor.games.unitBlocks;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

public class BlockCell {
    Context context;
    TextView view;

    public BlockCell(int row, int column, int width, Context con,
                     GridLayout _gameBoard) {
        context = con;
        view = new TextView(con);
        view.setBackgroundResource(R.drawable.nw_square_back);
        view.setWidth(width);
        view.setHeight(width);
        view.setTextSize(ProcessActivity.textSize);
    }

    /**
     * The value 7 shows the star drawable with blank text and ignores res. Any other value is
     * shown as text over the res drawable. Text size, white color, black shadow and centering are
     * applied again on every call.
     */
    public void display(int num, int res) {
        view.setText(" ");
        if (num == 7) {
            view.setText(" ");
            view.setBackgroundResource(R.drawable.ic_star_7_ex);
        } else {
            view.setText("" + num);
            view.setBackgroundResource(res);
        }

        view.setTextSize(ProcessActivity.textSize);
        view.setTextColor(Color.WHITE);
        view.setShadowLayer(2, 6, 6, Color.BLACK);
        view.setGravity(Gravity.CENTER);
    }

}
