/*
 * Shows a dialog with one custom view that draws nine equal pie sectors of fixed colours around a
 * centre disc filled with the current colour. Releasing a touch inside the ring makes that
 * sector's colour current and redraws the view. Releasing inside the disc passes the current
 * colour to the listener and closes the dialog. The measured size, the drawing and the hit tests
 * all use the same radius, so what is drawn and what is touched stay aligned.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

// 颜色选取对话框：外圈为可选颜色，中心圆为当前颜色，点击中心圆确认
final class ColorPickerDialog extends Dialog
{
    /**
     * The order sets the sectors: sector i spans i*40 to (i+1)*40 degrees. Angles run clockwise
     * from the positive x axis, because screen y grows downward.
     */
    private static final int[] COLORS = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
        Color.BLUE, Color.MAGENTA, Color.WHITE, Color.GRAY, Color.BLACK};
    private final ColorPickListener2 listener;
    private final int radius;
    private int color;
    final View wheel;

    ColorPickerDialog(Context context, int initialColor, String title, ColorPickListener2 listener)
    {
        super(context);
        this.listener = listener;
        this.color = initialColor;
        // This is 120 dp in pixels. With density 2 the radius is 240 and the wheel is 480 by 480
        // pixels.
        this.radius = (int) (120 * context.getResources().getDisplayMetrics().density);
        setTitle(title);
        wheel = new View(context)
        {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec)
            {
                setMeasuredDimension(2 * radius, 2 * radius);
            }

            @Override
            protected void onDraw(Canvas canvas)
            {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                float sweep = 360f / COLORS.length;
                for (int i = 0; i < COLORS.length; i++)
                {
                    paint.setColor(COLORS[i]);
                    canvas.drawArc(new RectF(0, 0, 2 * radius, 2 * radius), i * sweep, sweep, true, paint);
                }
                paint.setColor(color);
                canvas.drawCircle(radius, radius, radius / 3, paint);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event)
            {
                // Only the release is acted on. The coordinates are shifted so the wheel's centre
                // is the origin. Returning true for every action keeps the gesture with this view,
                // so the UP arrives.
                if (event.getAction() == MotionEvent.ACTION_UP)
                    touched(event.getX() - radius, event.getY() - radius);
                return true;
            }
        };
        setContentView(wheel);
    }

    // 点中中心圆则确认颜色，点中外圈则选取该扇区的颜色
    private void touched(float x, float y)
    {
        double distance = Math.hypot(x, y);
        // radius / 3 is integer division, the same value used to draw the disc. Touches farther
        // out than radius, in the square's corners, do nothing.
        if (distance <= radius / 3)
        {
            listener.onColorPicked(color);
            dismiss();
        } else if (distance <= radius)
        {
            // atan2 gives -180..180 degrees; adding 360 and taking modulo 360 maps it to 0..360,
            // measured the same way as drawArc. Example: a release straight below the centre gives
            // 90 degrees, 90*9/360 = 2.25, so sector 2, green.
            double angle = (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
            color = COLORS[(int) (angle * COLORS.length / 360)];
            wheel.invalidate();
        }
    }
}
