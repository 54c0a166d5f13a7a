// Stand-in for ExpansionPanel's ExpansionHeader: the tappable header of a panel; a tap opens or closes the ExpansionLayout that follows it in the same parent.
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ExpansionHeader extends FrameLayout {
    public ExpansionHeader(Context context) {
        this(context, null);
    }

    public ExpansionHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpansionHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> {
            ExpansionLayout layout = followingLayout();
            if (layout != null) {
                layout.toggle(true);
            }
        });
    }

    /**
     * Here the panel is found by position, as the first ExpansionLayout after this header, whereas
     * the library links it through an attribute or setExpansionLayout.
     */
    private ExpansionLayout followingLayout() {
        if (!(getParent() instanceof ViewGroup)) {
            return null;
        }
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = parent.indexOfChild(this) + 1; i < parent.getChildCount(); i++) {
            View sibling = parent.getChildAt(i);
            if (sibling instanceof ExpansionLayout) {
                return (ExpansionLayout) sibling;
            }
        }
        return null;
    }
}
