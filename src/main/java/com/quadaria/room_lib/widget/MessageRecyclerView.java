/*
 * Extends HookTouchRecyclerView with state for fading its top edge. Every constructor chains into
 * the three-argument one. That constructor puts a DST_IN transfer mode on fadePaint, builds
 * fadeGradient, and registers a GradientEdgeDecoration that receives this view and the same
 * transfer-mode object.
 */
package com.quadaria.room_lib.widget;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.cytalix.toplib.view.auto_hide_input.HookTouchRecyclerView;

import room.widget.GradientEdgeDecoration;

public class MessageRecyclerView extends HookTouchRecyclerView {

    /**
     * Gets a DST_IN transfer mode in the constructor; no shader is set on it here.
     */
    public final Paint fadePaint = new Paint();

    public MessageRecyclerView(Context context) {
        this(context, null);
    }

    public MessageRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        fadePaint.setXfermode(porterDuffXfermode);

        // Vertical fade mask from transparent to opaque over the top edge
        fadeGradient = new LinearGradient(0, 10, 0, 50, new int[]{0x00000000, 0xFF000000}, null, Shader.TileMode.CLAMP);

        // The decoration is handed the same PorterDuffXfermode instance that fadePaint uses, not a
        // copy made here.
        addItemDecoration(new GradientEdgeDecoration(this, porterDuffXfermode));
    }

    /**
     * Assigned in the three-argument constructor, which every other constructor reaches. Traced
     * along y: alpha is 0 up to y = 10, about half at y = 30, and fully opaque from y = 50 on,
     * since CLAMP extends the end colours.
     */
    public final LinearGradient fadeGradient;
    public int fadeOffset;
}
