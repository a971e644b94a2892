package app.ui2;

import android.content.DialogInterface;

/**
 * Dialog button handler that only dismisses the dialog and leaves playback untouched.
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
