// Stand-in for FabulousFilter's AAH_FabulousFragment: a bottom-sheet dialog fragment that shows the filter content, hides the parent button while open and hands the chosen filter back on close.
package com.allattentionhere.fabulousfilter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AAH_FabulousFragment extends BottomSheetDialogFragment {
    /** Receives the result handed to closeFilter. */
    public interface Callbacks {
        void onResult(Object result);
    }

    /** Told when the sheet opens and closes; there is no animation here, so start and end come together. */
    public interface AnimationListener {
        void onOpenAnimationStart();

        void onOpenAnimationEnd();

        void onCloseAnimationStart();

        void onCloseAnimationEnd();
    }

    private View parentFab;
    private View mainContentView;
    private int peekHeight;
    private Callbacks callbacks;
    private AnimationListener animationListener;

    public void setParentFab(View parentFab) {
        this.parentFab = parentFab;
    }

    /** Nothing is animated here. */
    public void setAnimationDuration(int duration) {
    }

    /** Collapsed height of the sheet, in dp. */
    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setAnimationListener(AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    /** The part that stays at the bottom while the sheet slides; it simply stays in the content here. */
    public void setViewgroupStatic(View view) {
    }

    /** The sheet's main view; it is already part of the content view here. */
    public void setViewMain(View view) {
    }

    /** The content to show; call before super.setupDialog. */
    public void setMainContentView(View contentView) {
        mainContentView = contentView;
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        if (mainContentView != null) {
            dialog.setContentView(mainContentView);
        }
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetBehavior<?> behavior = ((BottomSheetDialog) dialog).getBehavior();
            behavior.setPeekHeight((int) (peekHeight * dialog.getContext().getResources().getDisplayMetrics().density));
        }
        if (parentFab != null) {
            parentFab.setVisibility(View.INVISIBLE);
        }
        if (animationListener != null) {
            animationListener.onOpenAnimationStart();
            animationListener.onOpenAnimationEnd();
        }
    }

    /** Hands the result to the callbacks and closes the sheet. */
    public void closeFilter(Object result) {
        if (callbacks != null) {
            callbacks.onResult(result);
        }
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (parentFab != null) {
            parentFab.setVisibility(View.VISIBLE);
        }
        if (animationListener != null) {
            animationListener.onCloseAnimationStart();
            animationListener.onCloseAnimationEnd();
        }
    }
}
