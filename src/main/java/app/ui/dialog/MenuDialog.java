package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.iboattech.anime.avatarmaker2.R;

/**
 * MenuDialog.java - A dialog that shows the picture imageId above two buttons. A click on either
 * button closes the dialog and hands that button to the listener.
 */
public class MenuDialog extends Dialog {
    public int imageId;
    private View.OnClickListener listener;

    public MenuDialog(Context context) {
        super(context);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_menu);
        ((ImageView) findViewById(R.id.menu_image)).setImageResource(imageId);
        View.OnClickListener click = view -> {
            dismiss();
            listener.onClick(view);
        };
        findViewById(R.id.btn_yes).setOnClickListener(click);
        findViewById(R.id.btn_no).setOnClickListener(click);
    }
}
