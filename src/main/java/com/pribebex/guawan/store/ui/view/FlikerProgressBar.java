/*
 * Draws a horizontal progress bar: a rounded outline, a rounded fill that covers the given
 * fraction of the width, and centred text that turns white where the fill reaches it. The first
 * measure pass builds the paints, the outline rect and an offscreen bitmap, so onMeasure must run
 * before onDraw. On each draw the bitmap is painted white, then painted in the progress colour up
 * to the progress fraction, and is then used as a shader to fill the rounded rect so the fill
 * follows the corners. setProgress clamps the value and asks for a redraw.
 */
package com.pribebex.guawan.store.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.model.Utils;

public class FlikerProgressBar extends View {

    private RectF bgRectf;
    private Paint bgPaint;
    private Paint pgPaint;
    private Paint textPaint;
    private Rect textRect;

    private int radius;
    private int textSize;
    private int progressColor;
    private int loadingColor;
    private int stopColor;
    private int borderWidth;
    private float progress;
    private float flickerLeft;
    private Bitmap flikerBitmap;
    private float maxProgress = 100;
    private String progressText = "";
    private Canvas pgCanvas;
    private Bitmap pgBitmap;
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
    private int whiteColor;

    public FlikerProgressBar(Context context) {
        this(context, null);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    private int DEFAULT_HEIGHT_DP = 100;

    /**
     * Reads the XML attributes and falls back to 14sp text, 20dp corner radius and a 1px border;
     * the TypedArray is recycled in finally even if a read throws.
     */
    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FlikerProgressBar);
        try {
            textSize = (int)typedArray.getDimension(R.styleable.FlikerProgressBar_textSize, Utils.sp2px(getContext(), 14));
            loadingColor = typedArray.getColor(R.styleable.FlikerProgressBar_loadingColor, Color.parseColor("#FFA229"));
            stopColor = typedArray.getColor(R.styleable.FlikerProgressBar_stopColor, Color.parseColor("#ff9800"));
            radius = typedArray.getInt(R.styleable.FlikerProgressBar_radius, Utils.dip2px(getContext(), 20));
            borderWidth = typedArray.getInt(R.styleable.FlikerProgressBar_borderWidth, 1);
            whiteColor = getResources().getColor(R.color.bai);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Runs once, from the first onMeasure, because the outline rect and the progress bitmap need
     * the measured size; the outline colour and the fill colour both start as loadingColor.
     */
    private void init() {
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(borderWidth);

        pgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pgPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textRect = new Rect();

        // Inset by borderWidth on every side, so the stroked outline is kept inside the view
        // bounds.
        bgRectf = new RectF(borderWidth, borderWidth, getMeasuredWidth() - borderWidth, getMeasuredHeight() - borderWidth);
        Log.e("FlikerProgressBar", "" + (getMeasuredWidth() - borderWidth));
        progressColor = loadingColor;

        flikerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.flicker);
        flickerLeft = -flikerBitmap.getWidth();

        initPgBimap();
    }

