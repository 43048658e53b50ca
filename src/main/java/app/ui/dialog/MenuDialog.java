package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * MenuDialog.java - A dialog with a picture and two buttons. Declared for the listeners; its layout comes next.
 */
public class MenuDialog extends Dialog {
    public int layoutId;

    public MenuDialog(Context context) {
        super(context);
    }

    public void setOnClickListener(View.OnClickListener listener) {
    }
}
