package com.jalsanex.countdown.entity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.NonNull;

import com.jalsanex.countdown.viewmodel.Font;
import com.jalsanex.countdown.viewmodel.FontProvider;
import com.jalsanex.countdown.viewmodel.TextLayer;

/**
 * Text drawn into a bitmap in the layer's font. The font size is a fraction of the view's width,
 * so 0.075 on a 1000 px wide view gives 75 px. Lines wrap at 90% of the view's width.
 */
public class TextEntity extends MotionEntity {
    private final FontProvider fontProvider;

    public TextEntity(@NonNull TextLayer textLayer, int canvasWidth, int canvasHeight, @NonNull FontProvider fontProvider) {
        super(textLayer, canvasWidth, canvasHeight);
        this.fontProvider = fontProvider;
        updateEntity();
    }

    @Override
    public TextLayer getLayer() {
        return (TextLayer) layer;
    }

    /**
     * Redraws the bitmap after the text or font changed. The centre stays where it was.
     */
    public void updateEntity() {
        TextLayer textLayer = getLayer();
        Font font = textLayer.getFont();
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(font.getColor());
        paint.setTypeface(fontProvider.getTypeface(font.getTypeface()));
        paint.setTextSize(font.getSize() * canvasWidth);
        CharSequence text = textLayer.isBold() ? Html.fromHtml(textLayer.getText()) : textLayer.getText();
        // At least 1 px, as empty text has no width and a bitmap needs one.
        int width = (int) Math.max(1, Math.min(Math.ceil(Layout.getDesiredWidth(text, paint)), canvasWidth * 0.9F));
        StaticLayout textLayout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
        Bitmap textBitmap = Bitmap.createBitmap(width, Math.max(1, textLayout.getHeight()), Bitmap.Config.ARGB_8888);
        textLayout.draw(new Canvas(textBitmap));
        bitmap = textBitmap;
    }
}
