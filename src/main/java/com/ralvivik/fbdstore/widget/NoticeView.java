/*
 * Scrolling notice ticker built on ViewFlipper. init sets the flip interval and slide animations,
 * and addNotice rebuilds one TextView child per string while keeping a copy of the list. A tap on
 * a line goes through onClick, which finds the line's index from its tag and passes the index and
 * text to the listener. Lines change only while the flipper is flipping.
 */
package com.ralvivik.fbdstore.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动公告：one line per notice, each scrolling up in turn once flipping starts.
 */
public class NoticeView extends ViewFlipper implements View.OnClickListener {

    /**
     * Milliseconds each notice stays before the next one comes in.
     */
    private static final int FLIP_INTERVAL = 3000;
    /**
     * Milliseconds each slide takes, within the flip interval.
     */
    private static final int ANIM_DURATION = 500;

    private final List<String> notices = new ArrayList<>();
    private OnNoticeClickListener onNoticeClickListener;

    public NoticeView(Context context) {
        super(context);
        init();
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFlipInterval(FLIP_INTERVAL);
        // Offsets are fractions of the child's own height: the incoming line slides up from one
        // height below into place, and the outgoing line moves one height up at the same time.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * Replaces the shown notices with these, one line each.
     */
    public void addNotice(List<String> notices) {
        removeAllViews();
        // The list is copied and the children are rebuilt in the same order, so child index i
        // always matches notices.get(i).
        this.notices.clear();
        this.notices.addAll(notices);
        for (int i = 0; i < notices.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(notices.get(i));
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(0xFF333333);
            // The index stored as the tag is what onClick reads back to find the notice.
            textView.setTag(i);
            textView.setOnClickListener(this);
            // Each line fills the whole flipper, so only one notice shows at a time.
            addView(textView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnNoticeClickListener(OnNoticeClickListener listener) {
        onNoticeClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (onNoticeClickListener != null) {
            // The tag is the child's index into notices, which addNotice refilled in the same pass
            // that created the child.
            int position = (Integer) v.getTag();
            onNoticeClickListener.onNoticeClick(position, notices.get(position));
        }
    }

    public interface OnNoticeClickListener {
        void onNoticeClick(int position, String notice);
    }
}