    /**
     * Bitmap.createBitmap throws for a zero or negative size, so the measured width and height
     * must both be larger than borderWidth.
     */
    private void initPgBimap() {
        pgBitmap = Bitmap.createBitmap(getMeasuredWidth() - borderWidth, getMeasuredHeight() - borderWidth, Bitmap.Config.ARGB_8888);
        pgCanvas = new Canvas(pgBitmap);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.e("FlikerProgressBar", "onSizeChanged   " + w + "   " + h);
        // Rebuilds the outline rect for the new width so the outline keeps matching the view after
        // a resize.
        bgRectf = new RectF(borderWidth, borderWidth, w - borderWidth, getMeasuredHeight() - borderWidth);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int width = 0;
        int height = 0;

        // AT_MOST (wrap_content) ignores the available height and uses a fixed 40dp; EXACTLY and
        // UNSPECIFIED take the spec size as given.
        switch (specModeHeight) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.UNSPECIFIED:
                height = specSizeHeight;
                break;
            case MeasureSpec.AT_MOST:
                height = Utils.dp2px(getContext(), 40);
                break;
        }
        switch (specModeWidth) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.UNSPECIFIED:
                width = specSizeWidth;
                break;
            case MeasureSpec.AT_MOST:
                // Takes the smaller of the available width and the width set in the layout params;
                // wrap_content and match_parent (negative there) take the available width.
                width = getLayoutParams().width < 0 ? specSizeWidth : Math.min(specSizeWidth, getLayoutParams().width);
                break;
        }
        setMeasuredDimension(width, height);

        // Paints, rects and the progress bitmap depend on the measured size. They are built once,
        // on the first measure pass; a later, larger pass makes the progress bitmap again.
        if (pgBitmap == null) {
            Log.e("FlikerProgressBar", "width  height" + specSizeWidth + "    " + width + "   " + height);
            init();
        } else if (width - borderWidth > pgBitmap.getWidth() || height - borderWidth > pgBitmap.getHeight()) {
            initPgBimap();
        }


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: the outline and fill go first, the base text is drawn on top of them, and
        // the white text is drawn last so it covers the base text where the fill has reached it.
        drawBackGround(canvas);
        drawProgress(canvas);
        drawProgressText(canvas);
        drawColorProgressText(canvas);

    }


    private void drawBackGround(Canvas canvas) {
        bgPaint.setColor(progressColor);
        canvas.drawRoundRect(bgRectf, radius, radius, bgPaint);
    }


    private void drawProgress(Canvas canvas) {
        pgPaint.setColor(progressColor);
        // Fill width in pixels; for example progress 30 of 100 on a 300px view gives 90px.
        float pgWidth = progress / maxProgress * getMeasuredWidth();

        // save/restore around the two clips stops the narrower clip from carrying over to the next
        // frame, where progress may be larger.
        pgCanvas.save();
        pgCanvas.clipRect(0, 0, getMeasuredWidth(), getMeasuredHeight());
        pgCanvas.drawColor(whiteColor);
        pgCanvas.clipRect(0, 0, pgWidth, getMeasuredHeight());
        pgCanvas.drawColor(progressColor);
        pgCanvas.restore();


        // CLAMP repeats the bitmap's edge pixels beyond its size; the bitmap is borderWidth
        // smaller than the view, so the last strip at the right and bottom takes the colour of the
        // nearest edge.
        BitmapShader bitmapShader = new BitmapShader(pgBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        this.bitmapShader = bitmapShader;
        pgPaint.setShader(bitmapShader);
        canvas.drawRoundRect(bgRectf, radius, radius, pgPaint);


    }

    /**
     * 在背景上书写进度
     *
     * @param canvas
     */
    private void drawProgressText(Canvas canvas) {
        textPaint.setColor(progressColor);
        // Fills textRect, which drawColorProgressText then reuses, so this method has to run first
        // on every draw.
        textPaint.getTextBounds(progressText, 0, progressText.length(), textRect);
        int textWidth = textRect.width();
        int textHeight = textRect.height();
        float x = (getMeasuredWidth() - textWidth) / 2;
        // Places the baseline near the vertical centre; for example height 120 and text height 30
        // give (120 + 30 - 8) / 2 = 71 in integer arithmetic.
        float y = (getMeasuredHeight() + textHeight - 8) / 2;
        canvas.drawText(progressText, x, y, textPaint);

    }

    /**
     * 在进度上方书写白色的进度
     *
     * @param canvas
     */
    private void drawColorProgressText(Canvas canvas) {
        textPaint.setColor(Color.WHITE);
        int textWidth = textRect.width();
        int textHeight = textRect.height();
        float textX = (getMeasuredWidth() - textWidth) / 2;
        float textY = (getMeasuredHeight() + textHeight - 8) / 2;

        float pgWidth = progress / maxProgress * getMeasuredWidth();
        // The white copy is drawn only once the fill passes the left edge of the text.
        if (pgWidth>textX){
            canvas.save();
            // Limits the white copy to the filled part of the text; for example width 300, text
            // width 60 and progress 50 give textX 120, pgWidth 150 and a clip from 120 to 150, so
            // the left half of the text turns white.
            canvas.clipRect(textX, 0, Math.min(pgWidth, textX + textWidth * 1.1f), getMeasuredHeight());
            canvas.drawText(progressText, textX, textY, textPaint);
            canvas.restore();
        }



    }

    BitmapShader bitmapShader;

    public void setProgress(float progress) {
        // Values at or above maxProgress are stored as maxProgress; smaller values, negative ones
        // included, are stored as given.
        if (progress < maxProgress) {
            this.progress = progress;
        } else {
            this.progress = maxProgress;
        }
        invalidate();
    }

    public void setText(String s) {
        // Stored without a redraw request, so the new text shows on the next draw, such as the one
        // setProgress requests.
        progressText = s;
    }


}
