package avalon.galaxyphoto.galaxyphotoeditor.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * A sticker or text item on the picture: the finger drags it, a tap switches its editing on and
 * off. While it edits, it shows a frame and the options panel shows.
 */
public class EditableItemView extends ImageView {
    final View optionsPanel;
    boolean editing;
    boolean moved;
    float lastX, lastY;

    public EditableItemView(Context context, View optionsPanel) {
        super(context);
        this.optionsPanel = optionsPanel;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
        setBackgroundColor(editing ? Color.argb(96, 255, 255, 255) : Color.TRANSPARENT);
        optionsPanel.setVisibility(editing ? View.VISIBLE : View.GONE);
    }

    public void setItemColor(int color) {
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                // Small shakes of a tap do not move the item.
                if (moved || Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    moved = true;
                    setTranslationX(getTranslationX() + dx);
                    setTranslationY(getTranslationY() + dy);
                } else {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    performClick();
                }
                break;
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        setEditing(!editing);
        return true;
    }
}
