// Stand-in for AndroidTagView (co.lujun.androidtagview; not served): only the members this app uses.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/** One tag: its text in a rounded frame with its own background, border and text colours. */
public class TagView extends TextView {

    public interface OnTagClickListener {

        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }

    public TagView(Context context, String text, int backgroundColor, int borderColor, int textColor) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setText(text);
        setTextColor(textColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        int horizontal = (int) (10 * density);
        int vertical = (int) (4 * density);
        setPadding(horizontal, vertical, horizontal, vertical);
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(backgroundColor);
        frame.setStroke(Math.max(1, (int) density), borderColor);
        frame.setCornerRadius(12 * density);
        setBackground(frame);
    }
}
