/*
 * Draws a circular progress indicator centred in the view and sized to its smaller side, with
 * colours, ring width, text size, max, text visibility and style read from XML attributes or
 * defaults. setMax and setProgress store their value and request a redraw. onDraw draws the base
 * ring first, then the percentage text (STROKE style only), then the progress arc or wedge
 * starting at the top.
 */
package com.tallanor.shoppingmall.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tallanor.shoppingmall.app.Styleables;

/**
 * 圆形进度条：底环(roundColor)上画出已完成的弧(roundProgressColor)，中间显示百分比。
 * style STROKE 画弧线，FILL 画扇形。
 */
public class RoundProgressBar extends View {
	public static final int STROKE = 0;
	public static final int FILL = 1;

	/**
	 * Paint and oval are reused and reconfigured on each onDraw.
	 */
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private int roundColor;
	private int roundProgressColor;
	private float roundWidth;
	private int textColor;
	private float textSize;
	private boolean textIsDisplayable;
	private int style;
	private int max;
	private int progress;

	public RoundProgressBar(Context context) {
		this(context, null);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, Styleables.RoundProgressBar);
		float density = getResources().getDisplayMetrics().density;
		roundColor = a.getColor(Styleables.RoundProgressBar_roundColor, Color.LTGRAY);
		roundProgressColor = a.getColor(Styleables.RoundProgressBar_roundProgressColor, Color.RED);
		// Dimension defaults scale with density, e.g. 4dp becomes 12px at density 3.
		roundWidth = a.getDimension(Styleables.RoundProgressBar_roundWidth, 4 * density);
		textColor = a.getColor(Styleables.RoundProgressBar_textColor, Color.RED);
		textSize = a.getDimension(Styleables.RoundProgressBar_textSize, 14 * density);
		max = a.getInteger(Styleables.RoundProgressBar_max, 100);
		textIsDisplayable = a.getBoolean(Styleables.RoundProgressBar_textIsDisplayable, true);
		style = a.getInt(Styleables.RoundProgressBar_style, STROKE);
		a.recycle();
	}

	public synchronized void setMax(int max) {
		this.max = max;
		// postInvalidate lets both setters be called from a non-UI thread.
		postInvalidate();
	}

	public synchronized void setProgress(int progress) {
		// Values above max are clamped, e.g. with max 100 setProgress(150) stores 100.
		this.progress = progress > max ? max : progress;
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float centreX = getWidth() / 2f;
		float centreY = getHeight() / 2f;
		// Half the stroke is subtracted so the ring stays inside the view, e.g. 200x100 with width
		// 4 gives radius 48.
		float radius = Math.min(centreX, centreY) - roundWidth / 2;
		// A view too small to hold the ring draws nothing.
		if (radius <= 0) {
			return;
		}
		// 底环
		paint.setColor(roundColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(roundWidth);
		canvas.drawCircle(centreX, centreY, radius, paint);

		// 百分比
		int percent = max > 0 ? (int) (100L * progress / max) : 0;
		if (textIsDisplayable && style == STROKE) {
			paint.setStrokeWidth(0);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(textColor);
			paint.setTextSize(textSize);
			String text = percent + "%";
			float textWidth = paint.measureText(text);
			// The baseline is pushed down by half the text size so the text sits roughly on the
			// centre.
			canvas.drawText(text, centreX - textWidth / 2, centreY + textSize / 2, paint);
		}

		// 进度弧
		paint.setStrokeWidth(roundWidth);
		paint.setColor(roundProgressColor);
		oval.set(centreX - radius, centreY - radius, centreX + radius, centreY + radius);
		// Sweep is in degrees, e.g. 25 of 100 gives 90.
		float sweep = max > 0 ? 360f * progress / max : 0;
		if (style == FILL) {
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			if (progress != 0) {
				// Starting at -90 puts the start at the top; useCenter true draws a filled wedge,
				// and zero progress draws none.
				canvas.drawArc(oval, -90, sweep, true, paint);
			}
		} else {
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawArc(oval, -90, sweep, false, paint);
		}
	}
}
