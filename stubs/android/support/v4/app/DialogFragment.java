// Stand-in for the Android support library's DialogFragment: a stand-in Fragment that shows the Dialog of onCreateDialog.
package android.support.v4.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * show() adds the fragment without a view; when it starts, the dialog from onCreateDialog is shown. Dismissing the
 * dialog removes the fragment again.
 */
public abstract class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    private Dialog dialog;

    public void show(FragmentManager manager, String tag) {
        manager.manager.beginTransaction().add(this, tag).commit();
    }

    public abstract Dialog onCreateDialog(Bundle savedInstanceState);

    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog == null) {
            // Always null here; the library passes the saved state.
            dialog = onCreateDialog(null);
            dialog.setOnDismissListener(this);
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialog = null;
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
