/*
 * A progress bar that paints a white 15sp label centred over itself. The label is either a fixed
 * caption set by setProgressText(String) or a percentage recomputed on each setProgress call.
 * onDraw adds nothing while the label is null or empty.
 */
package com.zalnorex.chatbot.ui.adx;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.SizeUtils;

public class ProgressBarContentView extends ProgressBar {
    public Paint textPaint;
    public String progressText;
    public ProgressBarContentView(Context context) {
        super(context);
        initPaint();
    }

    public ProgressBarContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ProgressBarContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }


    public final void initPaint() {
        // 初始化Paint
        textPaint = new Paint();
        textPaint.setTextSize(SizeUtils.sp2px(15.0F));
        textPaint.setColor(Color.parseColor("#FFFFFF"));

    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (TextUtils.isEmpty(progressText)) {
            return;
        }
        Rect rect = new Rect();
        textPaint.getTextBounds(progressText, 0, progressText.length(), rect);
        // Centres the text bounds rather than the baseline: for a 300x100 bar with bounds left 0,
        // right 60, top -40 and bottom 10, x is 150-30=120 and the baseline y is 50-(-15)=65, so
        // the glyphs' middle sits at 50.
        int x = getWidth() / 2 - rect.centerX();
        int y = getHeight() / 2 - rect.centerY();
        canvas.drawText(progressText, x, y, textPaint);

    }
    @Override
    public synchronized void setProgress(int progress) {
        // The text is updated before super so the redraw after a progress change already sees the
        // new percentage, which replaces any caption.
        setProgressText(progress);
        super.setProgress(progress);
    }


    /**
     * 根据进度设置百分比文本
     */
    public void setProgressText(int progress) {
        // Integer math truncates: progress 37 with max 200 gives 3700/200 = 18, shown as "18%".
        int percent = progress * 100 / getMax();
        progressText = percent + "%";
    }
    /**
     * 设置进度条的描述
     */
    public void setProgressText(String text) {
        // Only stores the caption; it appears on the bar's next draw.
        this.progressText = text;
    }
}
