// Stand-in for the third-party wave progress view (not served by Maven Central): it fills the
// level current/max in the wave colour, under a gentle wave, and draws the given text over it.
package cn.fanrunqi.waveprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveProgressView extends View {

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wave = new Path();
    private int current;
    private int maxProgress = 100;
    private String text = "";

    public WaveProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.BLUE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCurrent(int current, String text) {
        this.current = current;
        this.text = text;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setText(String colour, int size) {
        textPaint.setColor(Color.parseColor(colour));
        textPaint.setTextSize(size);
        invalidate();
    }

    public void setWaveColor(String colour) {
        wavePaint.setColor(Color.parseColor(colour));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float level = height - height * Math.min(current, maxProgress) / (float) maxProgress;
        float amplitude = height / 40f;
        wave.reset();
        wave.moveTo(0, level);
        for (int x = 0; x <= width; x += 4) {
            wave.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * x / width));
        }
        wave.lineTo(width, height);
        wave.lineTo(0, height);
        wave.close();
        canvas.drawPath(wave, wavePaint);
        canvas.drawText(text, width / 2f, (height - textPaint.ascent() - textPaint.descent()) / 2f, textPaint);
    }
}
