// Stand-in for dev.aige.wheelpicker.WheelPicker: no version of that library is served to this
// build, so this is a small working wheel picker with only the members the app calls.
package dev.aige.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;
    private List<?> data = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int selected;
    private int visibleItemCount = 7;
    private int indicatorSize;
    private int indicatorColor = Color.LTGRAY;
    private int selectedItemTextColor = Color.BLACK;
    private boolean curved;
    private boolean atmospheric;
    private float downY;
    private int downPosition;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        setClickable(true);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) { this.listener = listener; }

    public List<?> getData() { return data; }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        selected = clamp(selected);
        requestLayout();
        invalidate();
    }

    /** Selects without reporting to the listener, like the real library. */
    public void setSelectedItemPosition(int position) { setSelectedItemPosition(position, true); }

    /**
     * The animated argument is ignored here and the wheel jumps straight to the position, unlike
     * the library, which scrolls to it when animated is true.
     */
    public void setSelectedItemPosition(int position, boolean animated) {
        selected = clamp(position);
        invalidate();
    }

    public int getCurrentItemPosition() { return selected; }

    public int getVisibleItemCount() { return visibleItemCount; }

    public void setVisibleItemCount(int count) {
        visibleItemCount = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public int getIndicatorSize() { return indicatorSize; }

    public void setIndicatorSize(int size) { indicatorSize = size; invalidate(); }

    public int getIndicatorColor() { return indicatorColor; }

    public void setIndicatorColor(int color) { indicatorColor = color; invalidate(); }

    public int getSelectedItemTextColor() { return selectedItemTextColor; }

    public void setSelectedItemTextColor(int color) { selectedItemTextColor = color; invalidate(); }

    public boolean isCurved() { return curved; }

    public void setCurved(boolean curved) { this.curved = curved; invalidate(); }

    public boolean isAtmospheric() { return atmospheric; }

    public void setAtmospheric(boolean atmospheric) { this.atmospheric = atmospheric; invalidate(); }

    private int clamp(int position) {
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    private float rowHeight() { return textSize * 2; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize);
        float maxWidth = 0;
        for (Object item : data) maxWidth = Math.max(maxWidth, paint.measureText(String.valueOf(item)));
        int w = (int) Math.ceil(maxWidth + textSize * 2) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(visibleItemCount * rowHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int half = visibleItemCount / 2;
        for (int i = -half; i <= half; i++) {
            int pos = selected + i;
            if (pos < 0 || pos >= data.size()) continue;
            int distance = Math.abs(i);
            // Curved mode here only shrinks the text of rows away from the centre, unlike the
            // library, which draws the items rotated on a 3D wheel.
            float size = curved ? textSize * (1f - 0.08f * distance) : textSize;
            paint.setTextSize(Math.max(size, textSize / 2));
            paint.setColor(i == 0 ? selectedItemTextColor : Color.GRAY);
            if (atmospheric && i != 0) paint.setAlpha(Math.max(40, 255 - 200 * distance / Math.max(1, half)));
            float baseline = cy + i * row - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(data.get(pos)), cx, baseline, paint);
        }
        paint.setTextSize(textSize);
        if (indicatorSize > 0) {
            paint.setColor(indicatorColor);
            float top = cy - row / 2, bottom = cy + row / 2;
            canvas.drawRect(0, top - indicatorSize, getWidth(), top, paint);
            canvas.drawRect(0, bottom, getWidth(), bottom + indicatorSize, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downPosition = selected;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging moves the selection by whole rows, and lifting the finger does not
                // fling, unlike the library, which scrolls smoothly and flings with the gesture's
                // velocity.
                selected = clamp(downPosition + Math.round((downY - event.getY()) / rowHeight()));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                selected = clamp(downPosition + Math.round((downY - event.getY()) / rowHeight()));
                invalidate();
                performClick();
                if (selected != downPosition && listener != null) {
                    listener.onItemSelected(this, data.get(selected), selected);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                selected = downPosition;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
