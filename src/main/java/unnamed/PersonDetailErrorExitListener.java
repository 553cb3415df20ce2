/*
 * Handles the close button of the person detail error dialog by finishing the activity that hosts
 * the page, reaching it through the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3644810.view.PersonDetailPageView;

final class PersonDetailErrorExitListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialog outer;

    PersonDetailErrorExitListener(PersonDetailErrorDialog outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PersonDetailPageView.getActivity(outer.outer.view).finish();
    }
}
