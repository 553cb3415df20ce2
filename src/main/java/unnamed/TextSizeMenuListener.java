/*
 * Menu handler that opens a single-choice dialog of three text sizes, with the size saved under
 * txtSize in the "htmlshow" preferences already selected. A separate choice listener handles the
 * chosen entry, and the dialog is kept on the view.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener {


    final ContentShowView view;

    public TextSizeMenuListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences preferences = this.view.context
                .getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        int size = preferences.getInt("txtSize",
                android.R.style.TextAppearance_Small);
        // The saved value is a style resource id: Small selects index 0, Medium selects index 1,
        // and any other value, Large included, selects index 2. When nothing is saved, Small is
        // assumed.
        int selected = 2;
        if (size == android.R.style.TextAppearance_Small) {
            selected = 0;
        } else if (size == android.R.style.TextAppearance_Medium) {
            selected = 1;
        }
        CharSequence[] items = new CharSequence[3];

        items[0] = this.view.context.getString(R.string.txtSmall);
        items[1] = this.view.context.getString(R.string.txt_normal);
        items[2] = this.view.context.getString(R.string.txtLarge);
        this.view.dialog = new AlertDialog.Builder(this.view.context)
                .setIcon(R.drawable.ic_launcher)
                .setTitle(R.string.textSizeSetting)
                .setSingleChoiceItems(items, selected,
                        new TextSizeChoiceListener(this)).show();

        return false;
    }
}
