/*
 * Fills the whole view with the back colour, then draws the accent colour from the left edge over
 * value percent of the width; setValue clamps the percent and requests a redraw.
 */
package taltelin.melsevenabs.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import taltelin.melsevenabs.R;

/**
 * A bar that shows how much of the current step has passed, in percent.
 */
public class TrainProgress extends View {
    private final Paint back = new Paint(), front = new Paint();
    private int value = 0;

    public TrainProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        back.setColor(ContextCompat.getColor(context, R.color.progressBack));
        front.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    public void setValue(int percent) {
        // For example, 130 draws the bar full and -5 draws no accent at all.
        value = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), back);
        // The int product is divided as a float, so 7 percent of a 250 px view gives 17.5 px.
        canvas.drawRect(0, 0, getWidth() * value / 100f, getHeight(), front);
    }
}
