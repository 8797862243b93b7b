/*
 * Ties a PopupMenu to an anchor view by taking over the anchor's click listener. On each tap, the
 * optional OnShowPopupMenuListener can edit getMenu first, and the menu is shown only when the
 * listener returns true or no listener is set.
 */
package com.elnevex.audiodownloader.mp3_android_util.view;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

/** A popup menu shown by a tap on its anchor, when its listener agrees. */
public class ViewPopupMenu {

    public interface OnShowPopupMenuListener {
        boolean onShowPopupMenu(ViewPopupMenu viewPopupMenu);
    }

    private final PopupMenu popupMenu;
    private OnShowPopupMenuListener onShowPopupMenuListener;

    public ViewPopupMenu(Context context, View anchor) {
        popupMenu = new PopupMenu(context, anchor);
        // This replaces any click listener the anchor already had.
        anchor.setOnClickListener(v -> {
            if (onShowPopupMenuListener == null || onShowPopupMenuListener.onShowPopupMenu(this)) {
                popupMenu.show();
            }
        });
    }

    public Menu getMenu() {
        return popupMenu.getMenu();
    }

    public void setOnShowPopupMenuListener(OnShowPopupMenuListener listener) {
        onShowPopupMenuListener = listener;
    }

    public void setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener listener) {
        popupMenu.setOnMenuItemClickListener(listener);
    }
}
